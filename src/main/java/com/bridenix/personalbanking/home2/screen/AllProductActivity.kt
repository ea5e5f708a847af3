/*
 * Hosts an all-products fragment and keeps a reorder menu item in step with it.
 * setEligibilityToReorder records whether reordering is allowed and shows or hides the item.
 * setReorderMode records the mode, forwards it to the fragment and switches the item title between
 * the done and reorder labels. onCreate registers bus subscriptions only after the base activity
 * setup has run.
 */
package com.bridenix.personalbanking.home2.screen

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.AbstractActivity
import com.bridenix.personalbanking.models.enums.ProductTypes
import la.a_2

class AllProductActivity : AbstractActivity() {

    private lateinit var disposables: a_2

    /**
     * Null until assigned, and every use goes through a safe call, so visibility and title updates
     * are skipped while it is null.
     */
    private var reorderMenu: MenuItem? = null
    private var isReorderMenuEligible = false
    private var isReorderMode = false
    private var fragment: AllProductsFragment? = null
    var isFromFavProduct: Boolean? = null
    override fun isUplift(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setRxBusRegistration()
    }

    /**
     * Returning false tells Android not to display the options menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
         return  false
    }

    private fun pushOneProductFragment(productType: ProductTypes) {
    }

    fun setEligibilityToReorder(isEligible: Boolean) {
        isReorderMenuEligible = isEligible
        reorderMenu?.isVisible = isEligible
    }

    fun setReorderMode(reorder: Boolean) {
        isReorderMode = reorder
        fragment?.setReorderMode(reorder)
        fragment?.updateActionMode(null)
        reorderMenu?.title =
            if (reorder) resources.getString(R.string.label_done_menu_item) else {
                resources.getString(R.string.label_reorder_menu_item)
            }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun setRxBusRegistration() {
    }

    companion object {
        /**
         * Shared by every instance, and reading it before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        lateinit var PRODUCT_TAB: String
    }
}
