/*
 * Destination clearanceLetterNoAccFragment (no eligible product); no caller names a member of it.
 */
package com.bridenix.personalbanking.services.clearanceletter.views

import androidx.fragment.app.Fragment

class ClearanceLetterNoAccFragment : Fragment()
