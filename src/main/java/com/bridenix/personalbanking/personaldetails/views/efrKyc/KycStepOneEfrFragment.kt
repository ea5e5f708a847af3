/*
 * The first step of the EFR KYC update, start destination of KycEfrHostActivity's graph (given
 * the host's intent extras); no caller names a member of it.
 */
package com.bridenix.personalbanking.personaldetails.views.efrKyc

import androidx.fragment.app.Fragment

class KycStepOneEfrFragment : Fragment()
