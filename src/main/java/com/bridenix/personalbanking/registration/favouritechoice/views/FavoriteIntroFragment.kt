/*
 * The favourites introduction FavouriteIntroActivity shows when it is not told to skip it; no
 * caller names a member of it.
 */
package com.bridenix.personalbanking.registration.favouritechoice.views

import androidx.fragment.app.Fragment

class FavoriteIntroFragment : Fragment()
