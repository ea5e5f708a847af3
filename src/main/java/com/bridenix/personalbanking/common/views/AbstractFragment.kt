/*
 * Base of the app's fragments that a screen pushes into its content.
 */
package com.bridenix.personalbanking.common.views

import androidx.fragment.app.Fragment

abstract class AbstractFragment : Fragment()
