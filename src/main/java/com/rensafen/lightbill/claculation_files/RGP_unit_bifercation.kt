/*
 * Splits a unit count into four consecutive slabs of 50, 50 and 150 units, with the rest going to
 * the last slab. Each limit is doubled for any cycle other than "Monthly". The four fields always
 * add up to the input. For example, 180 monthly units become 50, 50, 80 and 0.
 */
package com.rensafen.lightbill.claculation_files

class RGP_unit_bifercation(
    RGP_cycle: String,
    units: Double
) {
    var RGP_units_below_50:Double=0.0
    var RGP_units_50_to_100:Double=0.0
    var RGP_units_100_to_250:Double=0.0
    var RGP_units_above_250:Double=0.0
    var bifercation_mf:Int=0
    init {
        if(RGP_cycle.equals("Monthly"))
        {
            bifercation_mf=1
        }
        else
        {
            bifercation_mf=2
        }
        // With a doubled multiplier the limits become 100, 200 and 500. So 180 units fail this
        // test and the next one, and end up as 100 and 80 in the third branch.
        if(units>=(250*bifercation_mf))
        {
            RGP_units_below_50=(50*bifercation_mf).toDouble()
            RGP_units_50_to_100=(50*bifercation_mf).toDouble()
            RGP_units_100_to_250=(150*bifercation_mf).toDouble()
            RGP_units_above_250=(units-(250*bifercation_mf).toDouble())
        }
        else if(units>=(100*bifercation_mf) && units<(250*bifercation_mf))
        {
            RGP_units_below_50=(50*bifercation_mf).toDouble()
            RGP_units_50_to_100=(50*bifercation_mf).toDouble()
            RGP_units_100_to_250=(units-(100*bifercation_mf).toDouble())
            RGP_units_above_250=0.0

        }
        else if(units>=(50*bifercation_mf) && units<(100*bifercation_mf))
        {
            RGP_units_below_50=(50*bifercation_mf).toDouble()
            RGP_units_50_to_100=(units-(50*bifercation_mf).toDouble())
            RGP_units_100_to_250=0.0
            RGP_units_above_250=0.0

        }
        else
        {
            // Any count below the first limit, including zero or a negative number, goes entirely
            // into the first slab.
            RGP_units_below_50=units
            RGP_units_50_to_100=0.0
            RGP_units_100_to_250=0.0
            RGP_units_above_250=0.0
        }

    }


}
