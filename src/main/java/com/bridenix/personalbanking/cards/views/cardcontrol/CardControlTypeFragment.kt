/*
 * The card-control type screen, start destination of CardControlActivity's graph; no caller names
 * a member of it.
 */
package com.bridenix.personalbanking.cards.views.cardcontrol

import androidx.fragment.app.Fragment

class CardControlTypeFragment : Fragment()
