/*
 * Hosts a navigation graph for a card's screens and keeps the card values from its launching
 * intent. The "is_from_services" flag picks the start destination: services options or card
 * detail. onCreate sets the theme before super.onCreate, and sets the layout before looking up the
 * toolbar and nav host. Callers read the card values through the public properties once onCreate
 * has run.
 */
package com.bridenix.personalbanking.statement.views

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.common.helpers.ThemeUtils
import com.bridenix.personalbanking.models.customer.Card

class CardStatementActivity : NavigationComponentActivity() {

    /**
     * These default to empty strings, so the getters below never return null, even when extras are
     * absent.
     */
    private var mCardRef = ""
    private var mNickName = ""
    private var mCardMasked = ""
    var productDetails: Card? = null
        private set
    var txnRef = ""
    var creditCardEmail = ""

    var isFromServices: Boolean = false
        private set


    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(ThemeUtils.getTheme())
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_statement)
        val toolbarView: Toolbar = findViewById(R.id.fabToolbar)
        setupToolbar(toolbarView, R.menu.fragment_statement, getString(R.string.empty))
        enableBackNavigation()
        // This defaults to false when the flag is missing, which starts the graph at card detail.
        isFromServices = intent.getBooleanExtra("is_from_services", false)
        if (isFromServices) {
            setupNavigation(R.id.cardServiceOptionFragment)
            setToolbarTitle(getString(R.string.fab_services))
        } else {
            setupNavigation(R.id.cardDetailFragment)
            setToolbarTitle(getString(R.string.card_detail))
        }
        // Without extras, every value keeps its empty or null default.
        if (intent.extras != null) {
            mCardRef = intent.getStringExtra("carddetails") ?: ""
            mNickName = intent.getStringExtra("product_type") ?: ""
            mCardMasked = intent.getStringExtra("cardMasked") ?: ""
            txnRef = intent.getStringExtra("txn_ref") ?: ""
            creditCardEmail = intent.getStringExtra("credit_card_email") ?: ""
            // This stays null when the intent lacks this extra.
            productDetails = intent.getParcelableExtra("product_details")
        }
    }

    // Inflates the card detail graph and starts it at the given destination.
    private fun setupNavigation(startDestination: Int) {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val graph =
            navHostFragment.navController.navInflater.inflate(R.navigation.card_detail_navigation)
        // The start destination is changed before the graph is assigned to the controller.
        graph.startDestination = startDestination
        navHostFragment.navController.graph = graph
    }

    fun setToolbarTitle(title: String) {
        setToolBarTitle(title)
    }

    /**
     * These are empty, so calling them leaves the menu unchanged.
     */
    fun showAppMenu() {}

    fun hideAppMenu() {}


    val cardName: String
        get() = mNickName

    val cardNumber: String
        get() = mCardRef

    val maskedCrdNumber: String
        get() = mCardMasked

}
