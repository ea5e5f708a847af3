/*
 * Hosts the view-all-documents navigation graph inside a toolbar screen, and passes the chosen
 * document menu item from the launching intent to the graph as its start arguments. A result from
 * a child screen that carries an error message is shown as a download error dialog. popBackStack
 * lets hosted screens rewind the navigation stack to a given destination.
 */
package com.bridenix.personalbanking.services.viewalldocuments.views

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.NavHostFragment
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.common.widgets.CenteredTitleToolbar
import com.bridenix.personalbanking.home.utils.Utils

class ViewAllDocumentsActivity : NavigationComponentActivity() {
    var navHostFragment: NavHostFragment? = null
    val viewAllDocsError: MutableLiveData<String> = MutableLiveData()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the result-code 110 and request-code 102 pair is handled; any other result goes to
        // the superclass alone.
        if (resultCode == 110 && requestCode == 102) {
            val errorMessage = data?.getStringExtra("VIEW_ALL_DOCUMENTS_ERROR_MESSAGE").toString()
            Utils.showDownloadDocumentCustomErrorInfo(this, getString(R.string.view_all_documents), errorMessage)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.screen_view_all_documents)
        val toolbar = findViewById<CenteredTitleToolbar>(R.id.toolbar)
        setupToolbar(toolbar, R.drawable.ic_arrow_left_white)
        enableBackNavigation()
        hideCloseIcon()
        setToolBarTitle(getString(R.string.text_view_all_documents))
        toolbar.setTitleTextColor(ContextCompat.getColor(this,R.color.white))

        // This lookup needs the layout set two steps earlier, and the cast assumes that container
        // holds a NavHostFragment.
        navHostFragment = supportFragmentManager.findFragmentById(R.id.ai_chat_nav_host) as NavHostFragment
        // The graph is assigned only when a menu item name was passed; the entity code goes along
        // with it and may be null.
        if (intent.getStringExtra("DOCUMENT_MENU_ITEM_NAME") != null) {
            val bundle = bundleOf(
                "docMenuItemName" to intent.getStringExtra("DOCUMENT_MENU_ITEM_NAME"),
                "docMenuItemEntityCode" to intent.getStringExtra("DOCUMENT_MENU_ITEM_ENTITY_CODE")
            )
            navHostFragment?.navController?.setGraph(R.navigation.view_all_docs_nav_graph, bundle)
        }
    }

    /**
     * This function is called to pop a back stack
     * @param id is the ID of the target screen
     * @param inclusive is a boolean value indicating whether to include the target screen in the back stack
     */
    fun popBackStack(id: Int, inclusive: Boolean) {
        // Reads the host again from the fragment manager instead of using the navHostFragment
        // field.
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.ai_chat_nav_host) as NavHostFragment
        val navController = navHostFragment.navController
        navController.popBackStack(id, inclusive)
    }
}
