/*
 * Hosts the screen for updating one kind of personal detail. onCreate reads the detail type and
 * two boolean flags from the launching intent, sets a matching toolbar title and cancelType label,
 * then pushes UpdatePersonalDetailsMasterFragment with the same intent extras as its arguments.
 * The close icon, wired up by handleCloseClick, opens a confirmation dialog whose message names
 * cancelType. Fragments read the two flags through isFromServices and isFromPaperStatement.
 */
package com.bridenix.personalbanking.personaldetails.views;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.builders.AbstractActivity;
import com.bridenix.personalbanking.common.helpers.CommonUtils;
import com.bridenix.personalbanking.common.helpers.ThemeUtils;
import com.bridenix.personalbanking.common.listener.YesNoListener;
import com.bridenix.personalbanking.common.widgets.CustomAlertDialog;
import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon;
import com.bridenix.personalbanking.utils.CustomAlertDialogWithIconsUtil;

public class UpdatePersonalDetailsActivity extends AbstractActivity {

    public static final String ACCOUNT_EMAIL_ADDRESS = "Account_Email_Address";
    public static final String ADDRESS = "Address";
    /**
     * Extra key whose value must be one of this class's type constants; onCreate switches on it to
     * choose the title and cancel label.
     */
    public static final String PERSONAL_DETAILS_TYPE = "Personal_Details_Type";
    static final String CREDIT_CARD_EMAIL_ADDRESS = "Credit_Card_Email_Address";
    static final String EMIRATES_ID = "Emirates_ID";
    static final String EMIRATES_EXPIRY = "Emirates_EXPIRY";
    static final String MOBILE_NUMBER = "Mobile_Number";

    /**
     * Set only by the switch in onCreate and read when the close dialog is built; it stays null if
     * the type matches no case.
     */
    private String cancelType;
    /**
     * Holds the most recently shown close-confirmation dialog; the Yes/No callbacks act on it only
     * while it is visible.
     */
    private CustomAlertDialogWithIcon customAlertDialog;
    private boolean isFromServices;
    private boolean isFromPaperStatement;

    @Override
    public boolean isUplift() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so the inflated layout
        // uses it.
        setTheme(ThemeUtils.getTheme());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_personal_details);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), R.menu.menu_close,
                getString(R.string.fab_personal_details_key));
        enableBackNavigation();
        // Only subscribes here; cancelType is read when a click arrives, by which time the switch
        // below has already set it.
        handleCloseClick();
        String personalDetailsType = getIntent().getStringExtra(PERSONAL_DETAILS_TYPE);
        isFromServices = getIntent().getBooleanExtra("is_from_services", false);
        isFromPaperStatement = getIntent().getBooleanExtra("is_from_paper_statement", false);

        // The type extra is required: a missing one makes the String switch throw
        // NullPointerException, and an unmatched value keeps the default title with a null
        // cancelType.
        switch (personalDetailsType) {
            case EMIRATES_ID:
                cancelType = getString(R.string.fab_emirates_id_label);
                setToolBarTitle(getString(R.string.fab_emirates_id_label));
                break;
            case MOBILE_NUMBER:
                cancelType = getString(R.string.fab_update_mobile_label);
                setToolBarTitle(getString(R.string.fab_update_mobile_label));
                break;
            case ADDRESS:
                cancelType = getString(R.string.fab_update_address_label);
                setToolBarTitle(getString(R.string.fab_update_address_label));
                // For a minor customer, an access-denied dialog is shown whose OK button finishes
                // the activity; the master fragment below is still pushed behind it.
                if (CommonUtils.isMinorCustomer()) {
                    CustomAlertDialog dialog = CustomAlertDialogWithIconsUtil.getMinorAccessDeniedDialog()
                            .setPositiveButtonListener(getString(R.string.fab_okay_key),
                                    view -> finish());
                    dialog.show(UpdatePersonalDetailsActivity.this);
                }
                break;
            case CREDIT_CARD_EMAIL_ADDRESS:
                cancelType = getString(R.string.fab_credit_card_email_label);
                setToolBarTitle(getString(R.string.fab_credit_card_email_label));
                break;
            case ACCOUNT_EMAIL_ADDRESS:
                cancelType = getString(R.string.fab_email_label);
                setToolBarTitle(getString(R.string.fab_email_label));
                break;
        }

        Fragment updatePersonalDetailsMasterFragment = new UpdatePersonalDetailsMasterFragment();
        // All intent extras, including the type and both flags, become the fragment's arguments.
        updatePersonalDetailsMasterFragment.setArguments(getIntent().getExtras());
        pushFragment(updatePersonalDetailsMasterFragment);
    }

    /**
     * Menu clicks other than the iv_toolbar_icon item are ignored; the subscription is handed to
     * setDisposable.
     */
    public void handleCloseClick() {
        setDisposable(getMenuToolbarPublisher().subscribe(toolbarItem -> {
            if (toolbarItem.getItemId() == R.id.iv_toolbar_icon) {
                // Fills the message placeholder with cancelType; for example, MOBILE_NUMBER puts
                // the fab_update_mobile_label text into the message.
                String message = getString(R.string.personal_detail_cancellation_dialog_message, cancelType);
                View view = CommonUtils.getViewForProcessCancellation(UpdatePersonalDetailsActivity.this,
                        new YesNoListener() {
                            @Override
                            public void onYesClicked() {
                                // Dismisses and finishes only if the dialog is still showing, so a
                                // tap after the dialog has gone does nothing.
                                if (customAlertDialog != null && customAlertDialog.isVisible()) {
                                    customAlertDialog.dismiss();
                                    finish();
                                }
                            }

                            @Override
                            public void onNoClicked() {
                                if (customAlertDialog != null && customAlertDialog.isVisible()) {
                                    customAlertDialog.dismiss();
                                }
                            }
                        }, message);

                // Each close tap builds a new dialog and overwrites the field, so the callbacks
                // act on the latest dialog.
                customAlertDialog = CustomAlertDialogWithIconsUtil.getProcessCancelDialog(view);
                customAlertDialog.show(UpdatePersonalDetailsActivity.this);
            }
        }));
    }

    public boolean isFromServices() {
        return isFromServices;
    }

    @Override
    public void onBackPressed() {
        // Back closes the whole activity at once, without walking the fragment stack or asking for
        // confirmation.
        finish();
    }

    public boolean isFromPaperStatement() {
        return isFromPaperStatement;
    }
}
