/*
 * Destination cardServiceOptionFragment of the card detail graph; no caller names a member of it.
 */
package com.bridenix.personalbanking.statement.views

import androidx.fragment.app.Fragment

class CardServiceOptionFragment : Fragment()
