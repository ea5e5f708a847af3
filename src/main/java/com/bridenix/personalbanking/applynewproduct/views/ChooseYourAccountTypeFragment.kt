/*
 * The account-type choice ChooseYourAccountTypeActivity shows, given the activity's intent extras
 * as its arguments; no caller names another member.
 */
package com.bridenix.personalbanking.applynewproduct.views

import androidx.fragment.app.Fragment

class ChooseYourAccountTypeFragment : Fragment()
