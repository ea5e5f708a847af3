/*
 * The utility-biller setup UtilityBeneficiaryListActivity shows; no caller names a member of it.
 */
package com.bridenix.personalbanking.payments.views

import androidx.fragment.app.Fragment

class SetupUtilityBillFragment : Fragment()
