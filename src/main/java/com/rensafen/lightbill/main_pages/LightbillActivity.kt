package com.rensafen.lightbill.main_pages

/**
 * Top-level vars live as long as the process, so every field below keeps the last calculation's
 * value until it is reassigned.
 */
var index_all_detail = 0

var mf = 1

// ----- LIVE USER INPUT FIELDS --------
var consumer_is_bpl:String = "No"
var consumer_is_solar:String = "No"
var solar_gen_units = 0.0
var contract_load = 0.0
var Actual_max_demand = 0.0
var selected_tariff:String = "Select Any One"
var selected_duty = 0.0
var selected_language:String = ""
var selected_cycle:String = "Select Any One"
// ----- ---------------------------- --------

// MAIN RATE PARAMETER
val default_FCA = 2.0
var FCA = 0.0

// ------ CALCULATIVE FIELDS  ------
var total_units = 0.0
var bill_units = 0.0   // only billing units
var export_units = 0.0  // extra solar generation remaining units
var export_units_rate = 0.0  // rate of export unit
var import_units = 0.0
var extra_export_units = 0.0  //  extra solar generation remaining units

var total_units_consumption = 0.0   // only consumed units

var unites_below_50 = 0.0  // actual use unites
var unites_50_to_100 = 0.0  // actual use unites
var unites_100_to_250 = 0.0  // actual use unites
var unites_above_250 = 0.0  // actual use unites

var unites_charges_below_50 = 0.0  // unites charges of actual unites use
var unites_charges_50_to_100 = 0.0  // unites charges of actual unites use
var unites_charges_100_to_250 = 0.0  // unites charges of actual unites use
var unites_charges_above_250 = 0.0  // unites charges of actual unites use

var total_energy_charges:Double = 0.0
var total_fix_charges = 0.0

var total_FCA_charges = 0.0
var sub_total_bill = 0.0
var total_bill = 0.0
var total_kvarh = 0.0
var total_reactive_charges = 0.0
var total_ED_charges = 0.0


val RGPR_duty = 7.5
val RGPU_duty = 15.0
val TMP_duty = 25.0

// ------- INDEX FIELDS -------
var selected_billing_cycle_index = 0
var selected_is_consumer_bpl_index = 0
var selected_is_consumer_solar_index = 0

/**
 * Shares indexes with both detail lists. Index 0 is the placeholder that selected_tariff starts
 * as.
 */
val tariff_list = arrayOf("Select Any One", "RGPR", "RGPU", "NRGP", "LTMD", "TMP", "WW-GP", "WW-MU", "WW-NP", "WW-PR", "GLP-SL", "GLP-SP", "GLP", "A1-AG-Unmetered", "A2-AG-Normal", "A3-AG-Tatkal", "A4-Lift Irrigation")

val tariff_detail_list_english = arrayOf("Select Any One", "RGPR:Residential Rural", "RGPU:Residential Urban", "NRGP:Non Residential", "LTMD:LT MD Based", "TMP:Temporary", "WW-GP:Water Works Gram Panhayat", "WW-MU:Water Works Municipal Co", "WW-NP:Water Works Nagar Palica", "WW-PR:Water Works Private", "GLP-SL:Street Light", "GLP-SP:Street Light Private", "GLP:General Lighting Perpos", "A1:Agriculture Unmetered", "A2:Agriculture Normal", "A3:Agriculture Tatkal", "A4:Lift Irrigation")

val tariff_detail_list_gujrati = arrayOf("એક પશંદ કરો", "RGPR:ઘરવપરાશ ગ્રામ્ય", "RGPU:ઘરવપરાશ શહેરી", "NRGP:ધંધાકીય", "LTMD:માંગ આધારિત ધંધાકીય", "TMP:હંગામી જોડાણ", "WW-GP:વોટર વર્કસ ગ્રામ પંચાયત", "WW-MU:વોટર વર્કસ મહાનગર પાલિકા", "WW-NP:વોટર વર્કસ નાગર પાલિકા", "WW-PR:વોટર વર્કસ ખાનગી", "GLP-SL:સ્ટ્રીટ લાઇટિંગ", "GLP-SP:સ્ટ્રીટ લાઇટિંગ ખાનગી", "GLP:ટ્રસ્ટ લાઇટિંગ", "A1:ખેતીવિષયક મીટરવગરના જોડાણ", "A2:ખેતીવિષયક સામાન્ય", "A3:ખેતીવિષયક તત્કાલ સ્કીમ", "A4:લિફ્ટ ઇરિગેસન")

/**
 * The English and Gujarati lists share indexes. Index 0 is the placeholder that selected_cycle
 * starts as.
 */
val cycle_list_english = arrayOf("Select Any One", "Monthly", "Bi-Monthly")
val cycle_list_gujrati = arrayOf("એક પશંદ કરો", "માસિક", "દ્વિમાસિક")

/**
 * Index 0 is "No". This matches the "No" defaults and the zero-valued selected_is_consumer_*_index
 * fields.
 */
val yes_no_select_english = arrayOf("No", "Yes")
val yes_no_select_gujrati = arrayOf("ના", "હા")

val LTMD_NRGP_duty_list_english = arrayOf("Others-25%", "Chilling Plant-15%", "Cinema-25%", "Cold Storage-25%", "Government Offices-0%", "NonProfiting Hospital-0%", "Hotels/Restaurants-25%", "Manufacturing Units-10%", "Pvt Educational Institute-Rural-7.5%", "Pvt Educational Institute-Urban-15%", "Religous Consumers-25%", "Service Provider-25%", "Other-20%")
val LTMD_NRGP_duty_list_gujrati = arrayOf("અન્ય-25%", "ચિલીંગ પ્લાન્ટ-15%", "સિનેમા-25%", "કોલ્ડ સ્ટોરેજ-25%", "સરકારી કચેરી-0%", "સહકારી દવાખાનું-0%", "હોટલ/રેસ્ટોરન્ટ-25%", "ઉત્પાદક એકમો-10%", "ખાનગી શૈક્ષણિક સંસ્થા-ગ્રામ્ય-7.5%", "ખાનગી શૈક્ષણિક સંસ્થા-શહેરી-15%", "ધાર્મિક ગ્રાહક-25%", "સેવા આપનાર-25%", "અન્ય-20%")

/**
 * Rate i is the percentage shown in label i of both duty lists above. All three arrays hold 13
 * entries, so a new option must go in the same position in each.
 */
val LTMD_NRGP_duty_rate_list = arrayOf(25.0, 15.0, 25.0, 25.0, 0.0, 0.0, 25.0, 10.0, 7.5, 15.0, 25.0, 25.0, 20.0)


val GLP_SP_duty_list_english = arrayOf("Urban Area-15%", "Rural Area-7.5%")
val GLP_SP_duty_list_gujrati = arrayOf("શહેરી વિસ્તાર-15%", "ગ્રામ્ય વિસ્તાર-7.5%")
/**
 * Parallel to the two lists above by index, with 2 entries each.
 */
val GLP_SP_duty_rate_list = arrayOf(15.0, 7.5)

val WWPR_duty_list_english = arrayOf("Urban Area-15%", "Rural Area-7.5%", "Other-25%", "Govt Office-0%")
val WWPR_duty_list_gujrati = arrayOf("શહેરી વિસ્તાર-15%", "ગ્રામ્ય વિસ્તાર-7.5%", "અન્ય-25%", "સરકારી કચેરી-0%")
/**
 * Parallel to the two lists above by index, with 4 entries each.
 */
val WWPR_duty_rate_list = arrayOf(15.0, 7.5, 25.0, 0.0)

val GLP_duty_list_english = arrayOf("Educational Institute Urban-15%", "Educational Institute Rural-7.5%", "NonProfiting Hospital-0%", "Hostel-Rural-7.5%", "Hostel-Urban-11.25%", "Panjarapole-5%", "Religeous Trust-25%", "Research Institute-0%")
val GLP_duty_list_gujrati = arrayOf("શૈક્ષણિક સંસ્થા શેહરી વિસ્તાર-15%", "શૈક્ષણિક સંસ્થા ગ્રામ્ય વિસ્તાર-7.5%", "સહકારી દવાખાનું-0%", "હોસ્ટેલ ગ્રામ્ય વિસ્તાર-7.5%", "હોસ્ટેલ શહેરી વિસ્તાર-11.25%", "પાંજરાપોળ-5%", "ધાર્મિક ટ્રસ્ટ-25%", "સંશોધક સંસ્થા-0%")
/**
 * Parallel to the two lists above by index, with 8 entries each.
 */
val GLP_duty_rate_list = arrayOf(15.0, 7.5, 0.0, 7.5, 11.25, 5.0, 25.0, 0.0)


/**
 * Six hex digits with no leading '#'.
 */
val green_color_string = "259C2A"
val red_color_string = "DD2525"
