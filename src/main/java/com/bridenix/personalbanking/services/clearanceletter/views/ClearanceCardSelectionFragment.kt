/*
 * Destination clearanceCardSelectionFragment (product choice); no caller names a member of it.
 */
package com.bridenix.personalbanking.services.clearanceletter.views

import androidx.fragment.app.Fragment

class ClearanceCardSelectionFragment : Fragment()
