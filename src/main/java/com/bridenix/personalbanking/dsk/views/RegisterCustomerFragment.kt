/*
 * First step of the registration graph that RegisterCustomerActivity hosts (its start destination
 * bsa_registration_parent_fragment), started with the activity's extras. While it is on top, back
 * on a shopsmart registration reopens the activity's new-or-existing-customer choice.
 */
package com.bridenix.personalbanking.dsk.views

import androidx.fragment.app.Fragment

class RegisterCustomerFragment : Fragment()
