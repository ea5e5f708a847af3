/*
 * The products screen's family-code request, which ProductDetailsActivity shows in its request
 * container. No file shows its content, so it holds none.
 */
package com.bridenix.personalbanking.home2.screen

import androidx.fragment.app.Fragment

class DetailsFcbFragment : Fragment()
