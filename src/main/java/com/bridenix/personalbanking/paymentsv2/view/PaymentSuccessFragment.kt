/*
 * The last step of the payment graphs; the hosts ask only whether it is on screen.
 */
package com.bridenix.personalbanking.paymentsv2.view

import androidx.fragment.app.Fragment

class PaymentSuccessFragment : Fragment()
