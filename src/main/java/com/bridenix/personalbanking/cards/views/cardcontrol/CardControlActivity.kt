/*
 * Hosts the card-control navigation flow and holds the state it shares. That state is the
 * requested card number, the full card list, the card that matches the number, and the setup and
 * fetch-policy responses, all taken from the launching intent in onCreate. When the flow is
 * launched as new, two AppCache flags are raised. After all extras are read, the card-control type
 * screen becomes the graph's start destination.
 */
package com.bridenix.personalbanking.cards.views.cardcontrol

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.common.helpers.AppCache
import com.bridenix.personalbanking.models.customer.Card
import com.bridenix.personalbanking.models.customer.response.CardControlFetchPolicyResponse
import com.bridenix.personalbanking.models.customer.response.CardControlSetupResponse

class CardControlActivity : NavigationComponentActivity() {

    var cardNumber: String? = null
    var isCardControlNew = false
    var cardList: List<Card> = emptyList()
    var selectedCard: Card? = null
    var cardControlResponse: CardControlSetupResponse? = null
    var mCardControlFetchResponse: CardControlFetchPolicyResponse? = null

    override fun isUplift(): Boolean = true

    companion object{
        const val CARD_NUMBER = "card_number"
        const val IS_CARD_CONTROL_NEW = "is_card_control_new"
        const val CARD_LIST = "card_LIST"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.a_cards_card_control)
        val toolbar: Toolbar = findViewById(R.id.clToolbar)
        setupToolbar(toolbar, R.menu.menu_close, getString(R.string.cards_title))
        enableBackNavigation()
        hideCloseIcon()


        intent.extras?.let {
            // Bundle.get returns null for a missing key, which the nullable cast accepts. A
            // non-String value under this key would throw ClassCastException.
            cardNumber = it.get(CARD_NUMBER) as String?
        }
        intent.extras?.let {
            // getBoolean returns false when the key is absent, so the cache flags below are set
            // only when the extra is explicitly true.
            isCardControlNew = it.getBoolean(IS_CARD_CONTROL_NEW)
        }
        if(isCardControlNew){
            // Both flags are only ever set to true here; nothing in this class clears them.
            AppCache.addToAppCache("card_management_recall_flag",true)
            AppCache.addToAppCache("DO_CARD_RELOAD",true)
        }
        cardList = intent.getParcelableArrayListExtra(CARD_LIST) ?: emptyList()
        // Picks the first card whose number equals cardNumber. The result is null when no card
        // matches, which includes an empty or missing list.
        selectedCard = cardList.firstOrNull { it.cardNumber == cardNumber }
        intent.extras?.let {
            cardControlResponse = it.get("card_control_setup") as CardControlSetupResponse?
        }
        intent.extras?.let {
            mCardControlFetchResponse = it.get("card_control_fetch") as CardControlFetchPolicyResponse?
        }

        navigateToFragment(R.id.cardControlTypeFragment)
    }

    /**
     * Reads the host's graph, sets the given destination id as its start, then assigns the graph
     * back. Reassigning makes the controller rebuild its back stack from the new start
     * destination; changing the start alone would not move the screen.
     */
    private fun navigateToFragment(fragment: Int) {
        val graph = Navigation.findNavController(this, R.id.nav_host_fragment).graph
        graph.setStartDestination(fragment)
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        navController.graph = graph
    }


}
