/*
 * The ATM or branch details on Huawei Mobile Services; no caller names a member of it.
 */
package com.bridenix.personalbanking.atmbranchlocator.views

class AtmBranchDetailHmsFragment : AtmBranchDetailBaseFragment()
