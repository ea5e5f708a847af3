/*
 * First step of the add-automatic, add-new and utility payment graphs, given the service provider,
 * payer or consumer the host put in as graph arguments; no caller names a member of it.
 */
package com.bridenix.personalbanking.paymentsv2.view

import androidx.fragment.app.Fragment

class PaymentDetailsFragment : Fragment()
