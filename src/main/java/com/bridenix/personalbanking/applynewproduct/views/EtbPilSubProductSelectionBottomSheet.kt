/*
 * The sheet where an existing customer picks a personal-loan sub-product; ProductSelectionConsumer
 * holds it (natively). No caller names a member of it.
 */
package com.bridenix.personalbanking.applynewproduct.views

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EtbPilSubProductSelectionBottomSheet : BottomSheetDialogFragment()
