/*
 * Starts the apply-for-a-product journey. onCreate copies intent extras into fields, logs
 * analytics for the NTB and ETB flow names, wires the toolbar close action, and then starts the
 * journey. If no static data is cached, it first requests static data through the login presenter,
 * and onSuccess calls launchProductApply once a FetchStaticDataResponse arrives.
 * launchProductApply branches on the numeric productType: some types push a fragment at once,
 * while others start a request whose outcome returns through onSuccess or onError as
 * APIResponseListener. Each request configures its presenter and interactor classes with
 * VipConfigurator right before reading them back with getPresenter and getInteractor.
 */
package com.bridenix.personalbanking.applynewproduct.views;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.analytics.appsflyer.AppsFlyerAnalyticsTracker;
import com.bridenix.personalbanking.analytics.google.GoogleAnalyticTracker;
import com.bridenix.personalbanking.applynewproduct.applycreditcard.views.ApplyAddCardMemberFragment;
import com.bridenix.personalbanking.applynewproduct.bean.ApplyProductBean;
import com.bridenix.personalbanking.applynewproduct.interactor.ApplyProductInteractor;
import com.bridenix.personalbanking.applynewproduct.presenter.ApplyProductPresenter;
import com.bridenix.personalbanking.applynewproduct.utils.ApplyProductUtil;
import com.bridenix.personalbanking.cards.interactor.CardInteractor;
import com.bridenix.personalbanking.cards.presenter.CardPresenter;
import com.bridenix.personalbanking.cards.views.creditshield.CreditShieldMasterFragment;
import com.bridenix.personalbanking.common.builders.AbstractActivity;
import com.bridenix.personalbanking.common.builders.VipConfigurator;
import com.bridenix.personalbanking.common.helpers.AppCache;
import com.bridenix.personalbanking.common.helpers.CommonUtils;
import com.bridenix.personalbanking.common.helpers.PbLogger;
import com.bridenix.personalbanking.common.helpers.ThemeUtils;
import com.bridenix.personalbanking.common.listener.APIResponseListener;
import com.bridenix.personalbanking.common.listener.YesNoListener;
import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon;
import com.bridenix.personalbanking.home.utils.AppsFlyerEventUtils;
import com.bridenix.personalbanking.login.interactors.LoginInteractor;
import com.bridenix.personalbanking.login.presenters.LoginPresenter;
import com.bridenix.personalbanking.models.APIResponse;
import com.bridenix.personalbanking.models.ErrorDialogModel;
import com.bridenix.personalbanking.models.ErrorInfo;
import com.bridenix.personalbanking.models.bank.response.StaticData;
import com.bridenix.personalbanking.models.content.request.FetchStaticDataRequest;
import com.bridenix.personalbanking.models.content.response.FetchStaticDataResponse;
import com.bridenix.personalbanking.models.enums.DocumentScanJourneyFlow;
import com.bridenix.personalbanking.models.loan.responses.LoanDetail;
import com.bridenix.personalbanking.models.loan.responses.SetupLoanDeferralResponse;
import com.bridenix.personalbanking.utils.CustomAlertDialogWithIconsUtil;

import ia.k_2;

import java.util.ArrayList;

import la.a_2;

public class ApplyNewProductActivity extends AbstractActivity implements APIResponseListener {

    /**
     * Numeric product code taken from the "product_type" extra. It stays 0 when the extra is
     * absent, so both switches take their default path, and launchProductApply goes on to the
     * master fragment.
     */
    private int productType;
    /**
     * Product parcel supplied by the caller. When it is null, launchProductApply derives a product
     * bean from productType instead.
     */
    private ApplyProductBean selectedProduct;
    private String reasonCode;
    private String ntbFlowName;
    private String etbFlowName;
    private StaticData selectedSubProduct;
    private boolean isFromService;
    private String productTypeCode;
    private String originatedFrom;
    private ArrayList<String> productFilter;
    /**
     * Holds the loan-deferral subscription, and onDestroy calls e on it. The static-data and
     * close-menu results go through setDisposable instead.
     */
    private a_2 compositeDisposable = new a_2();
    private ArrayList<String> errorCodesList;
    /**
     * Dialog shown for the close action. The yes/no listener reads this field, so it is assigned
     * before show is called.
     */
    private CustomAlertDialogWithIcon customAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView, so the inflated layout
        // picks it up.
        setTheme(ThemeUtils.getTheme());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_new_product);
        Toolbar topToolbar = findViewById(R.id.toolbar);
        String title = getResources().getString(R.string.apply_new_product_mobile_title);
        setupToolbar(topToolbar, R.menu.product_action_menu, title);
        enableBackNavigation();
        final String TITLE_BLANK = "";
        // Replaces the title just passed to setupToolbar with an empty one. The toolbar shows no
        // title until a branch such as fetchLoanDeferralDetails sets one.
        setToolBarTitle(TITLE_BLANK);
        if (getIntent().getStringExtra("product_type") != null) {
            // Parsed only when present. A non-numeric value makes Integer.parseInt throw
            // NumberFormatException, which ends onCreate.
            productType = Integer.parseInt(getIntent().getStringExtra("product_type"));
        }
        productTypeCode = getIntent().getStringExtra("product_type_code");
        selectedProduct = getIntent().getParcelableExtra("product");
        // Boolean.parseBoolean gives false for null or for anything other than "true" in any case,
        // so a missing extra means the journey did not come from services.
        isFromService = Boolean.parseBoolean(getIntent().getStringExtra("is_from_services"));
        reasonCode = getIntent().getStringExtra("reason_code");
        // These keys are forwarded unchanged to the fragments in launchProductApply and
        // showMasterFragment, so the reading and writing spellings must stay identical.
        ntbFlowName = getIntent().getStringExtra("ntb_fow_name");
        etbFlowName = getIntent().getStringExtra("etb_fow_name");
        selectedSubProduct = getIntent().getParcelableExtra("pil_selected_sub_product");
        originatedFrom = getIntent().getStringExtra("originated_from");
        productFilter = getIntent().getStringArrayListExtra("product_filter");
        errorCodesList = getIntent().getStringArrayListExtra("ERROR_CODES_LIST");
        // The deeplink event is computed up to three times from the same extra. Logging and the
        // AppsFlyer click event happen only when it is non-empty.
        if (getIntent().getStringExtra("appsflyer_dynamic_link") != null && !AppsFlyerEventUtils.INSTANCE.getDeeplinkEvent(getIntent().getStringExtra("appsflyer_dynamic_link")).isEmpty()) {
            PbLogger.d("AppsFlyer Event", AppsFlyerEventUtils.INSTANCE.getDeeplinkEvent(getIntent().getStringExtra("appsflyer_dynamic_link")));
            AppsFlyerAnalyticsTracker.INSTANCE.logClickEvent(this, AppsFlyerEventUtils.INSTANCE.getDeeplinkEvent(getIntent().getStringExtra("appsflyer_dynamic_link")));
        }
        // Both analytics helpers read ntbFlowName and etbFlowName, so they must run after the
        // extras above are copied.
        registerNTBAnalyticsTag();
        registerETBAnalyticsTag();
        // The close action is wired before any fragment is pushed or any request starts, so
        // cancelling works during loading.
        handleCloseClick();
        // A null static-data cache defers the journey until onSuccess receives
        // FetchStaticDataResponse. Otherwise the journey starts at once.
        if(CommonUtils.getAllStaticData() == null)
            fetchStaticData();
        else
            launchProductApply();

    }

    /**
     * Requests static data for the entity "ALL" through the login interactor. The presenter
     * reports back to this activity, and its returned value is kept with setDisposable.
     */
    private void fetchStaticData() {
        VipConfigurator.configure(this, LoginPresenter.class, LoginInteractor.class);
        LoginInteractor loginInteractor = getInteractor();
        FetchStaticDataRequest fetchStaticDataRequest = new FetchStaticDataRequest();
        fetchStaticDataRequest.entityName = "ALL";
        k_2 fetchStaticDataPublisher =
                loginInteractor.getStaticDataPreOrPostLogin(fetchStaticDataRequest);

        LoginPresenter loginPresenter = getPresenter();
        loginPresenter.setApiResponseListener(this);
        setDisposable(loginPresenter.evaluateMasterStaticDataBeforeLogin(fetchStaticDataPublisher, true));

    }

    private void handleCloseClick() {
        if (getMenuToolbarPublisher() != null) {
            // Passes showProcessCancelDialog to the toolbar publisher's E and keeps the result
            // with setDisposable. With no publisher, the close item has no handler.
            setDisposable(getMenuToolbarPublisher().E(menuItem -> showProcessCancelDialog(menuItem)));
        }
    }

    /**
     * The title is chosen from productType before the item id is checked, so the switch runs for
     * every menu item, but only the close item shows the dialog. For example, productType 108
     * picks one of two titles by theme, while an unlisted type such as 101 gets the default title.
     */
    private void showProcessCancelDialog(MenuItem menuItem) throws Exception {
        String title;
        switch (productType) {
            case 106:
                title = getString(2131956360);
                break;
            case 107:
                title = getString(2131956373);
                break;
            case 108:
                title = CommonUtils.isIslamicTheme() ? getString(2131956372) : getString(2131956374);
                break;
            case 110:
                title = getString(2131956380);
                break;
            case 218:
                title = getString(2131956361);
                break;
            case 219:
                title = getString(2131956377);
                break;
            default:
                title = getString(2131956366);
                break;
        }
        if (menuItem.getItemId() == R.id.action_close) {
            // Both answers act only while the dialog is visible. Yes also finishes the activity,
            // but only inside that visibility check.
            customAlertDialog = CustomAlertDialogWithIconsUtil.getProcessCancelDialog(CommonUtils.getViewForProcessCancellation(this, new YesNoListener() {
                @Override
                public void onNoClicked() {
                    if ((customAlertDialog != null) && (customAlertDialog.isVisible())) {
                        customAlertDialog.dismiss();
                    }
                }

                @Override
                public void onYesClicked() {
                    if ((customAlertDialog != null) && (customAlertDialog.isVisible())) {
                        customAlertDialog.dismiss();
                        finish();
                    }
                }
            }, title));
            customAlertDialog.show(ApplyNewProductActivity.this);
        }
    }

    /**
     * Routes on productType: 106 goes to the additional-card fragment, 110 to credit shield, 107
     * to the loan deferral request, and 216 to the credit card list request. 218 and 219 start
     * nothing here. Every other value builds the master fragment from forwarded extras.
     */
    private void launchProductApply() {
        // This bundle is used only by the 110 branch and the master-fragment branch. 106 builds
        // its own bundle, and 107 builds one later in onSuccess.
        Bundle bundle = new Bundle();
        bundle.putInt("product_type", productType);
        bundle.putString("product_type_code", productTypeCode);
        bundle.putBoolean("is_from_services", isFromService);

        String key = null;
        if (productType == 106) {
            fetchSetupAdditionalCardDetails();
        } else if (productType == 110) {
            showCreditShieldFragment(bundle);
        } else if (productType == 107) {
            fetchLoanDeferralDetails();
        } else if (productType != 218 && productType != 219) {
            if (productType == 216) {
                fetchCreditCardsList();
            } else {
                /*Getting selected product*/
                if (selectedProduct != null) {
                    bundle.putParcelable("product", selectedProduct);
                } else {
                    // With no product parcel, the bean is looked up by key, and 104 and 108 share
                    // the loans key. Any other type leaves key null; for example, 152 calls
                    // getProductBean(null).
                    switch (productType) {
                        case 101:
                            key = "PROD_TYPE_ACCOUNT_SAVINGS";
                            break;
                        case 102:
                            key = "PROD_TYPE_CREDIT_CARDS";
                            break;
                        case 103:
                            key = "CRMPRODUCT_DEPOSITS";
                            break;
                        case 104:
                        case 108:
                            key = "PROD_TYPE_LOANS_MORTGAGES";
                            break;
                        case 105:
                            key = "PROD_TYPE_PRIVATE_BANKING";
                            break;
                    }
                    bundle.putParcelable("product", ApplyProductUtil.getProductBean(key));
                }

                // The reason code and the NTB flow name are forwarded for 101, 102, 104, 152 and
                // 153, each only when non-empty. The ETB block below leaves out 104, whose ETB
                // flow name is handled in showMasterFragment.
                if (((productType == 102) || (productType == 101) || (productType == 104) || (productType == 152) || (productType == 153)) && !TextUtils.isEmpty(reasonCode)) {
                    bundle.putString("reason_code", reasonCode);
                }
                if (((productType == 102) || (productType == 101) || (productType == 104) || (productType == 152) || (productType == 153)) && !TextUtils.isEmpty(ntbFlowName)) {
                    bundle.putString("ntb_fow_name", ntbFlowName);
                }
                if (((productType == 102) || (productType == 101) || (productType == 152) || (productType == 153)) && (!TextUtils.isEmpty(etbFlowName))) {
                    // product_filter is put even when that list is null, because only etbFlowName
                    // is tested.
                    bundle.putStringArrayList("product_filter", productFilter);
                    bundle.putString("etb_fow_name", etbFlowName);
                }
                // originated_from follows any non-empty ETB flow name, whatever the product type.
                if (!TextUtils.isEmpty(etbFlowName)) {
                    bundle.putString("originated_from", originatedFrom);
                }
                // The error-code list is forwarded only when it holds at least one entry.
                if(errorCodesList != null && !errorCodesList.isEmpty()){
                    bundle.putStringArrayList("ERROR_CODES_LIST", errorCodesList);
                }
                showMasterFragment(bundle);
            }
        }
    }

    /**
     * Sets up the card presenter and interactor and hands the credit card fetch to the presenter,
     * with this activity as listener.
     */
    private void fetchCreditCardsList() {
        VipConfigurator.configure(this, CardPresenter.class, CardInteractor.class);
        CardPresenter presenter = getPresenter();
        presenter.setApiResponseListener(this);
        CardInteractor interactor = getInteractor();
        presenter.evaluateGetCreditCardsList(interactor.fetchCreditCards());
    }

    private void fetchLoanDeferralDetails() {
        VipConfigurator.configure(this, ApplyProductPresenter.class,
                ApplyProductInteractor.class);
        ApplyProductPresenter presenter = getPresenter();
        presenter.setApiResponseListener(this);
        // The deferral screen title depends on the theme and is set before the request starts.
        setToolBarTitle(CommonUtils.isIslamicTheme() ? getString(2131954062) : getString(2131955019));
        ApplyProductInteractor interactor = getInteractor();
        final k_2 fetchSetupLoanDeferralResponse = interactor.setupLoanDeferral();
        // The presenter's result goes into compositeDisposable, so onDestroy's call to e covers
        // it. The response arrives in onSuccess as SetupLoanDeferralResponse.
        compositeDisposable.c(presenter.setupLoanDeferral(fetchSetupLoanDeferralResponse));
    }

    /**
     * Builds a fresh bundle holding only the product type and the services flag, re-parsed from
     * the intent, so product_type_code is not forwarded for 106.
     */
    private void fetchSetupAdditionalCardDetails() {
        Bundle bundle = new Bundle();
        bundle.putInt("product_type", productType);
        bundle.putBoolean("is_from_services", Boolean.parseBoolean(getIntent().getStringExtra("is_from_services")));
        showAdditionalCardOptionsFragment(bundle);
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        // recall_dashboard_api is flagged for every error, before the dialog is shown.
        AppCache.INSTANCE.addToAppCache("recall_dashboard_api", true);
        ErrorDialogModel errorDialogModel = new ErrorDialogModel(getString(R.string.error_code), getString(R.string.generic_error), getString(2131952314));
        // LOAN_DEFERRAL_INPROGRESS, in any case, replaces the default title of the generic model.
        // The message and the other strings stay the same.
        if("LOAN_DEFERRAL_INPROGRESS".equalsIgnoreCase(errorInfo.getCode())) {
            errorDialogModel.setTitle(getString(R.string.in_progress_request_title));
        }
        // The first listener goes back with onBackPressed, and the second returns to the home
        // screen.
        showError(errorInfo, errorDialogModel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backToHome(ApplyNewProductActivity.this);
            }
        });
    }

    @Override
    public void onSuccess(APIResponse apiResponse) {
        // A deferral setup response opens the deferral fragment with a freshly built bundle. A
        // static data response resumes the launch deferred by onCreate. Any other response shows
        // an error with an empty code.
        if (apiResponse instanceof SetupLoanDeferralResponse) {
            Bundle bundle = new Bundle();
            bundle.putInt("product_type", productType);
            bundle.putBoolean("is_from_services", Boolean.parseBoolean(getIntent().getStringExtra("is_from_services")));
            showLoanDeferralMasterFragment(bundle, (SetupLoanDeferralResponse) apiResponse);
        }else if(apiResponse instanceof FetchStaticDataResponse){
            launchProductApply();
        }else{
            showError(new ErrorInfo("", getString(2131956933)));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The toolbar colour is reset to black after super.onDestroy. compositeDisposable is never
        // reassigned in this class, so the null check always passes.
        setToolbarColor(R.color.black);
        if (compositeDisposable != null) {
            compositeDisposable.e();
        }
    }

    private void showLoanDeferralMasterFragment(Bundle bundle, SetupLoanDeferralResponse setupLoanDeferralResponse) {
        // The loan comes from the "Loan_details" extra and may be null. The response and the loan
        // go in through setters, and the bundle goes in as arguments.
        LoanDetail selectedLoanFromIntent = getIntent().getParcelableExtra("Loan_details");
        ApplyNewProductMasterFragment newFragment = new ApplyNewProductMasterFragment();
        newFragment.setSetupLoanDeferralResponse(setupLoanDeferralResponse);
        newFragment.setSelectedLoan(selectedLoanFromIntent);
        newFragment.setArguments(bundle);
        pushFragment(newFragment);
    }

    private void showMasterFragment(Bundle bundle) {
        ApplyNewProductMasterFragment newFragment = new ApplyNewProductMasterFragment();
        // Only for 104: ETB_CASA_AND_PIL is tested first, then NTB_CASA_AND_PIL, and each copies
        // its flow name and, when present, the selected sub product. For example, with productType
        // 104 and etbFlowName equal to ETB_CASA_AND_PIL, this adds etb_fow_name, while any
        // non-empty ntb_fow_name is already in the bundle from launchProductApply.
        if ((productType == 104)&& (!TextUtils.isEmpty(etbFlowName) && etbFlowName.equals(DocumentScanJourneyFlow.ETB_CASA_AND_PIL.name()))) {
            bundle.putString("etb_fow_name", this.etbFlowName);
            if (selectedSubProduct != null) {
                newFragment.setSelectedSubProduct(selectedSubProduct);
            }
        } else if((productType == 104)&& (!TextUtils.isEmpty(ntbFlowName)) && ntbFlowName.equals(DocumentScanJourneyFlow.NTB_CASA_AND_PIL.name())) {
            bundle.putString("ntb_fow_name", this.ntbFlowName);
            if (selectedSubProduct != null) {
                newFragment.setSelectedSubProduct(selectedSubProduct);
            }
        }
        newFragment.setArguments(bundle);
        pushFragment(newFragment);
    }

    private void showCreditShieldFragment(Bundle bundle) {
        CreditShieldMasterFragment newFragment = new CreditShieldMasterFragment();
        newFragment.setArguments(bundle);
        // Unlike the other fragment pushes, this one passes true as the first argument of
        // pushFragment.
        pushFragment(true, newFragment);
    }

    private void showAdditionalCardOptionsFragment(Bundle bundle) {
        ApplyAddCardMemberFragment newFragment = new ApplyAddCardMemberFragment();
        newFragment.setArguments(bundle);
        pushFragment(newFragment);
    }

    // method for registering NTB analytics tagging
    private void registerNTBAnalyticsTag() {

        // Names are matched against toString, case-sensitively. NTB_CASA_AND_PIL_ISL logs only to
        // AppsFlyer. Any other non-null name falls to the combined casa cc screen, logged only to
        // Google Analytics, and a null name logs nothing.
        if (ntbFlowName != null) {
            if (ntbFlowName.equals(DocumentScanJourneyFlow.NTB_CASA.toString())) {
                AppsFlyerAnalyticsTracker.INSTANCE.logClickEvent(getApplicationContext(), "casa_ntb_lead_generation_view");
                GoogleAnalyticTracker.INSTANCE.logScreenName("casa_ntb_lead_generation_view", "Casa ntb lead generation screen");

            } else if (ntbFlowName.equals(DocumentScanJourneyFlow.NTB_CC.toString())) {
                AppsFlyerAnalyticsTracker.INSTANCE.logClickEvent(getApplicationContext(), "cc_ntb_lead_generation_view");
                GoogleAnalyticTracker.INSTANCE.logScreenName("cc_ntb_lead_generation_view", "cc ntb lead generation screen");

            } else if (ntbFlowName.equals(DocumentScanJourneyFlow.NTB_CASA_AND_PIL.toString())) {
                GoogleAnalyticTracker.INSTANCE.logScreenName("ntb_casa_pl_lead_generation_view" ,"ntb casa pl lead generation view screen");
                AppsFlyerAnalyticsTracker.INSTANCE.logClickEvent(getApplicationContext(), "ntb_casa_pl_lead_generation_view");
            } else if (ntbFlowName.equals(DocumentScanJourneyFlow.NTB_CASA_AND_PIL_ISL.toString())) {
                AppsFlyerAnalyticsTracker.INSTANCE.logClickEvent(getApplicationContext(), "ntb_isl_pl_lead_generation_view");
            } else {
                GoogleAnalyticTracker.INSTANCE.logScreenName("casa_cc_ntb_lead_generation_view" ,"Casa cc ntb lead generation screen");
            }
        }
    }

    // method for registering ETB analytics tagging
    private void registerETBAnalyticsTag() {
        // Names are matched against name(), ignoring case. SELF_SERVICE_CC_ETB returns without
        // logging, ETB_CASA logs only to Google Analytics, and unmatched names log nothing.
        if (!TextUtils.isEmpty(etbFlowName)) {
            if(DocumentScanJourneyFlow.SELF_SERVICE_CC_ETB.name().equalsIgnoreCase(etbFlowName)) {
                return;

            }else if(DocumentScanJourneyFlow.ETB_CASA.name().equalsIgnoreCase(etbFlowName)) {
                GoogleAnalyticTracker.INSTANCE.logScreenName("casa_etb_lead_generation_view", "casa etb lead generation screen");

            }else if(DocumentScanJourneyFlow.ETB_CASA_AND_PIL.name().equalsIgnoreCase(etbFlowName)) {
                GoogleAnalyticTracker.INSTANCE.logScreenName("etb_casa_pl_lead_generation_view", "etb casa pl lead generation screen");
                AppsFlyerAnalyticsTracker.INSTANCE.logClickEvent(this, "etb_casa_pl_lead_generation_view");
            }
        }
    }

}
