/*
 * The start of the ADPF payments flow (nav_graph_adpf_payments), given AdpfPaymentsActivity's
 * extras as its arguments; its screens are not recovered and no caller names a member of it.
 */
package com.bridenix.personalbanking.adpf.view.payments

import androidx.fragment.app.Fragment

class AdpfPaymentsFragment : Fragment()
