package com.rensafen.lightbill.main_pages

val DGVCL_checkbill_url =
    "http://dgbill.dgvcl.co.in/CheckBillDetails/index.php"

val MGVCL_checkbill_url =
    "https://mgvcl.co.in:8085/NonRegConBillInfo.aspx"

val PGVCL_checkbill_url =
    "http://www.pgvcl.com/consumer/billview/index.php"

val UGVCL_checkbill_url =
    "http://ugvcl.info/UGBILL/index.php"

/**
 * Shared mutable state. It starts empty rather than holding one of the URLs above.
 */
var selected_url=""
