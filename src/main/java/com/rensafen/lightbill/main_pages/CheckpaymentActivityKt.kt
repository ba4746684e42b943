package com.rensafen.lightbill.main_pages

/**
 * The '+' splits the escape '%2F' across two literals. Joined, the query reads
 * _nffvid=%2FPortalWeb%2Fpages%2Fpayment%2FquickPayStatus.jspx.
 */
val DGVCL_checkpayment_url =
    "https://www.dgvcl.in:7011/PortalWeb/appmanager/LaunchPortal/LaunchDesktop?_nfpb=true&_nffvid=%2FPortalWeb%"+"2Fpages%2Fpayment%2FquickPayStatus.jspx&_pageLabel=portal_homeportal_portal_page_6_page_7&_windowLabel=portletInstance_56#wlp_portletInstance_56"



/**
 * Path and query match the other three URLs, and only host and port differ (7011, 7013, 7015,
 * 7016). Edit all four together.
 */
val MGVCL_checkpayment_url =
    "https://www.mgvcl.in:7013/PortalWeb/appmanager/LaunchPortal/LaunchDesktop?_nfpb=true&_nffvid=%2FPortalWeb%"+"2Fpages%2Fpayment%2FquickPayStatus.jspx&_pageLabel=portal_homeportal_portal_page_6_page_7&_windowLabel=portletInstance_56#wlp_portletInstance_56"


val PGVCL_checkpayment_url =
    "https://www.pgvcl.in:7015/PortalWeb/appmanager/LaunchPortal/LaunchDesktop?_nfpb=true&_nffvid=%2FPortalWeb%"+"2Fpages%2Fpayment%2FquickPayStatus.jspx&_pageLabel=portal_homeportal_portal_page_6_page_7&_windowLabel=portletInstance_56#wlp_portletInstance_56"


val UGVCL_checkpayment_url =
    "https://www.ugvcl.in:7016/PortalWeb/appmanager/LaunchPortal/LaunchDesktop?_nfpb=true&_nffvid=%2FPortalWeb%"+"2Fpages%2Fpayment%2FquickPayStatus.jspx&_pageLabel=portal_homeportal_portal_page_6_page_7&_windowLabel=portletInstance_56#wlp_portletInstance_56"
