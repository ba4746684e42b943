package com.rensafen.lightbill.main_pages

import android.view.View
import android.widget.AdapterView

// in below class on item selected method, according to which tariff is in selected_tariff variable, if duty selection applies then the duty rate is taken from that tariff's duty list, rounded and stored in selected_duty
class TariffDutySelectedListener internal constructor():AdapterView.OnItemSelectedListener
{
    // Position i indexes the duty list of the current selected_tariff, so each list must match the
    // spinner's order and length. Tariffs not named here leave selected_duty unchanged.
    override fun onItemSelected(adapterView: AdapterView<*>?,
                                view:View?, i:Int, l:Long)
    {
        if(selected_tariff=="LTMD" || (selected_tariff=="NRGP"))
        {
            selected_duty= Math.round(LTMD_NRGP_duty_rate_list[i]).toDouble()
        }
        else if(selected_tariff=="GLP-SP")
        {
            selected_duty= Math.round(GLP_SP_duty_rate_list[i]).toDouble()
        }
        else if(selected_tariff=="WW-PR")
        {
            selected_duty= Math.round(WWPR_duty_rate_list[i]).toDouble()
        }
        else if(selected_tariff=="GLP")
        {
            selected_duty= Math.round(GLP_duty_rate_list[i]).toDouble()
        }
    }
    override fun onNothingSelected(adapterView: AdapterView<*>?)
    {
    }
}
