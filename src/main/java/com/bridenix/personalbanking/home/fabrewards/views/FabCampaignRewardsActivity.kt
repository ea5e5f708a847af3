/*
 * Shows a rewards campaign screen with a fixed three-item bullet list, a close icon, a terms link
 * and a redirect button. The redirect button opens a confirmation bottom sheet, and confirming
 * opens a vendor URL in an external app. onCreate builds the view model from the launching
 * intent's notification id and observes its redirection URL. A non-empty URL is kept in vendorUrl
 * for the dialog, while null or empty closes the screen. Both the dialog and the terms link go
 * through openWebPageInBrowser, which fires an ACTION_VIEW intent.
 */
package com.bridenix.personalbanking.home.fabrewards.views

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.common.helpers.PbLogger
import com.bridenix.personalbanking.common.widgets.CustomBottomSheetDialog
import com.bridenix.personalbanking.common.widgets.PbButton
import com.bridenix.personalbanking.common.widgets.PbTextView
import com.bridenix.personalbanking.home.fabrewards.adapter.RewardsCampaignInformationAdapter
import com.bridenix.personalbanking.home.fabrewards.viewmodel.FabCampaignRewardsViewModel

class FabCampaignRewardsActivity : NavigationComponentActivity() {

    private lateinit var rvRewardsPoints: RecyclerView
    private lateinit var buttonRedirect: PbButton
    private lateinit var viewModel: FabCampaignRewardsViewModel
    private lateinit var ivCross: ImageView
    private lateinit var termsAndConditions: PbTextView
    /**
     * Only the redirectionUrl observer in onCreate writes this, and the confirm button reads it;
     * it stays null until the view model posts a non-empty URL.
     */
    var vendorUrl: String? = null

    /**
     * Returns the three bullet strings in resource order 1, 2, 3, which is the order the adapter
     * lists them in.
     */
    private fun getRewardsInformationList(): List<String> {
        val rewardsPointsInformation = mutableListOf<String>()
        rewardsPointsInformation.add(getString(R.string.fab_reward_campaign_bullet_point_1))
        rewardsPointsInformation.add(getString(R.string.fab_reward_campaign_bullet_point_2))
        rewardsPointsInformation.add(getString(R.string.fab_reward_campaign_bullet_point_3))
        return rewardsPointsInformation
    }

    private fun openWebPageInBrowser(url: String?) {
        val context = this
        var urlString = url?:""
        // Hands the URI to whatever app handles ACTION_VIEW; when no app is installed for it, the
        // ActivityNotFoundException is caught and only logged, so the screen stays open.
        try {
            val webPage: Uri = Uri.parse(urlString)
            PbLogger.d("Redirection URL", url?:"")
            val intent = Intent(Intent.ACTION_VIEW, webPage)
            context.startActivity(intent)
        }catch (ex:ActivityNotFoundException){
            PbLogger.d("openWebPageInBrowser ActivityNotFoundException",url?:"")
        }

    }

    private fun promptUserForConfirmation() {
        val customBottomSheetDialog = CustomBottomSheetDialog()
        val layoutInflater = LayoutInflater.from(this)
        // The container view is passed only for layout parameters; attachToRoot is false because
        // the view is given to the bottom sheet rather than added to the screen.
        val mBottomSheetDialogView =
            layoutInflater.inflate(
                R.layout.fab_reward_campaign_dialog,
                binding?.root?.findViewById(R.id.container),
                false,
            )

        mBottomSheetDialogView?.apply {
            findViewById<PbButton>(R.id.pb_button_open_browser).setOnClickListener {
                // Uses vendorUrl as it stands at tap time, then dismisses the sheet whether or not
                // an app opened.
                openWebPageInBrowser(vendorUrl)
                customBottomSheetDialog.dismiss()
            }
            findViewById<PbTextView>(R.id.pb_button_cancel).setOnClickListener {
                customBottomSheetDialog.dismiss()
            }
        }

        customBottomSheetDialog.setCustomView(mBottomSheetDialogView)
        customBottomSheetDialog.setRoundCornerTheme(true)
        pushSelectFullScreenDialog(customBottomSheetDialog)
    }

    fun getViewModelObject(): FabCampaignRewardsViewModel {
        // Replaces the viewModel field on every call; when the notification id extra is absent,
        // null is passed to the view model.
        viewModel = FabCampaignRewardsViewModel(intent.getStringExtra("notification.notificationId"))
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fab_campaign_rewards)

        getViewModelObject()

        rvRewardsPoints = findViewById(R.id.rv_rewards_points_information)
        buttonRedirect = findViewById(R.id.button_redirect_fab_rewards_fab)
        ivCross = findViewById(R.id.iv_layer_cross_fab_campaign)
        termsAndConditions = findViewById(R.id.campaign_page_fab_rewards_terms_and_conditions)

        // A null or empty URL finishes the activity, so the screen stays up only when there is a
        // redirect target.
        viewModel.redirectionUrl.observe(this) { url ->
            if (!url.isNullOrEmpty()) {
                vendorUrl = url
            } else {
                finish()
            }
        }

        val layoutManager =
            LinearLayoutManager(this)
        // With nested scrolling off, the list scrolls together with its parent layout instead of
        // on its own.
        rvRewardsPoints.isNestedScrollingEnabled = false
        rvRewardsPoints.layoutManager = layoutManager
        val adapter = RewardsCampaignInformationAdapter(getRewardsInformationList())
        rvRewardsPoints.adapter = adapter

        buttonRedirect.setOnClickListener {
            promptUserForConfirmation()
        }

        ivCross.setOnClickListener {
            finish()
        }

        termsAndConditions.setOnClickListener {
            // Compares the app language code ignoring case, so "ar" or "AR" opens the Arabic terms
            // document and any other value opens the English one.
            if("ar".equals(getmAppLanguage(), ignoreCase = true))
                openWebPageInBrowser("https://www.bank.example/-/media/group/home/personal/cards/terms-and-conditions-pdfs/rewards-programme/rewards-terms-and-conditions-ar.pdf?view=1")
            else
                openWebPageInBrowser("https://www.bank.example/-/media/group/home/personal/cards/terms-and-conditions-pdfs/rewards-programme/rewards-terms-and-conditions-en.pdf?view=1 ")
        }
    }
}
