/*
 * Hosts the loyalty redemption flow in a NavHostFragment, with a visible progress bar and a
 * toolbar that has back navigation. onCreate inflates the navigation graph by hand. When the
 * launching intent carries a Reward under REWARD_ACCOUNT, that reward is attached as a default
 * graph argument before the graph is installed. setProgres and setTitle let other code drive the
 * progress bar and toolbar title while the flow runs.
 */
package com.bridenix.personalbanking.loyaltyredeemtransaction.view

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import com.bridenix.personalbanking.FABApplication
import com.bridenix.personalbanking.common.builders.AbstractActivity
import com.bridenix.personalbanking.common.helpers.ThemeUtils
import com.bridenix.personalbanking.common.service.Event
import com.bridenix.personalbanking.loyaltyredeemtransaction.bean.Redemption
import com.bridenix.personalbanking.models.customer.response.Reward

class RedeemTransactionActivity : AbstractActivity() {
    companion object {
        /**
         * Both keys are read from the launching intent's extras: the Reward goes into the
         * navigation graph, and the Boolean decides whether leaving sends a rewards event.
         */
        const val REWARD_ACCOUNT = "reward.payer.account"
        const val REWARDS_UPDATE = "update_rewards"
    }

    /**
     * Nothing in this class assigns it, so reading it before another caller does throws
     * UninitializedPropertyAccessException.
     */
    lateinit var redemption: Redemption
    private lateinit var screebProgressBar: ProgressBar

    protected override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView so that the inflated views
        // pick it up.
        setTheme(ThemeUtils.getTheme())
        super.onCreate(savedInstanceState)
        setContentView(2131558537)
        // setProgres depends on this assignment, so it must not be called before onCreate has run.
        screebProgressBar = findViewById(2131366602)
        screebProgressBar.visibility = View.VISIBLE
        setupNavigation()
        val toolbar = findViewById<Toolbar>(2131367433)
        setupToolbar(toolbar, 2131623948, getString(2131952687))
        enableBackNavigation()
    }

    override fun onBackPressed() {
        // The parent handles the back press first, and the bus event goes out only afterwards.
        super.onBackPressed()
        val updateRewards = intent.extras?.getBoolean(REWARDS_UPDATE, false)
        if (updateRewards == true) {
            (application as FABApplication).bus().send(Event.REWARDS_UPDATE)
        }
    }

    private fun setupNavigation() {
        val navHostFragment = supportFragmentManager.findFragmentById(2131364289) as NavHostFragment
        val navController = navHostFragment.navController
        val navInflater = navController.navInflater
        val graph = navInflater.inflate(2131755087)
        // Hands the reward account from the launching intent to the navigation graph
        if (intent.extras?.getParcelable<Reward>(REWARD_ACCOUNT) != null) {
            graph.addArgument(
                REWARD_ACCOUNT,
                NavArgument.Builder()
                    .setDefaultValue(intent.extras?.getParcelable<Reward>(REWARD_ACCOUNT))
                    .build()
            )
        }
        // The graph is installed only after the argument is added, so destinations see the reward
        // as a default value from the start.
        navHostFragment.navController.graph = graph
    }

    fun setProgres(progres: Int) {
        screebProgressBar.progress = progres
    }

    /**
     * For String arguments, Kotlin picks this overload over Activity.setTitle(CharSequence), so
     * the text goes to the toolbar through setToolBarTitle.
     */
    fun setTitle(title: String) {
        setToolBarTitle(title)
    }
}
