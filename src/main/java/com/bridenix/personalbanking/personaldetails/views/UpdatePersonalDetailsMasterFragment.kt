/*
 * The first step UpdatePersonalDetailsActivity shows, given the activity's intent extras (the
 * detail type and the two source flags) as its arguments; no caller names another member.
 */
package com.bridenix.personalbanking.personaldetails.views

import androidx.fragment.app.Fragment

class UpdatePersonalDetailsMasterFragment : Fragment()
