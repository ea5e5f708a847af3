/*
 * Hosts the NIN application flow, a navigation graph of fragments under a toolbar with a progress
 * stepper, and also reads NFC tags. Each resume looks up the NFC adapter and, if it is enabled,
 * turns on foreground dispatch. A discovered tag then relaunches this single-top activity and
 * arrives in onNewIntent. That method stores the tag in NfcReadParameters, keeps the intent and
 * sends NIN_NFC_DEVICE_DETECTED on the application bus. The activity also keeps the OCR Emirates
 * result for its fragments, forwards activity results into the nav host's first child, and
 * switches the toolbar style for the OCR step.
 */
package com.bridenix.personalbanking.applyfornin.views

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.NfcF
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bridenix.personalbanking.FABApplication
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.helpers.PbLogger
import com.bridenix.personalbanking.common.service.Event
import com.bridenix.personalbanking.common.views.INavigationUpClickListener
import com.bridenix.personalbanking.crossselling.AbstractDaggerActivity
import com.bridenix.personalbanking.databinding.ActivityApplyForNinBinding
import com.bridenix.personalbanking.models.selfservice.Emirates
import com.bridenix.personalbanking.nfc.NfcReadParameters
import com.bridenix.personalbanking.transfer.listener.ProgressInternationalUpdateListener
import com.bridenix.personalbanking.transfer.widget.FabInternationalProgressTopLayout

class ApplyForNinActivity : AbstractDaggerActivity(), ProgressInternationalUpdateListener,
    NFCIntentListener, INavigationUpClickListener {


    /**
     * Assigned only when the launch intent has extras. That is why handleToolbarBackAction checks
     * isInitialized before using it.
     */
    lateinit var navController: NavController
    private var nfcIntent: Intent? = null
    private var adapter: NfcAdapter? = null
    private var emirate: Emirates? = null
    private var nfcSettingsOpened = false

    /**
     * Holds the last intent that carried an NFC tag. It is filled in onNewIntent.
     */
    private var intentNFC: Intent? = null
    private lateinit var bindingView: ActivityApplyForNinBinding

    protected fun getIntentNFC(): Intent? {
        return intentNFC
    }

    protected fun setIntentNFC(intentNFC: Intent?) {
        this.intentNFC = intentNFC
    }


    override fun getNFCIntent(): Intent? {
        return intentNFC
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupToolbar runs, because that method reads
        // bindingView.toolbarLayout.
        bindingView = ActivityApplyForNinBinding.inflate(layoutInflater)
        setContentView(bindingView.root)
        setupToolbar()
        setUpNavGraph()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so dispatch is set up again after the user returns, for example
        // from NFC settings.
        initNfcAdapter()
    }

    private fun enableNFC() {
        val intent = Intent(Settings.ACTION_NFC_SETTINGS)
        startActivity(intent)
    }

    private fun enableNfcForegroundDispatch() {
        try {
            if (adapter != null) {
                // SINGLE_TOP makes a tag delivery reuse this running instance through onNewIntent
                // instead of stacking a new activity.
                val intent = Intent(this, ApplyForNinActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                val nfcPendingIntent = PendingIntent.getActivity(
                    this, 0,
                    intent, PendingIntent.FLAG_MUTABLE
                )

                val filters = arrayOf(
                    IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED),
                    IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)
                )

                // Tech lists are matched only for ACTION_TECH_DISCOVERED, and here they allow NfcF
                // tags.
                val techList = arrayOf(arrayOf(NfcF::class.java.name))

                // enableForegroundDispatch throws IllegalStateException when the activity is not
                // in the foreground. The catch below only prints that exception.
                adapter!!.enableForegroundDispatch(this, nfcPendingIntent, filters, techList)

                print("NFC Enable Pending")
            }
        } catch (e: java.lang.IllegalStateException) {
            print(e.toString())
        }
    }

    private fun initNfcAdapter() {
        // The adapter is cached after the first successful lookup. If the device reports none, the
        // NFC settings screen opens once and the method returns at the elvis. The lookup is tried
        // again on the next resume.
        if (adapter == null) {
            adapter = NfcAdapter.getDefaultAdapter(this)
            if (adapter == null && !nfcSettingsOpened) {
                nfcSettingsOpened = true
                enableNFC()
            }
        }

        val nfcAdapter = adapter ?: return
        // A disabled adapter is only logged. Dispatch starts on a later resume once NFC is
        // switched on.
        if (!nfcAdapter.isEnabled) {
            print("NFC disabled")
        } else {
            enableNfcForegroundDispatch()
        }

    }

    private fun setUpNavGraph() {
        val bundle = intent.extras
        // Without launch extras no graph is set and navController stays uninitialized, so Back
        // simply finishes.
        if (bundle != null) {

            val navHostFragment: NavHostFragment? =
                supportFragmentManager.findFragmentById(R.id.nav_host_apply_nin) as NavHostFragment?
            val inflater = navHostFragment?.navController?.navInflater
            val graph = inflater?.inflate(R.navigation.nav_lead_graph)

            // The nav host fragment must be present in the layout, otherwise the !! assertions
            // throw.
            navController = navHostFragment?.navController!!
            navHostFragment.navController.setGraph(graph!!)
        }
    }

    /**
     * Fragments store and read the OCR result here. It lives only as long as this activity
     * instance.
     */
    fun setOCRsResult(mEmirate: Emirates) {
        emirate = mEmirate
    }

    fun getOCRResult(): Emirates? {
        return emirate
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forward the result to the current destination inside the nav host
        val frags: List<Fragment> = supportFragmentManager.fragments[0].childFragmentManager.fragments

        // This treats the activity's first fragment as the nav host and its first child as the
        // current destination. Indexing throws if either list is empty.
        frags[0].onActivityResult(requestCode, resultCode, data)

    }

    override fun onBackPressed() {
        handleToolbarBackAction()
    }

    override fun handleToolbarBackAction() {
        if (::navController.isInitialized) {
            // navigateUp returns false at the graph's start destination, and the activity then
            // finishes.
            if (!navController.navigateUp()) finish()
        } else {
            finish()
        }
    }

    /**
     * Unlike initNfcAdapter, this always fetches the adapter again. It stores the pending intent,
     * filters and tech list in fields before enabling dispatch.
     */
    fun initNfc(){
        adapter = NfcAdapter.getDefaultAdapter(this)
        if (adapter != null) {
            mPendingIntent = PendingIntent.getActivity(
                this, 0,
                Intent(this, ApplyForNinActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                PendingIntent.FLAG_MUTABLE
            )

            mIntentFilters = arrayOf(IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED), IntentFilter(
                NfcAdapter.ACTION_TECH_DISCOVERED
            ))
            techListsArray = arrayOf(
                arrayOf(NfcF::class.java.name)
            )
            enableNfcDispatch()
        }
    }

    /**
     * Reads the lateinit fields that initNfc fills just before calling it.
     */
    private fun enableNfcDispatch() {
        if (adapter != null) {
            PbLogger.d("TAG", "onResume :: enableForegroundDispatch called")
            adapter!!.enableForegroundDispatch(this, mPendingIntent, mIntentFilters, techListsArray)
        }
    }

    private var mPendingIntent: PendingIntent? = null
    private lateinit var mIntentFilters: Array<IntentFilter>
    private lateinit var techListsArray: Array<Array<String>>

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val tag = intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)
        // Only intents carrying EXTRA_TAG count as NFC reads. The tag is stored before the event
        // is sent so listeners can fetch it.
        if (tag != null) {
            NfcReadParameters.nfcTag = tag
            intentNFC = intent
            (application as FABApplication).bus().send(Event.NIN_NFC_DEVICE_DETECTED)
        }
    }

    override fun isUplift(): Boolean = true

    /**
     * OCR-step look: white toolbar and status colour, a logout icon, and the progress stepper
     * hidden.
     */
    fun setUpToolbarForOCR() {
        val title = getString(R.string.scan_your_id_text)
        setToolBarTitle(title)
        // Guarded because the binding may not be set yet when this is called.
        if (::bindingView.isInitialized) {
            (bindingView.toolbarLayout.toolbar as Toolbar).setNavigationIcon(R.drawable.ic_logout_new)
            (bindingView.toolbarLayout.toolbar as Toolbar).setTitleTextColor(ContextCompat.getColor(this, R.color.white))
            bindingView.toolbarLayout.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white_FFFFFF))
            setActionBarColor(R.color.white_FFFFFF)
            bindingView.toolbarLayout.progressView.visibility = View.GONE
        }
    }
    /**
     * Default look: red header, back icon, help menu and a visible progress stepper. It reads
     * bindingView, so it must run after inflation.
     */
    fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val title = getString(R.string.ban_apply_nin)
        setupToolbar(toolbar, R.menu.menu_need_help, title)
        enableBackNavigation(this)
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        toolbar.background = ContextCompat.getDrawable(this, R.drawable.header_red_top)
        toolbar.setNavigationIcon(R.drawable.ic_back)
        bindingView.toolbarLayout.progressView.visibility = View.VISIBLE
        setActionBarColor(R.color.red_BC122F)
        bindingView.toolbarLayout.statusBar.background = ContextCompat.getDrawable(this, R.drawable.header_red_top)
    }

    /**
     * Passes the flow's current step state to the toolbar stepper. It needs bindingView to be set.
     */
    override fun updateProgressBar(state: FabInternationalProgressTopLayout.STEPPER_STATE?) {
        bindingView.toolbarLayout.progressView.updateProgressBar(state)
    }
}
