/*
 * Shows the offers screen with two bottom pages and a row of category tabs at the top. onCreate
 * reads the intent. A map launch passes cached nearby offers to the view model and opens the first
 * page. Any other launch stores the category name and id and opens the second page. For category
 * launches, each non-empty list from the view model rebuilds the top tabs, picks a default tab,
 * and links tab selection to loadOffers. The view model must exist before initViews, which
 * branches on isFromMap.
 */
package com.bridenix.personalbanking.faboffers.v2.views

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.appdynamics.eumagent.runtime.c_2
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.common.builders.Router
import com.bridenix.personalbanking.common.helpers.AppCache
import com.bridenix.personalbanking.common.helpers.FABSharedPref
import com.bridenix.personalbanking.common.helpers.ProductUtils
import com.bridenix.personalbanking.faboffers.v2.adapter.OfferBottomAdapter
import com.bridenix.personalbanking.faboffers.v2.viewmodel.OfferAllCategoriesViewModel
import com.bridenix.personalbanking.models.content.response.Items
import com.bridenix.personalbanking.utils.convertDpToPx
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import stringutils.hasText

class FindOffersActivity : NavigationComponentActivity() {

    private lateinit var viewModel: OfferAllCategoriesViewModel
    private lateinit var viewPager: ViewPager2
    private lateinit var topTabLayout: TabLayout
    private lateinit var bottomTabLayout: TabLayout
    private lateinit var toolbar: Toolbar

    companion object {
        /**
         * Intent extra key for the category name to open; onCreate copies it into
         * viewModel.category.
         */
        const val OFFERS_SELECTED_CATEGORY = "offers_selected_category"
    }

    override fun isUplift() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_offer)

        toolbar = findViewById(R.id.toolbar_recent_transaction)
        setupToolbar(toolbar, R.drawable.back, getString(R.string.find_offers))
        hideBackNavigation()

        viewModel = ViewModelProvider(this).get(OfferAllCategoriesViewModel::class.java)

        // A missing extras bundle and a missing key both count as false, so only an explicit true
        // selects the map path.
        val isMap = intent.extras?.getBoolean("show_offers_map") == true
        viewModel.isFromMap = isMap

        if (isMap) {

            // An absent cache entry, or one that is not a List, becomes an empty list instead of
            // failing.
            val offers = AppCache.getValueOfAppCache("near_by_offers_data") as? List<Items> ?: emptyList()
            viewModel.setNearByOffers(offers)
        } else {
            viewModel.category = intent.extras?.getString(OFFERS_SELECTED_CATEGORY) ?: ""
            viewModel.categoryId = intent.extras?.getString("DYNAMIC_OFFER_ID") ?: ""
        }

        // Runs after the view model fields are set, because initViews branches on isFromMap and
        // may start loading categories.
        initViews()

        window?.statusBarColor = ContextCompat.getColor(this, R.color.white)
    }

    private fun initViews() {
        c_2.C(findViewById<ImageView>(R.id.img_offer_back)) {
            finish()
        }
        topTabLayout = findViewById(R.id.tablayout_categories)

        viewPager = findViewById(R.id.view_pager)
        // With swiping off, pages change only through the bottom tabs or setCurrentItem.
        viewPager.isUserInputEnabled = false
        viewPager.adapter = OfferBottomAdapter(supportFragmentManager, lifecycle)
        bottomTabLayout = findViewById(R.id.tab_layout)
        val tabTitles = listOf(getString(R.string.map), getString(R.string.earn_and_redeem))
        // Position 0 is titled map and position 1 earn and redeem, matching the setCurrentItem
        // calls below; tabTitles has only two entries.
        TabLayoutMediator(bottomTabLayout, viewPager) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
        ProductUtils.setTabFont(bottomTabLayout, this@FindOffersActivity)

        // Map launches keep the toolbar and hide the category tabs; category launches do the
        // opposite.
        if (viewModel.isFromMap) {
            viewPager.setCurrentItem(0)
            setToolBarTitle(getString(R.string.offers_near_by))
            topTabLayout.visibility = View.GONE
            toolbar.visibility = View.VISIBLE
        } else {
            viewPager.setCurrentItem(1)
            toolbar.visibility = View.GONE
            topTabLayout.visibility = View.VISIBLE
        }

        // Observe categories
        if (!viewModel.isFromMap) {
            setupObserver()
        }
    }

    /**
     * Matches tab text ignoring case, so "dining" selects "Dining". A blank string or no match
     * leaves the selection unchanged. Because the selection is posted, it runs after
     * showCategories has attached its listener, so selecting a tab that is not already selected
     * triggers loadOffers.
     */
    private fun setDefaultTab(matchString: String) {
        if (matchString.hasText()) {
            for (i in 0 until topTabLayout.tabCount) {
                val tabText = topTabLayout.getTabAt(i)?.text.toString()
                if (tabText.equals(matchString, ignoreCase = true)) {
                    topTabLayout.post {
                        topTabLayout.selectTab(topTabLayout.getTabAt(i))
                    }
                    return
                }
            }
        }

    }

    private fun setupObserver() {
        // Loading starts before observing; null or empty emissions are ignored, so the current
        // tabs stay.
        viewModel.loadCategories(viewModel.category, viewModel.categoryId)
        viewModel.showCategories.observe(this) { categories ->
            if (!categories.isNullOrEmpty()) {
                showCategories(categories)
            }
        }
    }

    private fun showCategories(categories: List<Items>) {
        topTabLayout.removeAllTabs()

        addTabs(categories)

        // When the view model reports the first category as selected, offers for the stored
        // category load here without waiting for a tab event.
        if (viewModel.isFirstCategorySelected())
        {
            viewModel.setSelectedTab(viewModel.category)
            viewModel.loadOffers(viewModel.category)

        }

        topTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A tab without text gives an empty title, which still updates the selected tab
                // but loads nothing.
                val selectedTitle = tab?.text?.toString() ?: ""
                viewModel.setSelectedTab(selectedTitle)
                if (selectedTitle.isNotEmpty())
                viewModel.loadOffers(selectedTitle)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }


    /**
     * Labels come from TitleAR when the saved language is "ar" in any case, and from Title
     * otherwise, including when no language is saved.
     */
    private fun addTabs(categories: List<Items>?) {
        categories?.forEach { category ->
            if (FABSharedPref.getString(FABSharedPref.KEY_SHARED_LANGUAGE, null)
                    .equals("ar", true)) {
                topTabLayout.addTab(topTabLayout.newTab().setText(category.TitleAR))
            } else {
                topTabLayout.addTab(topTabLayout.newTab().setText(category.Title))
            }
        }
        ProductUtils.setTabFont(topTabLayout, this@FindOffersActivity)
        // A null default hands the user to another offers route through Router and closes this
        // screen.
        val defaultTabText = viewModel.findDefaultTab()
        if (defaultTabText != null) {
            setDefaultTab(defaultTabText)
        } else {
            Router.FAB_OFFERS_PRIVATE.navigateToActivity(this)
            finish()
        }

        // Child 0 of a TabLayout holds the tab views; with three tabs, strip child 2 gets a 10dp
        // end margin.
        if (topTabLayout.getChildAt(0) != null) {
            if (topTabLayout.tabCount > 1) {
                val view = (topTabLayout.getChildAt(0) as? ViewGroup)?.getChildAt(topTabLayout.tabCount - 1)
                val params = view?.layoutParams as? ViewGroup.MarginLayoutParams
                params?.setMarginEnd(convertDpToPx(this, 10F).toInt())
                view?.requestLayout()
            }
        }
    }


}
