/*
 * The burger menu's list MenuActivity shows; no caller names a member of it.
 */
package com.bridenix.personalbanking.menu.views

import androidx.fragment.app.Fragment

class BurgerMenuFragment : Fragment()
