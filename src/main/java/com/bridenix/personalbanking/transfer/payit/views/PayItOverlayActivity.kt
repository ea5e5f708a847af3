/*
 * Shows an overlay with two tabs, pay now and billers, and selects the first tab on start. The
 * overlay closes itself with RESULT_OK on a back press or on any user interaction, so the caller
 * receives OK however it is dismissed.
 */
package com.bridenix.personalbanking.transfer.payit.views

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.bridenix.personalbanking.R
import com.google.android.material.tabs.TabLayout

class PayItOverlayActivity : FragmentActivity() {

    private lateinit var paymentTab: TabLayout
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payit_overlay)
        paymentTab = findViewById(R.id.payit_overlay_tab)
        addTabLayout()
        // Both tabs were added just before this, so index 0 exists and the pay now tab is
        // selected.
        paymentTab.getTabAt(0)?.select()
    }

    private fun addTabLayout() {
        paymentTab.addTab(paymentTab.newTab().setText(R.string.payit_pay_now))
        paymentTab.addTab(paymentTab.newTab().setText(R.string.transfer_billers_title))

        paymentTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Android calls onUserInteraction for every touch, key or trackball event, so the first touch
     * closes the overlay.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        setResult(Activity.RESULT_OK)
        finish()
    }


}
