/*
 * Checks the tariff formulas in claculation_files directly, with no screen: each test builds one
 * calculation object from plain arguments and reads its result fields. Every expected number is a
 * sum worked by hand from the rates. The cases cover slab splitting by billing cycle, the fixed
 * charge by load slab, the BPL rates, the NRGP load surcharge, the LTMD billed-demand floor, duty
 * on export subtotals, and net billing under solar import.
 */
package com.rensafen.lightbill.claculation_files

import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules the sixteen tariffs' bills rest on, worked out by hand from the rates in the code. */
class CalculationRulesTest {

    @Test
    fun slabs_are_doubled_for_a_two_month_cycle() {
        val monthly = RGP_unit_bifercation("Monthly", 300.0)
        assertEquals(listOf(50.0, 50.0, 150.0, 50.0), listOf(monthly.RGP_units_below_50, monthly.RGP_units_50_to_100, monthly.RGP_units_100_to_250, monthly.RGP_units_above_250))
        // With "Bi-Monthly" each slab width doubles to 100, 100 and 300, so the same 300 units
        // stop in the third slab: 100 + 100 + 100, and nothing above.
        val twoMonths = RGP_unit_bifercation("Bi-Monthly", 300.0)
        assertEquals(listOf(100.0, 100.0, 100.0, 0.0), listOf(twoMonths.RGP_units_below_50, twoMonths.RGP_units_50_to_100, twoMonths.RGP_units_100_to_250, twoMonths.RGP_units_above_250))
    }

    @Test
    fun fixed_charge_follows_the_load_slab_and_the_cycle() {
        // Monthly loads map to slab charges as 2.0 KW → 15, 2.5 → 25, 4.0 → 45 and 6.0 → 70; the
        // bi-monthly 3.0 KW gives 50, which is twice its monthly 25.
        assertEquals(15.0, RGP_fix_charges_calculation("Monthly", "No", 2.0).RGP_fix_charges_calculation_ans, 0.0)
        assertEquals(25.0, RGP_fix_charges_calculation("Monthly", "No", 2.5).RGP_fix_charges_calculation_ans, 0.0)
        assertEquals(45.0, RGP_fix_charges_calculation("Monthly", "No", 4.0).RGP_fix_charges_calculation_ans, 0.0)
        assertEquals(70.0, RGP_fix_charges_calculation("Monthly", "No", 6.0).RGP_fix_charges_calculation_ans, 0.0)
        assertEquals(50.0, RGP_fix_charges_calculation("Bi-Monthly", "No", 3.0).RGP_fix_charges_calculation_ans, 0.0)
    }

    @Test
    fun bpl_lowers_the_fixed_charge_and_the_first_slab() {
        // BPL replaces the load slab's fixed charge with 5.0 and prices the first slab at 1.50, so
        // 60 units spill 10 into the 3.50 slab.
        val bill = RGPU_calculation("en", "Monthly", "Yes", 5.0, 60.0, 0.0, 0.0)
        assertEquals(5.0, bill.RGPU_fix_charges_ans, 0.0)
        // 50 x 1.50 + 10 x 3.50
        assertEquals(110.0, bill.RGPU_energy_charges_ans, 0.0)
    }

    @Test
    fun nrgp_load_above_10_kw_costs_more() {
        val bill = NRGP_calculation("en", "Monthly", 12.5, 100.0, 0.0, 0.0)
        // 10 x 50 + 2.5 x 85; every unit at 4.65
        assertEquals(712.5, bill.NRGP_fix_charges_ans, 0.0)
        assertEquals(465.0, bill.NRGP_energy_charges_ans, 0.0)
    }

    @Test
    fun ltmd_bills_at_least_85_percent_of_the_load_and_6_kw() {
        // Counted demand is the largest of the actual demand, 85 % of the load and 6 KW. For 50
        // KW, 0.85 × 50 = 42.5 beats 30. For 6.5 KW, 5.8 beats 5.525, but the 6 KW floor wins.
        assertEquals(42.5, LTMD_calculation("en", "Monthly", 50.0, 30.0, 0.0, 0.0, 0.0, 0.0).LTMD_counted_MD_ans, 0.0)
        assertEquals(6.0, LTMD_calculation("en", "Monthly", 6.5, 5.8, 0.0, 0.0, 0.0, 0.0).LTMD_counted_MD_ans, 0.0)
    }

    @Test
    fun duty_is_charged_only_on_a_non_negative_export_subtotal() {
        // LTMD, 100 units exported at 2.0 against the demand charge for 42.5 KW (3925.0)
        val positive = solar_export_calculation("LTMD", "en", "Monthly", "NO", 50.0, 30.0, -100.0, 0.0, 2.0, 15.0)
        // 3925 − 100 × 2.0 = 3725 is not negative, so the 15 % duty applies: 558.75 on top, giving
        // 3725 + 558.75 = 4283.75.
        assertEquals(558.75, positive.solar_duty_charges_ans, 0.0)
        assertEquals(4283.75, positive.solar_total_ans, 0.0)

        // NRGP, 200 units exported at 3.0 against the fixed 250.0
        val credit = NRGP_total_calculation("en", "Monthly", "Yes", 5.0, 100.0, 300.0, 250.0, 2.0, 3.0, 25.0)
        // Here the subtotal is negative, so duty is zero and its detail text says why instead of
        // showing a sum.
        assertEquals(0.0, credit.NRGP_duty_charges, 0.0)
        assertEquals("No Duty on export units.", credit.NRGP_duty_charges_detail)
        // The fixed 250 less the 600 export credit leaves a bill of −350, a credit.
        assertEquals(-350.0, credit.NRGP_total, 0.0)
        // The 50 units used would have cost 709.38.
        assertEquals(1059.38, credit.NRGP_solar_benifite, 0.0)
    }

    @Test
    fun solar_import_bills_the_net_units() {
        // GLP, 300 imported, 100 exported, 150 generated: 200 units billed, 350 used
        val bill = GLP_total_calculation("en", "Monthly", "Yes", 1.0, 300.0, 100.0, 150.0, 2.0, 2.25, 15.0)
        // The benefit is what the 350 units used would have cost, 2455.25, less the 1437.5
        // actually billed for the 200 net units.
        assertEquals(1437.5, bill.GLP_total, 0.0)
        assertEquals(1017.75, bill.GLP_solar_benifite, 0.0)
    }
}
