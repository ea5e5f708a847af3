/*
 * The pages of a ViewPager2: fragments added in order with their titles.
 */
package com.bridenix.personalbanking.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * addFrag appends to two parallel lists together, so one position indexes both a page's fragment
 * and its title; the pager reads the count and the fragment, a tab strip the title.
 */
class HomeViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    fun addFrag(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    fun getPageTitle(position: Int): String = titles[position]

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the instance that was added, not a new one for each call.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
