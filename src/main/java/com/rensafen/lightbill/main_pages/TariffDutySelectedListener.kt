package com.rensafen.lightbill.main_pages

import android.view.View
import android.widget.AdapterView

// in below class on item selected method, according to which tariff is in selected_tariff variable, if duty selection applies then the duty rate is taken from that tariff's duty list and stored as it is in selected_duty
class TariffDutySelectedListener internal constructor():AdapterView.OnItemSelectedListener
{
    // Position i indexes the duty list of the current selected_tariff, so each list must match the
    // spinner's order and length. Tariffs not named here leave selected_duty unchanged.
    override fun onItemSelected(adapterView: AdapterView<*>?,
                                view:View?, i:Int, l:Long)
    {
        if(selected_tariff=="LTMD" || (selected_tariff=="NRGP"))
        {
            selected_duty= LTMD_NRGP_duty_rate_list[i]
        }
        else if(selected_tariff=="GLP-SP")
        {
            selected_duty= GLP_SP_duty_rate_list[i]
        }
        else if(selected_tariff=="WW-PR")
        {
            selected_duty= WWPR_duty_rate_list[i]
        }
        else if(selected_tariff=="GLP")
        {
            selected_duty= GLP_duty_rate_list[i]
        }
    }
    override fun onNothingSelected(adapterView: AdapterView<*>?)
    {
    }
}
