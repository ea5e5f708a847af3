/*
 * The fingerprint switch FingerPrintActivity shows; no caller names a member of it.
 */
package com.bridenix.personalbanking.settings.fingerprint.views

import androidx.fragment.app.Fragment

class FPActivateDeactivateFragment : Fragment()
