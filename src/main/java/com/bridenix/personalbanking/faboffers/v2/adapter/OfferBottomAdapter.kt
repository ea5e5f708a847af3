/*
 * The find-offers screen's two pages under its bottom tabs: the offers map and the offers to earn
 * and redeem. Their fragments are not recovered; each page is a plain fragment.
 */
package com.bridenix.personalbanking.faboffers.v2.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class OfferBottomAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment = Fragment()
}
