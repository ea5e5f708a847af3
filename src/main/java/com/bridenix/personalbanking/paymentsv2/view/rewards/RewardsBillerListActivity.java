/*
 * Shows the payment biller list for a rewards flow and sends the chosen biller to one of three
 * payment screens. BillerListFragment reports selections, list updates and connection-type
 * requests back through its listener. Etisalat or DU billers that are not payment type 2 first
 * open a connection-type picker, and the result continues in onActivityResult. Utility billers
 * first fetch a balance through the presenter, and onSuccess then navigates using the stored
 * selection. The edit button keeps delete mode in step between this activity and the fragment. A
 * local "payment_billers_update" broadcast, registered in onCreate and removed in onDestroy, makes
 * the fragment refetch billers.
 */
package com.bridenix.personalbanking.paymentsv2.view.rewards;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.builders.AbstractActivity;
import com.bridenix.personalbanking.common.builders.Router;
import com.bridenix.personalbanking.common.builders.VipConfigurator;
import com.bridenix.personalbanking.common.helpers.CommonUtils;
import com.bridenix.personalbanking.common.listener.APIResponseListener;
import com.bridenix.personalbanking.common.widgets.PbButton;
import com.bridenix.personalbanking.common.widgets.PbTextView;
import com.bridenix.personalbanking.models.APIResponse;
import com.bridenix.personalbanking.models.ErrorInfo;
import com.bridenix.personalbanking.models.beneficiary.Biller;
import com.bridenix.personalbanking.models.enums.BillerTypes;
import com.bridenix.personalbanking.models.enums.TemplateId;
import com.bridenix.personalbanking.models.paymentNtransfers.requests.FetchBalanceForPaymentRequest;
import com.bridenix.personalbanking.payments.beans.AddPaymentBean;
import com.bridenix.personalbanking.payments.beans.MarkerUtilityInterface;
import com.bridenix.personalbanking.payments.beans.PayUtilityBean;
import com.bridenix.personalbanking.payments.beans.ServiceProviderBean;
import com.bridenix.personalbanking.payments.interactor.PaymentInteractor;
import com.bridenix.personalbanking.payments.presenter.PaymentPresenter;
import com.bridenix.personalbanking.payments.utils.ServiceProviderFactory;
import com.bridenix.personalbanking.payments.views.BillerListFragment;
import com.bridenix.personalbanking.payments.views.FABPaymentConnectionTypeSelectionActivity;

/**
 * Acts as the fragment's callback target and as the presenter's API response listener, so both the
 * selection events and the balance-fetch results arrive here.
 */
public class RewardsBillerListActivity extends AbstractActivity implements BillerListFragment.BillerListListener, APIResponseListener {

    private BillerListFragment mBillerListFragment;
    /**
     * Mirrors the fragment's delete mode. The edit button flips it, and onResume and
     * onBillerListUpdate reset it to false.
     */
    private boolean isInDeleteMode;
    private PbTextView mTextViewName;
    /**
     * Used as the request code when starting the connection-type picker, and matched against
     * requestCode in onActivityResult.
     */
    private static final int CONNECTION_TYPE_RESULT_CODE = 103;
    /**
     * Holds the provider between launching the picker and receiving its result. onActivityResult
     * only navigates when this is non-null.
     */
    private ServiceProviderBean mServiceProviderBean;

    private PbButton btnEditPayment;

    @Override
    public boolean isUplift() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful returns from the picker continue. A missing "template_id" extra gives
        // template 0.
        if (resultCode == RESULT_OK) {
            if (requestCode == CONNECTION_TYPE_RESULT_CODE) {
                int templateId = data.getIntExtra("template_id", 0);
                if (mServiceProviderBean != null) {
                    mServiceProviderBean.setTemplateId(templateId);
                    // Uses the bean's own title as the biller name here, not the name from the
                    // original selection.
                    navigateToNextScreen(mServiceProviderBean, mServiceProviderBean.getTitle());
                }
            }
        }
    }

    @Override
    public void onBillerListUpdate() {
        // If payments are not set up, delete mode is forced off before the title is shown.
        if (!CommonUtils.isPaymentSetup()) {
            isInDeleteMode = false;
            toggleDeleteMode(isInDeleteMode);
        }
        mTextViewName.setText(getString(R.string.reward_payment_bill));
        mTextViewName.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBillerSelection(final MarkerUtilityInterface mui, final String billerName) {
        // Picks a path by bean type: AddPaymentBean, then ServiceProviderBean, and anything else
        // is treated as a PayUtilityBean.
        if (mui instanceof AddPaymentBean) {
            final BillerTypes billerType = BillerTypes.getBillerType(billerName);
            // Only ETISALAT and DU get connection-type handling. Every other AddPaymentBean goes
            // straight to the add-new-payment screen.
            if (billerType == BillerTypes.ETISALAT || billerType == BillerTypes.DU) {
                final AddPaymentBean bean = (AddPaymentBean) mui;
                mServiceProviderBean = ServiceProviderFactory.getServiceProvider(billerName);
                // Payment type 2 skips the picker and uses the postpaid template. For example, DU
                // with type 2 gets DU_POSTPAID.ordinal(), and since the provider's payment type is
                // 2, navigateToNextScreen routes to ADD_AUTOMATIC_PAYMENT.
                if (bean.getPaymentType() == 2) {
                    mServiceProviderBean.setPaymentType(2);
                    switch (billerType) {
                        case ETISALAT:
                            mServiceProviderBean.setTemplateId(TemplateId.ETISALAT_POSTPAID.ordinal());
                            break;
                        case DU:
                            mServiceProviderBean.setTemplateId(TemplateId.DU_POSTPAID.ordinal());
                            break;
                    }
                    navigateToNextScreen(mServiceProviderBean, billerName);
                } else {
                    // Other payment types need a connection type chosen first. The flow resumes in
                    // onActivityResult with the returned template id.
                    final Intent intent = new Intent(this, FABPaymentConnectionTypeSelectionActivity.class);
                    intent.putExtra("service_provider", billerName);
                    startActivityForResult(intent, CONNECTION_TYPE_RESULT_CODE);
                }
            } else {
                navigateToNextScreen(mui, billerName);
            }
        } else if (mui instanceof ServiceProviderBean) {
            navigateToNextScreen(mui, billerName);
        } else {
            // The selection is kept in fields because navigation happens later, in onSuccess,
            // after the asynchronous balance fetch.
            this.selectedBiller = mui;
            this.selectedBillerName = billerName;
            final PayUtilityBean payUtilityBean = (PayUtilityBean) mui;
            fetchDueAmount(payUtilityBean.getBiller());
        }
    }

    @Override
    public void onConnectionTypeSelection(ServiceProviderBean serviceProvider, String s) {
        mServiceProviderBean = ServiceProviderFactory.getServiceProvider(s);
        final Intent intent = new Intent(this, FABPaymentConnectionTypeSelectionActivity.class);
        intent.putExtra("service_provider", s);
        startActivityForResult(intent, CONNECTION_TYPE_RESULT_CODE);
    }

    /**
     * Set only on the PayUtilityBean path and read back in onSuccess.
     */
    private MarkerUtilityInterface selectedBiller;
    private String selectedBillerName;

    private void fetchDueAmount(final Biller biller) {
        // Configures the presenter and interactor on every call, before getPresenter and
        // getInteractor are read. The listener is then set so the results come back to onSuccess
        // or onError.
        VipConfigurator.configure(this, PaymentPresenter.class, PaymentInteractor.class);
        PaymentPresenter presenter = (PaymentPresenter) getPresenter();
        PaymentInteractor interactor = (PaymentInteractor) getInteractor();
        presenter.setApiResponseListener(this);

        // The agency comes from the biller's name and the template from the biller's stored
        // template id.
        BillerTypes billerType = BillerTypes.getBillerType(biller.getBillerName());
        TemplateId templateId = TemplateId.getTemplateId(biller.getTemplateId());
        FetchBalanceForPaymentRequest fetchBalance = new FetchBalanceForPaymentRequest();
        fetchBalance.setAgency(BillerTypes.getBillerType(biller.getBillerName()));
        fetchBalance.setTemplateId(templateId);
        fetchBalance.setConsumerNo(biller.getConsumerNo());
        // The Salik PIN is sent only for SALIK billers. Other agencies send only the consumer
        // number and template.
        if (billerType == BillerTypes.SALIK) {
            fetchBalance.setSalikPinNo(biller.getSalikPinNo());
        }
        // The interactor issues the balance request, and the presenter evaluates it and reports to
        // this activity.
        presenter.evaluateFetchBalance(interactor.fetchBalance(fetchBalance));
    }

    @Override
    public void onSuccess(APIResponse responseBean) {
        navigateToNextScreen(this.selectedBiller, this.selectedBillerName);
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        // When the helper shows a maintenance or connectivity dialog and returns true, the generic
        // error is not shown as well.
        if (!getSystemMaintenaceOrInternetErrDialog(errorInfo,null))
            showError(errorInfo);
    }

    /**
     * Forwards this activity's incoming intent extras to the next screen, adding the bean under a
     * key that depends on the route.
     */
    private void navigateToNextScreen(MarkerUtilityInterface mui, String billerName) {
        Bundle bundle;
        if (mui instanceof ServiceProviderBean) {
            ServiceProviderBean serviceProviderBean = (ServiceProviderBean) mui;
            // Payment type 2 means automatic payment, using the key "service.automatic.provider".
            // Any other type uses "service.provider" and goes to ADD_NEW_PAYMENT.
            if (serviceProviderBean.getPaymentType() == 2) {
                bundle = getIntent().getExtras();
                bundle.putParcelable("service.automatic.provider", serviceProviderBean);
                Router.ADD_AUTOMATIC_PAYMENT.navigateToActivity(this, bundle);
            } else {
                bundle = getIntent().getExtras();
                bundle.putParcelable("service.provider", serviceProviderBean);
                Router.ADD_NEW_PAYMENT.navigateToActivity(this, bundle);
            }

        } else if (mui instanceof AddPaymentBean) {
            // An AddPaymentBean passes the incoming extras through unchanged.
            bundle = getIntent().getExtras();
            Router.ADD_NEW_PAYMENT.navigateToActivity(this, bundle);
        } else if (mui instanceof PayUtilityBean) {
            bundle = getIntent().getExtras();
            // The consumer bean is added only when extras exist, but navigation to UTILITY_PAYMENT
            // happens either way. Bean types not matched here cause no navigation.
            if (bundle != null) {
                bundle.putParcelable("consumer.number", (PayUtilityBean) mui);
            }
            Router.UTILITY_PAYMENT.navigateToActivity(this, bundle);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rewards_flow);

        mTextViewName = findViewById(R.id.tvTitle);
        getIntent().getStringExtra("service_provider");
        final Toolbar toolbar = findViewById(R.id.toolbar_emiten);
        setupToolbar(toolbar, 2131623943, getString(R.string.payments_bills_and_payments));
        setToolBarTitle(getString(R.string.pay_bills));
        enableBackNavigation();
        isInDeleteMode = false;
        // The fragment is told to hide automatic payments. The listener is set before pushing, so
        // callbacks reach this activity.
        final Bundle arguments = new Bundle();
        arguments.putBoolean("show_automatic_payments", false);
        mBillerListFragment = new BillerListFragment();
        mBillerListFragment.setBillerListListener(this);
        mBillerListFragment.setArguments(arguments);
        pushFragment(mBillerListFragment);

        btnEditPayment = findViewById(R.id.btnBillerPayment);
        btnEditPayment.setVisibility(View.VISIBLE);
        btnEditPayment.setText(getString(R.string.edit_bills));

        // Each tap requests the opposite of the current delete mode.
        btnEditPayment.setOnClickListener((view) -> toggleDeleteMode(!isInDeleteMode));
        registerForBillerListUpdateBroadcast();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterForBillerListUpdateBroadcast();
    }

    /**
     * Keeps the field, the button label and the fragment's delete mode together. The button reads
     * "cancel" while deleting.
     */
    private void toggleDeleteMode(boolean isDeleteMode) {
        isInDeleteMode = isDeleteMode;
        btnEditPayment.setText(getString(isDeleteMode ? R.string.cancel : 2131953529));
        // The fragment is only updated when it exists.
        if (mBillerListFragment != null) {
            mBillerListFragment.setDeleteMode(isDeleteMode);
        }
    }

    private void registerForBillerListUpdateBroadcast() {
        IntentFilter intentFilter = new IntentFilter("payment_billers_update");
        LocalBroadcastManager.getInstance(this).registerReceiver(mBillerListUpdateReceiver, intentFilter);
    }

    /**
     * Any "payment_billers_update" broadcast received while the activity is registered makes the
     * fragment reload its billers.
     */
    private BroadcastReceiver mBillerListUpdateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mBillerListFragment.fetchBillers();
        }
    };

    private void unregisterForBillerListUpdateBroadcast() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBillerListUpdateReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to this screen always leaves delete mode.
        if (isInDeleteMode) {
            toggleDeleteMode(false);
        }
    }
}
