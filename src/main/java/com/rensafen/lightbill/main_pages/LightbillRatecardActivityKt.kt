package com.rensafen.lightbill.main_pages

/**
 * Starts on the placeholder at index 0 of tariff_list_rate_card.
 */
var selected_tariff_rate_card="Select Any One"

var selected_language_rate_card=""

/**
 * Index-aligned with both detail lists: 17 entries each, placeholder at 0. Adding or reordering a
 * tariff means changing all three.
 */
val tariff_list_rate_card= arrayOf("Select Any One","RGPR","RGPU","NRGP","LTMD","TMP","WW-GP"
        ,"WW-MU","WW-NP","WW-PR","GLP-SL","GLP-SP","GLP","A1-AG-Unmetered","A2-AG-Normal","A3-AG-Tatkal","A4-Lift Irrigation")

/**
 * Labels use short codes, e.g. A1-AG-Unmetered appears as A1.
 */
val rate_card_tariff_detail_list_english= arrayOf("Select Any One",
        "RGPR:Residential Rural",
        "RGPU:Residential Urban",
        "NRGP:Non Residential",
        "LTMD:LT MD Based",
        "TMP:Temporary",
        "WW-GP:Water Works Gram Panhayat",
        "WW-MU:Water Works Municipal Co",
        "WW-NP:Water Works Nagar Palica",
        "WW-PR:Water Works Private",
        "GLP-SL:Street Light",
        "GLP-SP:Street Light Private",
        "GLP:General Lighting Perpos",
        "A1:Agriculture Unmetered",
        "A2:Agriculture Normal",
        "A3:Agriculture Tatkal",
        "A4:Lift Irrigation")

val rate_card_tariff_detail_list_gujrati= arrayOf("એક પશંદ કરો",
        "RGPR:ઘરવપરાશ ગ્રામ્ય",
        "RGPU:ઘરવપરાશ શહેરી",
        "NRGP:ધંધાકીય",
        "LTMD:માંગ આધારિત ધંધાકીય",
        "TMP:હંગામી જોડાણ",
        "WW-GP:વોટર વર્કસ ગ્રામ પંચાયત",
        "WW-MU:વોટર વર્કસ મહાનગર પાલિકા",
        "WW-NP:વોટર વર્કસ નાગર પાલિકા",
        "WW-PR:વોટર વર્કસ ખાનગી",
        "GLP-SL:સ્ટ્રીટ લાઇટિંગ",
        "GLP-SP:સ્ટ્રીટ લાઇટિંગ ખાનગી",
        "GLP:ટ્રસ્ટ લાઇટિંગ",
        "A1:ખેતીવિષયક મીટરવગરના જોડાણ",
        "A2:ખેતીવિષયક સામાન્ય",
        "A3:ખેતીવિષયક તત્કાલ સ્કીમ",
        "A4:લિફ્ટ ઇરિગેસન")


/**
 * One element holding an empty string, not an empty array.
 */
var selected_tariff_list = arrayOf("")
