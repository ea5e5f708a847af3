/*
 * Destination navigation_change_limit of the transfer limit graph; no caller names a member of it.
 */
package com.bridenix.personalbanking.settings.transferlimit.views

import androidx.fragment.app.Fragment

class ChangeTransferLimitFragment : Fragment()
