/*
 * Shows a PDF passed by uri in an intent and titles the toolbar after the document. onCreate reads
 * the fileName and MURABAHA_URI extras, inflates the view binding and sets it as content. It then
 * sets up the toolbar and loads the PDF. Both of those later steps read binding, so they must run
 * after it is assigned.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.AbstractActivity
import com.bridenix.personalbanking.common.widgets.CenteredTitleToolbarV2
import com.bridenix.personalbanking.databinding.ActivityUpliftKeyfactPdfviewerBinding

class DownloadPreviewPDFActivity : AbstractActivity() {
    private val TAG = DownloadPreviewPDFActivity::class.java.simpleName
    lateinit var binding: ActivityUpliftKeyfactPdfviewerBinding
    var fileName: String? = null

    /**
     * initialize the toolbar
     */
    private fun initToolBar() {
        enableBackNavigation()
        handleToolBar()
        showCloseIcon()
        hideBackNavigation()
    }

    /**
     * @param uri uri of the pdf to show
     */
    private fun loadPDF(uri: Uri) {
        // This is called once from onCreate, after the binding exists, with the uri parsed
        // straight from the intent extra.
        binding.pdfView.fromUri(uri)
            .defaultPage(0)
            .load()
    }

    companion object {
        /**
         * These are the expected values of the fileName extra. handleToolBar compares them
         * exactly, so any difference in case or spacing falls through to the key facts title.
         */
        const val Murabaha_Sale_Contract = "Murabaha Sale Contract"
        const val Offer_of_Sale = "Offer Of Sale"
    }

    /**
     * Handle the toolbar
     */
    @SuppressLint("ResourceAsColor")
    fun handleToolBar() {
        hideStepperProgress()
        // If the toolbar view is missing, all title setup is skipped rather than failing.
        val toolbar: Toolbar? =
            binding.toolbarBarUplift.root.findViewById<CenteredTitleToolbarV2>(R.id.toolbar)
        if (toolbar != null) {
            toolbar.setNavigationIcon(null)
            val menuItem = binding.toolbarBarUplift.root.findViewById<CenteredTitleToolbarV2>(R.id.toolbar).menu.findItem(R.id.close)
            // For example, fileName "Offer Of Sale" selects the offer-of-sale title, while null or
            // any unmatched name selects the key facts title.
            when (fileName) {
                Murabaha_Sale_Contract -> {
                    toolbar.title = toolbar.resources.getString(R.string.murabaha_sale_contract_fab)
                    toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
                }
                Offer_of_Sale -> {
                    toolbar.title = getString(R.string.offer_of_sale_fab)
                    toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
                }
                else -> {
                    toolbar.title = getString(R.string.key_facts_fab)
                    toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
                }
            }
        }
    }
    /**
     * Only R.id.action_back triggers back navigation; every other item id is ignored.
     */
    fun onBackPressCalled(item: MenuItem) {
        when (item.itemId) {
            R.id.action_back -> onBackPressed()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var extras = intent.extras
        // fileName must be read before initToolBar runs, because handleToolBar switches on it to
        // choose the title.
        fileName = extras?.getString("fileName")
        binding =
            ActivityUpliftKeyfactPdfviewerBinding.inflate(
                layoutInflater
            )
        setContentView(binding.root)
        extras = intent.extras
        val uri = Uri.parse(extras?.getString("MURABAHA_URI"))
        initToolBar()
        loadPDF(uri!!)
    }

}
