/*
 * The dashboard's entry screen: it opens the dashboard journey (Router.HOME) with the extras,
 * data and flags it was started with, and closes.
 */
package com.bridenix.personalbanking.home2.screen

import android.app.Activity
import android.os.Bundle
import com.bridenix.personalbanking.common.builders.Router

class DashboardActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.HOME.navigateToActivityWithIntent(this, intent)
        finish()
    }
}
