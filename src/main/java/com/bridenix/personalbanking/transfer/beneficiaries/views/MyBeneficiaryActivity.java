/*
 * Hosts the beneficiary list screen under a themed transfer toolbar and asks the user to confirm
 * before the close item ends the screen. onCreate applies the theme, sets up the toolbar and back
 * navigation, shows MyBeneficiaryFragment, then registers the close handler. On a close press,
 * handleCloseClick picks a message based on the fragment in the container and builds a yes/no
 * view. It stores the resulting dialog in customAlertDialog, which both listener callbacks read to
 * dismiss it.
 */
package com.bridenix.personalbanking.transfer.beneficiaries.views;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.builders.AbstractActivity;
import com.bridenix.personalbanking.common.helpers.CommonUtils;
import com.bridenix.personalbanking.common.helpers.ThemeUtils;
import com.bridenix.personalbanking.common.listener.YesNoListener;
import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon;
import com.bridenix.personalbanking.utils.CustomAlertDialogWithIconsUtil;

import util.function.f;

public class MyBeneficiaryActivity extends AbstractActivity {

    /**
     * Holds the most recent cancel dialog. Each close press replaces it, and the yes/no callbacks
     * only act on whatever it holds when they run.
     */
    private CustomAlertDialogWithIcon customAlertDialog;

    @Override
    public boolean isUplift() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        int theme = ThemeUtils.getTheme();
        // The theme is set before super.onCreate and setContentView so the layout inflated below
        // uses it.
        setTheme(theme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar, R.drawable.transfer_menu_icon, getString(R.string.done));
        setToolBarTitle(getString(R.string.my_beneficiary_uppercase));
        enableBackNavigation();
        pushFragment(new MyBeneficiaryFragment());
        handleCloseClick();
    }

    public void handleCloseClick() {
        // If the activity has no menu publisher, no close handler is registered and the close item
        // does nothing here.
        if (getMenuToolbarPublisher() != null) {
            setDisposable(getMenuToolbarPublisher().E(new f<MenuItem>() {
                @Override
                public void accept(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.action_close) {
                    String message = getString(2131956367);
                    // When the container is showing EditBenefMasterFragment, the edit-specific
                    // cancel text replaces the default message.
                    if (getSupportFragmentManager().findFragmentById(R.id.content) instanceof EditBenefMasterFragment) {
                        message = getString(R.string.msg_beneficiary_edit_cancel);
                    }
                    View view = CommonUtils.getViewForProcessCancellation(MyBeneficiaryActivity.this, new YesNoListener() {
                        @Override
                        public void onNoClicked() {
                            // The field is read when the button is clicked, not when the listener
                            // is built, so it sees the dialog assigned below.
                            if (null != customAlertDialog && customAlertDialog.isVisible()) {
                                customAlertDialog.dismiss();
                            }
                        }

                        @Override
                        public void onYesClicked() {
                            // The screen finishes only when a visible dialog was dismissed first.
                            if (null != customAlertDialog && customAlertDialog.isVisible()) {
                                customAlertDialog.dismiss();
                                finish();
                            }
                        }
                    }, message);
                    // This assignment happens after the listener is created but before the user
                    // can click, which is why the callbacks above can rely on the field.
                    customAlertDialog = CustomAlertDialogWithIconsUtil.getProcessCancelDialog(view);
                    customAlertDialog.show(MyBeneficiaryActivity.this);

                }}
            }));
        }
    }
}
