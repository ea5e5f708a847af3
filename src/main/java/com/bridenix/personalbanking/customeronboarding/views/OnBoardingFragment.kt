/*
 * The start of the customer onboarding flow (onboarding_navigation), given isFABIslamicFlow by
 * OnBoardingActivity; its screens are not recovered and no caller names a member of it.
 */
package com.bridenix.personalbanking.customeronboarding.views

import androidx.fragment.app.Fragment

class OnBoardingFragment : Fragment()
