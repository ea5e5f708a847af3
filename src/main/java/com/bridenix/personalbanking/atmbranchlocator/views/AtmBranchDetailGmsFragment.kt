/*
 * The ATM or branch details on Google Play services; no caller names a member of it.
 */
package com.bridenix.personalbanking.atmbranchlocator.views

class AtmBranchDetailGmsFragment : AtmBranchDetailBaseFragment()
