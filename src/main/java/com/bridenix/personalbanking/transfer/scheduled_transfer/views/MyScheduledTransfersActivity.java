/*
 * Hosts the scheduled-transfers screen under a themed transfer toolbar and asks the user to
 * confirm before the close item ends the screen. onCreate applies the theme, sets up the toolbar,
 * shows MyScheduledTransfersFragment and registers the close handler. On a close press, a message
 * is chosen based on the fragment in the container and shown in a yes/no dialog. That dialog is
 * kept in customAlertDialog, which both callbacks read to dismiss it.
 */
package com.bridenix.personalbanking.transfer.scheduled_transfer.views;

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

public class MyScheduledTransfersActivity extends AbstractActivity {

    /**
     * Holds the latest cancel dialog. It is replaced on every close press and read by the yes/no
     * callbacks when they run.
     */
    private CustomAlertDialogWithIcon customAlertDialog;

    @Override
    public boolean isUplift() {
        return true;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        int theme = ThemeUtils.getTheme();
        // The theme must be applied before super.onCreate and setContentView to affect the
        // inflated layout.
        setTheme(theme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar, R.drawable.transfer_menu_icon, getString(R.string.done));
        setToolBarTitle(getString(R.string.my_transfer_uppercase));
        enableBackNavigation();
        pushFragment(new MyScheduledTransfersFragment());
        // This runs last in onCreate, after setupToolbar has been called.
        handleCloseClick();
    }
    public void handleCloseClick() {
            // getMenuToolbarPublisher is used without a null check here, so it must return
            // non-null when onCreate reaches this call.
            setDisposable(getMenuToolbarPublisher().E(new f<MenuItem>() {
                @Override
                public void accept(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.action_close) {
                    String message = getString(2131956368);
                    // While the container holds EditScheduleTransferMasterFragment, the
                    // edit-specific cancel text replaces the default message.
                    if (getSupportFragmentManager().findFragmentById(R.id.content) instanceof EditScheduleTransferMasterFragment) {
                        message = getString(R.string.msg_scheduled_transfer_edit_cancel);
                    }
                    View view = CommonUtils.getViewForProcessCancellation(MyScheduledTransfersActivity.this, new YesNoListener() {
                        @Override
                        public void onNoClicked() {
                            // The dialog is looked up through the field at click time, so this is
                            // the instance assigned below.
                            if (null != customAlertDialog && customAlertDialog.isVisible()) {
                                customAlertDialog.dismiss();
                            }
                        }

                        @Override
                        public void onYesClicked() {
                            // finish runs only when a visible dialog was dismissed first.
                            if (null != customAlertDialog && customAlertDialog.isVisible()) {
                                customAlertDialog.dismiss();
                                finish();
                            }
                        }
                    }, message);
                    // Assigned after the listener is built but before it can be clicked, so the
                    // callbacks find this dialog.
                    customAlertDialog = CustomAlertDialogWithIconsUtil.getProcessCancelDialog(view);
                    customAlertDialog.show(MyScheduledTransfersActivity.this);

                }}
            }));
    }
}
