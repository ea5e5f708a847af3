/*
 * The instant payment dashboard (ipp_dashboard_nav's start), given IPPDashboardActivity's extras
 * as its arguments; its screens are not recovered and no caller names a member of it.
 */
package com.bridenix.personalbanking.instantpayment.views.dashboard

import androidx.fragment.app.Fragment

class IPPDashboardFragment : Fragment()
