/*
 * Shows the profile and KYC screen: it hosts KYCPersonalDetailsFragment, displays the cached
 * user's name and initials, and offers a refer-and-earn entry. onCreate reads the redirection
 * targets and supplementary-card KYC statuses from the intent, and public getters and setters
 * expose them along with an Emirates ID number. The documents section is built only after
 * visiblePersonalDetailsTitle is called. visibleDocumentsTitle then depends on that title being
 * visible and on the user's kycAddressUpload flag. Both fragments are committed and executed at
 * once, so they are attached before the calling method returns.
 */
package com.bridenix.personalbanking.personaldetails.views;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.analytics.appsflyer.AppsFlyerAnalyticsTracker;
import com.bridenix.personalbanking.analytics.google.GoogleAnalyticTracker;
import com.bridenix.personalbanking.common.builders.AbstractActivity;
import com.bridenix.personalbanking.common.builders.Router;
import com.bridenix.personalbanking.common.helpers.AppCache;
import com.bridenix.personalbanking.common.helpers.CommonUtils;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;
import com.bridenix.personalbanking.common.helpers.PbLogger;
import com.bridenix.personalbanking.common.helpers.ProductEligibilityType;
import com.bridenix.personalbanking.common.helpers.ThemeUtils;
import com.bridenix.personalbanking.common.views.staytuned.StayTunedActivity;
import com.bridenix.personalbanking.common.widgets.CustomNestedScrollView;
import com.bridenix.personalbanking.common.widgets.PbTextView;
import com.bridenix.personalbanking.home.utils.AppsFlyerEventUtils;
import com.bridenix.personalbanking.models.StayTunedDataModel;
import com.bridenix.personalbanking.models.customer.UserDetails;
import com.bridenix.personalbanking.models.producteligibility.response.ProductEligibility;
import com.bridenix.personalbanking.models.suppcard.SuppCardKYCStatuses;
import com.bridenix.personalbanking.product_tagging.EventTracker;

public class KYCPersonalDetailsActivity extends AbstractActivity {

    public static final String EMAIL_PREFERENCES = "email_preferences";

    public static final Integer KYC_UPLOAD_CODE = 1000;
    private CustomNestedScrollView nestedScrollView;
    private PbTextView personalDetailsTitle, documentsTitle;
    private View documentsContainer;
    private UserDetails userDetails;
    /**
     * Read from the intent in onCreate. It stays null when the extra is absent.
     */
    private String fabSecurityRoute = null;

    private SuppCardKYCStatuses suppCardKYCStatuses = null;
    /**
     * Never read from the intent here. It changes only through setEmiratesIdNumber.
     */
    private String emiratesIdNumber = null;

    public String getFabSecurityRedirectionRoute() {
        return fabSecurityRoute;
    }

    public SuppCardKYCStatuses getSuppCardKYCStatuses() {
        return suppCardKYCStatuses;
    }

    public String getEmiratesIdNumber() {
        return emiratesIdNumber;
    }

    public void setEmiratesIdNumber(String emiratesIdNumber) {
        this.emiratesIdNumber = emiratesIdNumber;
    }

    public void setSuppCardKYCStatuses(SuppCardKYCStatuses suppCardKYCStatuses) {
        this.suppCardKYCStatuses = suppCardKYCStatuses;
    }

    public String getDestination() {
        return destination;
    }

    @Override
    public boolean isUplift() {
        return true;
    }

    private String destination;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView, so the inflated layout
        // uses it.
        setTheme(ThemeUtils.getTheme());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kyc_personal_details);
        // Each of these extras is null when the intent does not carry it.
        destination = getIntent().getStringExtra("REDIRECTION_TARGET");
        fabSecurityRoute = getIntent().getStringExtra("FABSECURITY_REDIRECTION_TARGET");
        suppCardKYCStatuses = getIntent().getParcelableExtra("SUPP_CARD_KYC_STATUSES");
        final Toolbar toolbar = findViewById(R.id.toolbar_emiten);
        setupToolbar(toolbar, 2131623948, getString(R.string.payments_bills_and_payments));
        nestedScrollView = findViewById(R.id.nestedScrollview);
        personalDetailsTitle = findViewById(R.id.personalDetailsTitle);
        documentsTitle = findViewById(R.id.documentsTitle);
        documentsContainer = findViewById(R.id.documents_container_layout);
        enableBackNavigation();
        hideCloseIcon();
        setToolBarTitle(getString(R.string.kyc_activity_title));

        // Only an Arabic language setting swaps the arrow drawable. Any other value, or no stored
        // value, keeps the layout's default.
        if ("ar".equals(FABSharedPref.getString(FABSharedPref.KEY_SHARED_LANGUAGE, null))) {
            ImageView toolbar_right_arrow = findViewById(R.id.toolbar_right_arrow);
            toolbar_right_arrow.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_right_new));
        }

        // Visibility follows eligibility, but the click listener is attached either way.
        if (isRnEEligible()) {
            findViewById(R.id.tv_refer_and_earn).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.tv_refer_and_earn).setVisibility(View.GONE);
        }

        findViewById(R.id.tv_refer_and_earn).setOnClickListener(v -> {
            GoogleAnalyticTracker.INSTANCE.logClickEvent("button_tap", "screen_name", "Profile", "button_name", "Refer and Earn");
            EventTracker.eventTracker("ReferAndEarn", "entry_point_profile");
            // Minor or staff customers get a stay-tuned screen with a not-eligible message.
            // Everyone else goes to refer-and-earn with an empty bundle.
            if (CommonUtils.isMinorCustomer() || CommonUtils.isStaffUser()) {

                final StayTunedDataModel stayTunedDataModel = new StayTunedDataModel();
                stayTunedDataModel.setToolbarTitle(getResources().getString(R.string.refer_and_earn_title));
                stayTunedDataModel.setImage(R.drawable.ic_stay_tuned_refer_n_earn);
                stayTunedDataModel.setTitle(getResources().getString(R.string.refer_and_earn_not_comp_eligible_title));
                stayTunedDataModel.setSubTitle(getResources().getString(R.string.refer_and_earn_not_comp_eligible_sub_title));

                final Intent intent = new Intent(this, StayTunedActivity.class);
                intent.putExtra("params", stayTunedDataModel);
                Router.STAY_TUNED_ACTIVITY.navigateToActivity(this, intent);
            } else {
                final Bundle bundle = new Bundle();
                Router.REFER_EARN_ACTIVITY.navigateToActivity(this, bundle);
            }
        });

        // executePendingTransactions runs the replace immediately, so the fragment is attached
        // before onCreate continues. commitAllowingStateLoss does not throw if state was already
        // saved.
        final KYCPersonalDetailsFragment fragment = new KYCPersonalDetailsFragment();
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentPersonalDetails, fragment, KYCPersonalDetailsFragment.class.getName());
        transaction.commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
        // Name and initials are filled only when cached user details and a non-empty name exist.
        userDetails = AppCache.INSTANCE.getUserDetails();
        if (userDetails != null) {
            String username = userDetails.name;
            if (username != null && !TextUtils.isEmpty(username.trim())) {
                // The name is trimmed first so a leading space cannot become the first initial.
                // Initials are the first character plus the one after the last space. For example,
                // "ab cd ef" gives "a" + "e", shown as "AE", while a single word "ab" gives "A".
                username = username.trim();
                ((PbTextView) findViewById(R.id.user_name)).setText(username);
                String userInitials = String.valueOf(username.charAt(0));
                final String[] names = username.split(" ");
                if (names.length > 1) {
                    final int index = username.lastIndexOf(' ');
                    userInitials += String.valueOf(username.charAt(index + 1));
                }
                ((PbTextView) findViewById(R.id.initials)).setText(userInitials.toUpperCase());
            }
        }
        // The AppsFlyer event is logged only when the deep-link extra is present and maps to a
        // non-empty event name.
        if (getIntent().getStringExtra("appsflyer_dynamic_link") != null && !AppsFlyerEventUtils.INSTANCE.getDeeplinkEvent(getIntent().getStringExtra("appsflyer_dynamic_link")).isEmpty()) {
            PbLogger.d("AppsFlyer Event", AppsFlyerEventUtils.INSTANCE.getDeeplinkEvent(getIntent().getStringExtra("appsflyer_dynamic_link")));
            AppsFlyerAnalyticsTracker.INSTANCE.logClickEvent(this, AppsFlyerEventUtils.INSTANCE.getDeeplinkEvent(getIntent().getStringExtra("appsflyer_dynamic_link")));
        }
    }

    /**
     * Returns false when no refer-and-earn eligibility record exists.
     */
    public boolean isRnEEligible() {
        ProductEligibility rnEEligibility = CommonUtils.getProductEligibility(ProductEligibilityType.REFER_AND_EARN);
        return rnEEligibility != null ? rnEEligibility.getEligible() : false;
    }

    /**
     * Does nothing unless user details are loaded and the personal details title is visible.
     * Otherwise both the documents title and container follow kycAddressUpload.
     */
    public void visibleDocumentsTitle() {
        if (userDetails != null && personalDetailsTitle.getVisibility() == View.VISIBLE) {
            documentsTitle.setVisibility(userDetails.kycAddressUpload ? View.VISIBLE : View.GONE);
            documentsContainer.setVisibility(userDetails.kycAddressUpload ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Revealing the title and loading the documents fragment together is what lets
     * visibleDocumentsTitle take effect later.
     */
    public void visiblePersonalDetailsTitle() {
        personalDetailsTitle.setVisibility(View.VISIBLE);
        loadDocumentFragment();
    }

    /**
     * Uses the same immediate commit as onCreate, so the documents fragment is in place when this
     * returns.
     */
    private void loadDocumentFragment() {
        final DocumentsFragments fragment = new DocumentsFragments();
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.documents_container_layout, fragment, DocumentsFragments.class.getName());
        transaction.commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
    }

}
