/*
 * Destination clearanceLetterNoDashboardFragment (customer not eligible); no caller names a member of it.
 */
package com.bridenix.personalbanking.services.clearanceletter.views

import androidx.fragment.app.Fragment

class ClearanceLetterNoDashboardFragment : Fragment()
