/*
 * Shows the onboarding landing page in one of two variants, chosen by the "isFABIslamic" intent
 * extra. onCreate reads that flag first, because the layout, description title, bullet colour,
 * analytics events and which of the two UI fill methods runs all depend on it. When "static_data"
 * is already cached, the apply button pushes a value into startOnBoardingJourney, whose observer
 * calls startJourney to open customer onboarding with the flag forwarded; otherwise it calls
 * fetchCommonData. Open methods let subclasses replace the layout, texts and journey start.
 */
package com.bridenix.personalbanking.customeronboarding.views

import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.analytics.google.GoogleAnalyticTracker
import com.bridenix.personalbanking.common.builders.AbstractActivity
import com.bridenix.personalbanking.common.builders.Router
import com.bridenix.personalbanking.common.helpers.AppCache
import com.bridenix.personalbanking.common.helpers.FABSharedPref
import com.bridenix.personalbanking.common.widgets.PbTextView

open class LandingScreenActivity : AbstractActivity() {

    private val featurePoints = StringBuilder()
    private val requiredDocuments = StringBuilder()
    /**
     * updateUIForOtherJourneys appends one bullet line to each of these eligibility builders. They
     * start empty and are never reset, so each holds a single line only while that method runs
     * once per instance.
     */
    private val eligibilityPoints1 = StringBuilder()
    private val eligibilityPoints2 = StringBuilder()
    private lateinit var toolbar: Toolbar
    protected lateinit var viewModel: LandingScreenViewModel
    private var isFABIslamicFlow = false
    /**
     * HTML snippet for a coloured bullet. onCreate assigns it before either UI fill method reads
     * it, and reading it earlier throws because it is lateinit.
     */
    private lateinit var stringBulletPoint: String

    /**
     * FROM_HTML_MODE_LEGACY turns the font tag and the bullet entity into styled text.
     */
    private fun getStringAsHTML(string: String): Spanned {
        return Html.fromHtml(
            string,
            Html.FROM_HTML_MODE_LEGACY
        )
    }

    /**
     * Fills the Islamic layout. It looks up three eligibility, six compare and four required point
     * views by ID in the current content view, so all of them must exist there, and sets each one
     * to the bullet alone.
     */
    private fun updateUIForFabIslamic() {
        val pbTextView1: PbTextView = findViewById(R.id.pb_id_promo_eligibility_point_1)
        pbTextView1.text = getStringAsHTML(stringBulletPoint)
        val pbTextView2: PbTextView = findViewById(R.id.pb_id_promo_eligibility_point_2)
        pbTextView2.text = getStringAsHTML(stringBulletPoint)
        val pbTextView3: PbTextView = findViewById(R.id.pb_id_promo_eligibility_point_3)
        pbTextView3.text = getStringAsHTML(stringBulletPoint)
        val pbTextView4: PbTextView = findViewById(R.id.pb_id_promo_compare_point_1)
        pbTextView4.text = getStringAsHTML(stringBulletPoint)
        val pbTextView5: PbTextView = findViewById(R.id.pb_id_promo_compare_point_2)
        pbTextView5.text = getStringAsHTML(stringBulletPoint)
        val pbTextView6: PbTextView = findViewById(R.id.pb_id_promo_compare_point_3)
        pbTextView6.text = getStringAsHTML(stringBulletPoint)
        val pbTextView7: PbTextView = findViewById(R.id.pb_id_promo_compare_point_4)
        pbTextView7.text = getStringAsHTML(stringBulletPoint)
        val pbTextView8: PbTextView = findViewById(R.id.pb_id_promo_compare_point_5)
        pbTextView8.text = getStringAsHTML(stringBulletPoint)
        val pbTextView9: PbTextView = findViewById(R.id.pb_id_promo_compare_point_6)
        pbTextView9.text = getStringAsHTML(stringBulletPoint)
        val pbTextView10: PbTextView = findViewById(R.id.pb_id_promo_required_point_1)
        pbTextView10.text = getStringAsHTML(stringBulletPoint)
        val pbTextView11: PbTextView = findViewById(R.id.pb_id_promo_required_point_2)
        pbTextView11.text = getStringAsHTML(stringBulletPoint)
        val pbTextView12: PbTextView = findViewById(R.id.pb_id_promo_required_point_3)
        pbTextView12.text = getStringAsHTML(stringBulletPoint)
        val pbTextView13: PbTextView = findViewById(R.id.pb_id_promo_required_point_4)
        pbTextView13.text = getStringAsHTML(stringBulletPoint)
    }

    /**
     * Fills the non-Islamic layout. Each eligibility builder gets the bullet, a space and a
     * message, for example bullet + " " + the second eligibility string. Each builder then becomes
     * the text of its view through getEligibilityPoints or getEligibilityPointsTwo, while the
     * compare and required views get the bullet alone.
     */
    private fun updateUIForOtherJourneys() {
        eligibilityPoints1.append(stringBulletPoint).append(" ").append(getString(R.string.dbs_alert_eligibility_scnd_msg))
        eligibilityPoints2.append(stringBulletPoint).append(" ").append(getString(R.string.dbs_alert_eligibility_third_msg))

        val promoEligibilityTwo: PbTextView = findViewById(R.id.pb_id_promo_eligibility_two)
        promoEligibilityTwo.text = getEligibilityPoints()

        val promoEligibilityThree: PbTextView = findViewById(R.id.pb_id_promo_eligibility_three)
        promoEligibilityThree.text = getEligibilityPointsTwo()

        val pbTextView1: PbTextView = findViewById(R.id.pb_id_promo_compare_point_1)
        pbTextView1.text = Html.fromHtml(
            stringBulletPoint,
            Html.FROM_HTML_MODE_LEGACY
        )
        val pbTextView2: PbTextView = findViewById(R.id.pb_id_promo_compare_point_2)
        pbTextView2.text = Html.fromHtml(
            stringBulletPoint,
            Html.FROM_HTML_MODE_LEGACY
        )
        val pbTextView3: PbTextView = findViewById(R.id.pb_id_promo_compare_point_3)
        pbTextView3.text = Html.fromHtml(
            stringBulletPoint,
            Html.FROM_HTML_MODE_LEGACY
        )
        val pbTextView4: PbTextView = findViewById(R.id.pb_id_promo_compare_point_4)
        pbTextView4.text = Html.fromHtml(
            stringBulletPoint,
            Html.FROM_HTML_MODE_LEGACY
        )
        val pbTextView5: PbTextView = findViewById(R.id.pb_id_promo_required_point_1)
        pbTextView5.text = Html.fromHtml(
            stringBulletPoint,
            Html.FROM_HTML_MODE_LEGACY
        )

        val pbTextView6: PbTextView = findViewById(R.id.pb_id_promo_required_point_2)
        pbTextView6.text = Html.fromHtml(
            stringBulletPoint,
            Html.FROM_HTML_MODE_LEGACY
        )
        val pbTextView7: PbTextView = findViewById(R.id.pb_id_promo_required_point_3)
        pbTextView7.text = Html.fromHtml(
            stringBulletPoint,
            Html.FROM_HTML_MODE_LEGACY
        )
    }

    /**
     * These are fixed event and parameter names for the overridden analytics hooks; the Islamic
     * flow also logs its own back event in onBackPressed.
     */
    override fun getAnalyticViewEvent(): String {
        return "userApply_view"
    }

    override fun getAnalyticViewParamValue(): String {
        return "userApply"
    }

    override fun getAnalyticBackPressEvent(): String {
        return "userApply_click_back"
    }

    /**
     * Reads isFABIslamicFlow, so it can only return the Islamic layout after onCreate has parsed
     * the intent.
     */
    open fun getLayout(): Int {
        return if (isFABIslamicFlow)
            R.layout.activity_landing_screen_fab_islamic
        else
            R.layout.activity_landing_screen
    }


    open fun getDescriptionTitle(): String {
        return getString(
            if (isFABIslamicFlow)
                R.string.onboarding_islamic_landing_desc_title
            else
                R.string.onboarding_landing_desc_title
        )
    }

    open fun getEligibility(): String {
        return getString(R.string.onboarding_landing_screen_eligibility_title)
    }

    /**
     * Returns the builder's current content, which stays empty until updateUIForOtherJourneys has
     * appended to it.
     */
    open fun getEligibilityPoints(): Spanned {
        return Html.fromHtml(
            eligibilityPoints1.toString(),
            Html.FROM_HTML_MODE_LEGACY
        )
    }

    open fun getEligibilityPointsTwo(): Spanned {
        return Html.fromHtml(
            eligibilityPoints2.toString(),
            Html.FROM_HTML_MODE_LEGACY
        )
    }

    override fun onBackPressed() {
        // The Islamic back event is logged before super.onBackPressed, which by default finishes
        // the activity.
        if (isFABIslamicFlow)
            GoogleAnalyticTracker.logBackPressEvent("Islamic_Introduction_click_back")
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An intent with no extras, a missing flag or a false flag leaves the default
        // non-Islamic flow.
        if (intent.extras?.containsKey("isFABIslamic") == true) {
            val bundle = intent.extras?.getBoolean("isFABIslamic") as Boolean
            if (bundle) {
                isFABIslamicFlow = true
            }
        }
        // The observers are bound to this activity's lifecycle, so they only receive values while
        // it is at least started.
        viewModel = ViewModelProviders.of(this).get(LandingScreenViewModel::class.java)

        viewModel.apply {
            showLoading.observe(this@LandingScreenActivity, Observer {
                this@LandingScreenActivity.showProgresDialog()
            })
            dismissLoading.observe(this@LandingScreenActivity, Observer {
                this@LandingScreenActivity.hideProgressDialog()
            })
            showError.observe(this@LandingScreenActivity, Observer {
                this@LandingScreenActivity.showError(it)
            })
            startOnBoardingJourney.observe(this@LandingScreenActivity, Observer {
                startJourney()
            })
        }
        // Must follow the flag parsing above, since getLayout picks the layout from that flag.
        setContentView(getLayout())
        toolbar = findViewById(R.id.toolbar)
        setupToolbar(toolbar, R.menu.menu_bar)
        setToolBarTitle("")
        enableBackNavigation()
        hideCloseIcon()

        // A cached "static_data" entry lets the journey start at once: setting
        // startOnBoardingJourney notifies the observer registered above, which calls startJourney.
        // Without that entry, only fetchCommonData is called here.
        findViewById<View>(R.id.onboarding_button).setOnClickListener {
            if (AppCache.getValueOfAppCache("static_data") == null)
                viewModel.fetchCommonData()
            else
                viewModel.startOnBoardingJourney.value = 1
            if (isFABIslamicFlow) {
                GoogleAnalyticTracker.logClickEvent("Islamic_Introduction_apply_click")
            } else
                GoogleAnalyticTracker.logClickEvent("userApply_click_apply")

        }

        // Mirror the background image for the right-to-left Arabic layout.
        if (FABSharedPref.getString(FABSharedPref.KEY_SHARED_LANGUAGE, "en") == "ar") {
            findViewById<ImageView>(R.id.iv_semi_circle_background_landing).scaleX = -1F
        }

        // These views are looked up whichever layout was inflated, so both layouts must contain
        // these IDs.
        val pbTextView: PbTextView = findViewById(R.id.pb_id_promo_description)
        pbTextView.text = getDescriptionTitle()
        val pbTextView1: PbTextView = findViewById(R.id.pb_id_promo_eligibility_title)
        pbTextView1.text = getEligibility()

        // The bullet must be assigned before the fill method runs, because both fill methods read
        // it; each variant uses its own bullet colour.
        when {
            isFABIslamicFlow -> {
                stringBulletPoint = "<font color = #4e5f74>&#8226; </font>"
                updateUIForFabIslamic()
                GoogleAnalyticTracker.logScreenName("Islamic_Introduction_view", "Islamic Introduction Screen")
            }
            else -> {
                stringBulletPoint = "<font color = #636466>&#8226; </font>"
                updateUIForOtherJourneys()
            }
        }
    }

    /**
     * Forwards the flag under the same "isFABIslamic" key that onCreate reads, so the next screen
     * can keep the same flow.
     */
    open fun startJourney() {
        val bundle = Bundle()
        bundle.putBoolean("isFABIslamic", isFABIslamicFlow)
        Router.CUSTOMER_ONBOARDING.navigateToActivity(
            activity = this,
            bundle = bundle
        )
    }
}
