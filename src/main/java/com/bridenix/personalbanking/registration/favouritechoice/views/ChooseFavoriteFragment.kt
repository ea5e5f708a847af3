/*
 * The favourite product choice FavouriteIntroActivity shows, given the product preferences the
 * back end answered.
 */
package com.bridenix.personalbanking.registration.favouritechoice.views

import androidx.fragment.app.Fragment

class ChooseFavoriteFragment : Fragment() {

    var productPreference: List<Any?>? = null
}
