/*
 * The customer's KYC personal details KYCPersonalDetailsActivity shows; no caller names a member
 * of it.
 */
package com.bridenix.personalbanking.personaldetails.views

import androidx.fragment.app.Fragment

class KYCPersonalDetailsFragment : Fragment()
