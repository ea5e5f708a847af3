/*
 * The product list AllProductActivity hosts. The activity hands it the reorder mode it switches to
 * and the action mode to show (null when none).
 */
package com.bridenix.personalbanking.home2.screen

import android.view.ActionMode
import androidx.fragment.app.Fragment

class AllProductsFragment : Fragment() {

    var isReorderMode = false
        private set

    var actionMode: ActionMode? = null
        private set

    fun setReorderMode(reorder: Boolean) {
        isReorderMode = reorder
    }

    fun updateActionMode(mode: ActionMode?) {
        actionMode = mode
    }
}
