/*
 * Container for the credit shield flow. onCreate reads a card number from the "carddetails" extra,
 * passes it to a CreditShieldMasterFragment that it pushes, and wires the toolbar close item to a
 * cancel confirmation dialog. Confirming dismisses the dialog and finishes the activity. Declining
 * only dismisses the dialog and leaves the user in the flow.
 */
package com.bridenix.personalbanking.cards.views.creditshield;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import android.view.MenuItem;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.builders.AbstractActivity;
import com.bridenix.personalbanking.common.helpers.CommonUtils;
import com.bridenix.personalbanking.common.helpers.ThemeUtils;
import com.bridenix.personalbanking.common.listener.YesNoListener;
import com.bridenix.personalbanking.common.widgets.CustomAlertDialog;
import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon;
import com.bridenix.personalbanking.utils.CustomAlertDialogWithIconsUtil;

/**
 * This class is used to hold credit shield fragment
 */
public class CreditShieldActivity extends AbstractActivity {

    /**
     * Stays null when the intent has no extras; the fragment is pushed either way.
     */
    private String cardNumber = null;

    /**
     * Kept as a field so that the dialog's yes and no callbacks, which are created before the
     * dialog exists, can reach it after the assignment.
     */
    private CustomAlertDialogWithIcon customAlertDialog;

    /**
     * This method used to push the credit shield fragment on container
     */
    private void pushCreditSheildFragment() {
        CreditShieldMasterFragment creditShieldMasterFragment = new CreditShieldMasterFragment();
        creditShieldMasterFragment.setCardNumber(cardNumber);
        pushFragment(true, creditShieldMasterFragment);
    }

    public void handleCloseClick() {
        setDisposable(getMenuToolbarPublisher().E(menuItem -> {
            // Close menu item: ask before leaving the process
            if (((MenuItem) menuItem).getItemId() == 2131362081) {
                ((CustomAlertDialog) (customAlertDialog = CustomAlertDialogWithIconsUtil.getProcessCancelDialog(CommonUtils.getViewForProcessCancellation(this, new YesNoListener() {
                    @Override
                    public void onYesClicked() {
                        // Dismissal and finish both depend on the dialog still being visible, so a
                        // yes tap arriving after it is hidden leaves the activity open.
                        if (customAlertDialog != null && customAlertDialog.isVisible()) {
                            customAlertDialog.dismiss();
                            CreditShieldActivity.this.finish();
                        }
                    }

                    @Override
                    public void onNoClicked() {
                        if (customAlertDialog != null && customAlertDialog.isVisible()) {
                            customAlertDialog.dismiss();
                        }
                    }
                }, getString(R.string.credit_shield_does_not_complete))))).show(CreditShieldActivity.this);
            }
        }));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTheme(ThemeUtils.getTheme());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_container_activity);
        Toolbar toolbar = findViewById(R.id.toolbarCustomer);
        setupToolbar(toolbar, R.drawable.ic_up_arrow_black, getString(R.string.menu_personal_card));

        enableBackNavigation();
        if (getIntent().getExtras() != null) {
            // The "carddetails" key is the same string as CreditCardsActivity.CARD_DETAILS and
            // CARD_NUMBER.
            this.cardNumber = getIntent().getStringExtra("carddetails");
        }
        pushCreditSheildFragment();
        handleCloseClick();
    }

}
