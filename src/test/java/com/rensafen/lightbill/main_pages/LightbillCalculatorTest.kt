/*
 * Exercises lightbillActivity the way a user does: picking spinner positions, typing into fields
 * and tapping calculate, reset and the details button. It then reads the output views, the latest
 * toast and top-level state such as selected_cycle, selected_tariff, selected_duty and
 * index_all_detail. Tariffs are chosen by position in tariff_list, where position 0 is the
 * placeholder. Calculate checks its inputs in a fixed order and stops with a toast at the first
 * problem, keeping the input table shown. On success it hides the inputs and shows the output
 * table.
 */
package com.rensafen.lightbill.main_pages

import android.content.Context
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.rensafen.lightbill.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The light bill calculator, driven through its screen as a user fills it. */
@RunWith(RobolectricTestRunner::class)
class LightbillCalculatorTest {
    /**
     * Set by open, so every helper below needs open to have run first.
     */
    private lateinit var activity: lightbillActivity

    /**
     * index_all_detail is a top-level var and so static: a value left by an earlier test would
     * change which details a tap shows.
     */
    @Before
    fun freshProcess() {
        // Process-wide state starts here in a new process.
        index_all_detail = 0
    }

    /**
     * The language must be stored before buildActivity, because the screen reads "My_Lang" while
     * being created. The final idle lets the initial spinner callbacks run.
     */
    private fun open(language: String) {
        RuntimeEnvironment.getApplication().getSharedPreferences("Setting", Context.MODE_PRIVATE)
            .edit().putString("My_Lang", language).commit()
        activity = Robolectric.buildActivity(lightbillActivity::class.java).setup().get()
        idle()
    }

    // Spinner selections reach their listeners on the next layout pass.
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun pick(spinner: Int, position: Int) {
        activity.findViewById<Spinner>(spinner).setSelection(position)
        idle()
    }

    /**
     * A null value clears the field; this is how the prefilled FCA field is emptied.
     */
    private fun type(field: Int, value: String?) = activity.findViewById<EditText>(field).setText(value)

    /**
     * Idling after the click runs anything the click posted, such as the spinner callbacks that
     * reset triggers.
     */
    private fun tap(button: Int) {
        activity.findViewById<View>(button).performClick()
        idle()
    }

    private fun text(view: Int) = activity.findViewById<TextView>(view).text.toString()

    private fun shown(view: Int) = activity.findViewById<View>(view).visibility == View.VISIBLE

    /** Monthly cycle, a tariff by its position in the list, load, units; FCA keeps its 2.0. */
    private fun fill(tariff: Int, load: String, units: String) {
        pick(R.id.spinner_cycle, 1)
        pick(R.id.spinner_tariff, tariff)
        type(R.id.input_contract_load_textinput, load)
        type(R.id.input_unites_textinput, units)
    }

    @Test
    fun rgpr_bill_is_worked_out_and_shown() {
        open("en")
        fill(1, "3", "120")
        tap(R.id.button_calculate)

        // Fixed 25 (2 to 4 KW); energy 50 x 2.65 + 50 x 3.10 + 20 x 3.75 = 362.5; FCA 120 x 2.0;
        // duty 7.5 % of 627.5 = 47.06.
        assertEquals("25.0", text(R.id.output_fix_charges))
        assertEquals("362.5", text(R.id.output_energy_charges))
        assertEquals("0.0", text(R.id.output_reactive_charges))
        assertEquals("240.0", text(R.id.output_FCA_charges))
        assertEquals("47.06", text(R.id.output_ED_charges))
        // 25 + 362.5 + 0 + 240 + 47.06 = 674.56, shown in red as an amount due.
        assertEquals("674.56", text(R.id.output_total))
        assertEquals(Color.parseColor("#DD2525"), activity.findViewById<TextView>(R.id.output_total).currentTextColor)
        assertEquals("RGPR", text(R.id.output_selected_tariff))
        assertEquals("Monthly", text(R.id.output_selected_cycle))
        assertEquals("3.0 KW", text(R.id.output_contract_load))
        // A successful calculation swaps the input table and the calculate button for the output
        // table and the reset button.
        assertEquals(true, shown(R.id.output_table))
        assertEquals(false, shown(R.id.input_table))
        assertEquals(false, shown(R.id.button_calculate))
        assertEquals(true, shown(R.id.button_reset))
    }

    @Test
    fun every_tariff_reaches_its_own_calculation() {
        open("en")
        // Monthly, load 5 (LTMD 10 with max demand 9 and 50 KVArh), 100 units, FCA 2.0, the first
        // purpose of use; totals worked out by hand from the rates in claculation_files.
        val totals = listOf(
            "572.44", "658.38", "1106.25", "1843.75", "3643.75", "520.0", "620.0", "520.0",
            "868.25", "660.0", "759.0", "759.0", "1000.0", "160.0", "180.0", "180.0"
        )
        // Tariff positions run from 1 to 16 in list order, so totals[index] belongs to
        // tariff_list[index + 1].
        for ((index, total) in totals.withIndex()) {
            val tariff = index + 1
            // LTMD refuses loads of 6 KW or less, so it gets 10 KW while every other tariff gets
            // 5.
            fill(tariff, if (tariff_list[tariff] == "LTMD") "10" else "5", "100")
            if (tariff_list[tariff] == "LTMD") {
                type(R.id.input_Actual_max_demand_textinput, "9")
                type(R.id.input_reactive_units_textinput, "50")
            }
            tap(R.id.button_calculate)
            // The tariff name is the failure message, so a wrong total names its tariff.
            assertEquals(tariff_list[tariff], total, text(R.id.output_total))
            // Reset between rounds clears the typed fields and puts FCA back to 2.0, so each
            // tariff starts from the same form.
            tap(R.id.button_reset)
        }
    }

    @Test
    fun checks_stop_at_the_first_missing_field_in_order() {
        open("en")
        // With nothing picked, the cycle check comes first.
        tap(R.id.button_calculate)
        assertEquals("Please Select Billing Cycle", ShadowToast.getTextOfLatestToast())
        // Position 2 is the two-month cycle, the one the A1 test below bills over two months.
        pick(R.id.spinner_cycle, 2)
        tap(R.id.button_calculate)
        assertEquals("Please Select Tariff", ShadowToast.getTextOfLatestToast())
        pick(R.id.spinner_tariff, 2)
        tap(R.id.button_calculate)
        assertEquals("Please Enter Contract Load", ShadowToast.getTextOfLatestToast())
        type(R.id.input_contract_load_textinput, "2")
        tap(R.id.button_calculate)
        assertEquals("Please Enter Unites", ShadowToast.getTextOfLatestToast())
        type(R.id.input_unites_textinput, "80")
        // FCA starts filled with 2.0, so it has to be cleared to reach the last check.
        type(R.id.input_FCA_textinput, null)
        tap(R.id.button_calculate)
        assertEquals("Please Enter FCA rate", ShadowToast.getTextOfLatestToast())
        // A failed check leaves the input table on screen.
        assertEquals(true, shown(R.id.input_table))
    }

    @Test
    fun contract_load_limits_clear_the_field() {
        open("gu")
        // The tariff at position 2 takes at most 100 KW; 101 is refused with a Gujarati toast, and
        // the load field is emptied for re-entry.
        fill(2, "101", "50")
        tap(R.id.button_calculate)
        assertEquals("100 KW કરતા ઓછો કરારિત વીજ લોડ દાખલ કરો", ShadowToast.getTextOfLatestToast())
        assertEquals("", text(R.id.input_contract_load_textinput))

        // Load limits depend on the tariff: NRGP allows at most 40 KW, and LTMD needs more than 6
        // KW. fill retypes the load each time, so the cleared field does not matter.
        fill(3, "41", "50")
        tap(R.id.button_calculate)
        assertEquals("NRGP માં 40 KW કરતા ઓછો કરારિત વીજ લોડ દાખલ કરો", ShadowToast.getTextOfLatestToast())

        fill(4, "5", "50")
        tap(R.id.button_calculate)
        assertEquals("LTMD માં 6 KW કરતા વધુ કરારિત વીજ લોડ દાખલ કરો", ShadowToast.getTextOfLatestToast())
        assertEquals(true, shown(R.id.input_table))
    }

    @Test
    fun ltmd_needs_max_demand_and_reactive_units_and_shows_its_demand() {
        open("en")
        // The cycle is never picked here, which shows that choosing LTMD sets it.
        pick(R.id.spinner_tariff, 4)
        // LTMD forces the monthly cycle.
        assertEquals(1, activity.findViewById<Spinner>(R.id.spinner_cycle).selectedItemPosition)
        assertEquals("Monthly", selected_cycle)
        type(R.id.input_contract_load_textinput, "50")
        type(R.id.input_unites_textinput, "1000")
        // LTMD adds two checks after the common ones: max demand first, then reactive units.
        tap(R.id.button_calculate)
        assertEquals("Please Enter Actual Max Demand for LTMD Connection", ShadowToast.getTextOfLatestToast())
        type(R.id.input_Actual_max_demand_textinput, "55.5")
        tap(R.id.button_calculate)
        assertEquals("Please Enter Reactive units for LTMD Connection", ShadowToast.getTextOfLatestToast())
        type(R.id.input_reactive_units_textinput, "300")
        tap(R.id.button_calculate)

        // Max demand 55.5 over the contract load of 50: 50 counted, 5.5 over load.
        assertEquals("55.5 KW", text(R.id.output_actual_max_demand))
        assertEquals("50.0 KW", text(R.id.output_counted_max_demand))
        assertEquals(true, shown(R.id.output_actual_max_demand_area))
        assertEquals(true, shown(R.id.output_counted_max_demand_area))
        // 40 x 90 + 10 x 130 + 5.5 x 265 = 6357.5; reactive 300 x 0.1 = 30.0
        assertEquals("6357.5", text(R.id.output_fix_charges))
        assertEquals("30.0", text(R.id.output_reactive_charges))
    }

    @Test
    fun purpose_of_use_sets_the_duty() {
        open("en")
        fill(3, "5", "100")
        // NRGP "Manufacturing Units-10%": 10 % of 885.0
        pick(R.id.spinner_ED, 7)
        // selected_duty follows the spinner pick at once, before calculate runs.
        assertEquals(10.0, selected_duty, 0.0)
        tap(R.id.button_calculate)
        assertEquals("88.5", text(R.id.output_ED_charges))
        // 885.0 + 88.5 = 973.5.
        assertEquals("973.5", text(R.id.output_total))

        // A new tariff brings its own list, and the duty follows its first entry.
        tap(R.id.button_reset)
        fill(11, "2", "400")
        // The duty spinner is refilled from the English GLP-SP list, and the duty jumps to that
        // list's first rate, 15.0.
        assertEquals(GLP_SP_duty_list_english.size, activity.findViewById<Spinner>(R.id.spinner_ED).count)
        assertEquals(15.0, selected_duty, 0.0)
        // GLP-SP "Rural Area-7.5%" is charged as named: 7.5 % of 2430.0
        pick(R.id.spinner_ED, 1)
        assertEquals(7.5, selected_duty, 0.0)
        tap(R.id.button_calculate)
        // 2430.0 + 182.25 = 2612.25.
        assertEquals("182.25", text(R.id.output_ED_charges))
        assertEquals("2612.25", text(R.id.output_total))
    }

    @Test
    fun solar_fields_are_checked_and_export_above_generation_clears_them() {
        open("en")
        fill(1, "3", "100")
        // Solar position 1 relabels the units field as imported units and adds the export-units,
        // generation and export-rate fields to the checks.
        pick(R.id.spinner_solar, 1)
        assertEquals("Import Units (KWh)", text(R.id.lable_import_unite_input))
        tap(R.id.button_calculate)
        assertEquals("Please Enter Export Units", ShadowToast.getTextOfLatestToast())
        type(R.id.input_export_solar_unites_textinput, "150")
        tap(R.id.button_calculate)
        assertEquals("Please Enter Solar Generation Units Rate", ShadowToast.getTextOfLatestToast())
        type(R.id.input_solar_gen_unites_textinput, "120")
        tap(R.id.button_calculate)
        assertEquals("Please Enter Export Units Rate", ShadowToast.getTextOfLatestToast())
        type(R.id.input_export_solar_unites_rate_textinput, "2.25")
        tap(R.id.button_calculate)
        // Only once all three solar fields are filled is 150 exported checked against 120
        // generated. The check fails, and both unit fields are cleared.
        assertEquals("Export Units cannot be greater than Generated Units.", ShadowToast.getTextOfLatestToast())
        assertEquals("", text(R.id.input_export_solar_unites_textinput))
        assertEquals("", text(R.id.input_solar_gen_unites_textinput))
        assertEquals(true, shown(R.id.input_table))
    }

    @Test
    fun solar_export_turns_the_bill_into_a_credit() {
        open("gu")
        fill(1, "3", "100")
        pick(R.id.spinner_solar, 1)
        type(R.id.input_export_solar_unites_textinput, "150")
        type(R.id.input_solar_gen_unites_textinput, "200")
        type(R.id.input_export_solar_unites_rate_textinput, "2.25")
        tap(R.id.button_calculate)

        // Export of 50 units x 2.25 = 112.5 against the fixed 25.0; no FCA and no duty on a credit.
        assertEquals("112.5 જમા", text(R.id.output_energy_charges))
        assertEquals("0.0", text(R.id.output_FCA_charges))
        assertEquals("0.0", text(R.id.output_ED_charges))
        // The −87.5 total is shown without its sign, with a Gujarati suffix, and in green.
        assertEquals("87.5 જમા", text(R.id.output_total))
        assertEquals(Color.parseColor("#259C2A"), activity.findViewById<TextView>(R.id.output_total).currentTextColor)
        // The 150 units used would have cost 860.0.
        assertEquals("947.5", text(R.id.output_solar_benifit))
        // The benefit shown is that 860.0 less the −87.5 bill, and its row is visible.
        assertEquals(true, shown(R.id.output_solar_benifit_area))
        // Billed units are imported minus exported, 100 − 150 = −50. Consumption adds generation
        // back: 100 + 200 − 150 = 150.
        assertEquals("-50.0 KWh", text(R.id.output_bill_units))
        assertEquals("150.0 KWh", text(R.id.output_energy_consumption))
    }

    @Test
    fun a1_hides_the_units_and_bills_the_load() {
        open("en")
        // The two-month cycle is picked so the A1 total spans two months.
        pick(R.id.spinner_cycle, 2)
        // A solar choice made for RGPR does not follow to A1, which has no solar fields.
        pick(R.id.spinner_tariff, 1)
        pick(R.id.spinner_solar, 1)
        pick(R.id.spinner_tariff, 13)
        // A1 hides the units and FCA fields, and the load hint switches to horsepower.
        assertEquals(false, shown(R.id.input_unites_textinput_area))
        assertEquals(false, shown(R.id.input_FCA_textinput_area))
        assertEquals("3 Hp", activity.findViewById<EditText>(R.id.input_contract_load_textinput).hint)
        type(R.id.input_contract_load_textinput, "5")
        tap(R.id.button_calculate)
        // 5 Hp x 200 x 2 months
        assertEquals("2000.0", text(R.id.output_total))
        // A1 has no unit count, so the bill units row stays hidden.
        assertEquals(false, shown(R.id.output_bill_units_area))
        assertEquals("5.0 Hp", text(R.id.output_contract_load))
    }

    @Test
    fun details_toggle_and_reset() {
        open("en")
        fill(1, "3", "120")
        tap(R.id.button_calculate)
        // The details open with the result.
        assertEquals(true, shown(R.id.output_detail_energy_charges_area))
        // Every slab line is printed even when it is empty, as the fourth slab's 0.0 units show.
        // Rates print through Double.toString, so 3.10 appears as 3.1.
        assertEquals(
            "First 50.0 Units X 2.65 Rs/Units = 132.5\nSecond 50.0 Units X 3.1 Rs/Units = 155.0\n" +
                "Then 20.0 Units X 3.75 Rs/Units = 75.0\nThen 0.0 Units X 4.9 Rs/Units = 0.0\n" +
                "Total of above 120.0 Units Energy Charges = 362.5",
            text(R.id.output_detail_energy_charges)
        )
        // The details button toggles index_all_detail. The first tap after a calculation hides
        // every detail area; the second shows them again.
        tap(R.id.button_view_all_detail)
        assertEquals(false, shown(R.id.output_detail_energy_charges_area))
        assertEquals(false, shown(R.id.output_detail_ED_charges_area))
        tap(R.id.button_view_all_detail)
        assertEquals(true, shown(R.id.output_detail_fix_charges_area))

        // Reset returns the whole form to its opening state: placeholder tariff, empty load, FCA
        // at 2.0, the toggle counter at 0 and the details hidden.
        tap(R.id.button_reset)
        assertEquals(true, shown(R.id.input_table))
        assertEquals(false, shown(R.id.output_table))
        assertEquals(true, shown(R.id.button_calculate))
        assertEquals(0, activity.findViewById<Spinner>(R.id.spinner_tariff).selectedItemPosition)
        assertEquals("Select Any One", selected_tariff)
        assertEquals("", text(R.id.input_contract_load_textinput))
        assertEquals("2.0", text(R.id.input_FCA_textinput))
        assertEquals(0, index_all_detail)
        assertEquals(false, shown(R.id.output_detail_fix_charges_area))
    }
}
