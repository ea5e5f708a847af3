/*
 * The bottom sheet a Flutter-hosted journey shows when the login session times out; the journey's
 * hidden code builds and shows it.
 */
package com.bridenix.personalbanking.common.widgets.v2

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LoginTimeoutFlutterBottomSheet : BottomSheetDialogFragment()
