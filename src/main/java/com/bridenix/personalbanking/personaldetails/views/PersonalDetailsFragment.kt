/*
 * The customer's personal details PersonalDetailsActivity shows; no caller names a member of it.
 */
package com.bridenix.personalbanking.personaldetails.views

import androidx.fragment.app.Fragment

class PersonalDetailsFragment : Fragment()
