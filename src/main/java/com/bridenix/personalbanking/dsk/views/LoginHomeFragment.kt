/*
 * The first screen of the signed-in customer's home (the start of LoginCustomerHomeActivity's
 * navigation graph); the activity hands it the results of the screens it started.
 */
package com.bridenix.personalbanking.dsk.views

import androidx.fragment.app.Fragment
import com.bridenix.personalbanking.R

class LoginHomeFragment : Fragment(R.layout.fragment_login_home)
