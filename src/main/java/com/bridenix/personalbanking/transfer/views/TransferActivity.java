/*
 * Runs one funds-transfer flow whose kind is read from the launching intent. onCreate resolves
 * transferTypes from the TRANSFER_TYPE extra, then uses it to pick the toolbar title and configure
 * a TransferMasterFragment, together with any source, destination, nickname or amount extras. The
 * close item opens a confirmation dialog that ends the whole task on Yes. The activity also
 * launches a phone-contact picker, with a retry after a permission grant. It publishes the picked
 * contact's name and number on the application bus. updateProgress lets hosted fragments show or
 * hide the layout's progress bar.
 */
package com.bridenix.personalbanking.transfer.views;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.bridenix.personalbanking.FABApplication;
import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.builders.AbstractActivity;
import com.bridenix.personalbanking.common.service.DataBus;
import com.bridenix.personalbanking.common.widgets.v2.GenericAlertDialog;
import com.bridenix.personalbanking.models.AlertDialogParams;
import com.bridenix.personalbanking.models.enums.TransferTypes;

public class TransferActivity extends AbstractActivity {

  /**
   * Set in onCreate from the intent. It is read by the title, the fragment setup and, at click
   * time, by the close handler.
   */
  private TransferTypes transferTypes;
  /**
   * Request code that ties onActivityResult back to launchContactPickup.
   */
  private static final int CONTACT_PICKUP = 1025;

  public static final String TRANSFER_TYPE = "transfer_type";
  public static final String TRANSFER_SOURCE = "transfer_source";
  public static final String TRANSFER_DEST = "transfer_destination";
  public static final String TRANSFER_DEST_NICK_NAME = "transfer_dest_nick_name";
  public static final String TRANSFER_AMOUNT = "transfer_amount";

  private void setTransferTitle() {
    // Maps each supported transfer type to its title string. Any other value, including a null
    // transferTypes, gives an empty title.
    setToolBarTitle(transferTypes == TransferTypes.OWN_ACCT_FUNDS_TRANSFER ? getString(R.string.transfer_between_own_accounts_title) :
        transferTypes == TransferTypes.WITHIN_BANK_FUNDS_TRANSFER ? getString(R.string.transfer_within_bank_title) :
            transferTypes == TransferTypes.WITHIN_UAE_FUNDS_TRANSFER? getString(R.string.payment_local_transfer):
                transferTypes == TransferTypes.INTERNATIONAL_FUNDS_TRANSFER ? getString(R.string.transfer_international_title) :
                  transferTypes == TransferTypes.BANK_TO_BANK_FUNDS_TRANSFER ? getString(R.string.instant_transfer_abudhabi) :
                      transferTypes == TransferTypes.SMS_CASH ? getString(R.string.rapid_cash_title) : "");
  }

  private void setupTransferData() {
    TransferMasterFragment transferMasterFragment = new TransferMasterFragment();
    // Only extras that are present are forwarded, so the fragment keeps its own defaults for the
    // rest.
    if (getIntent().getStringExtra(TRANSFER_SOURCE) != null) {
      transferMasterFragment.setSourceTransferMoney(getIntent().getStringExtra(TRANSFER_SOURCE));
    }
    if (getIntent().getStringExtra(TRANSFER_DEST) != null) {
      transferMasterFragment.setDestinationProduct(getIntent().getStringExtra(TRANSFER_DEST));
    }
    if (getIntent().getStringExtra(TRANSFER_DEST_NICK_NAME) != null) {
      transferMasterFragment.setDestinationProductNickName(getIntent().getStringExtra(TRANSFER_DEST_NICK_NAME));
    }
    if (getIntent().getParcelableExtra(TRANSFER_AMOUNT) != null) {
      transferMasterFragment.setTransferAmount(getIntent().getParcelableExtra(TRANSFER_AMOUNT));
    }

    transferMasterFragment.setTransferMode(transferTypes);
    pushFragment(true, transferMasterFragment);
  }

  @Override
  public boolean isUplift() {
    return true;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Reuses the edit-swift-beneficiary layout, which provides the toolbar and progress views
    // looked up in this class.
    setContentView(R.layout.activity_edit_swift_beneficiary);
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setupToolbar(toolbar, R.drawable.transfer_menu_icon, getString(R.string.done));
    enableBackNavigation();
    // The handler is registered before transferTypes is assigned. This works because the lambda
    // reads the field only when close is pressed.
    handleCloseClick();
    // A missing TRANSFER_TYPE extra is passed to getTransferType as an empty string rather than
    // null.
    transferTypes = TransferTypes.getTransferType(getIntent().getStringExtra(TRANSFER_TYPE) != null ? getIntent().getStringExtra(TRANSFER_TYPE) : "");
    // Both of these calls read transferTypes, so they must run after the assignment above.
    setTransferTitle();
    setupTransferData();
  }

  public void handleCloseClick() {
    if (getMenuToolbarPublisher() != null) {
      setDisposable(getMenuToolbarPublisher().E(menuItem -> {
        if (menuItem.getItemId() == R.id.action_close) {
          String message = getString(R.string.msg_process_cancel);
          // Rapid-cash transfers use their own cancel wording, and every other type uses the
          // default message.
          if (transferTypes == TransferTypes.SMS_CASH)
            message = getString(R.string.msg_rapid_cash_process_cancel);

          AlertDialogParams alertDialogParams = new AlertDialogParams();
          alertDialogParams.setMessage(message);
          alertDialogParams.setPositiveButtonText(getString(R.string.yes));
          alertDialogParams.setNegativeButtonText(getString(R.string.no));

          GenericAlertDialog alertDialog = GenericAlertDialog.getInstance(alertDialogParams);
          alertDialog.setPositiveButtonListener(view -> {
            // finishAffinity closes this activity and the activities below it in the same task,
            // not just this screen.
            finishAffinity();
          });
          // Choosing No triggers no action in this code.
          alertDialog.setNegativeButtonListener(view -> {
          });
          // With cancellation off, back presses and outside touches cannot dismiss the dialog, so
          // the user must pick Yes or No.
          alertDialog.setCancelable(false);
          alertDialog.show(this.getSupportFragmentManager(), "GenericAlertDialog");
        }
      }));
    }
  }

  public void launchContactPickup() {
    // Picks a single phone entry, so the returned URI points at a row with NUMBER and DISPLAY_NAME
    // columns.
    Intent i = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
    startActivityForResult(i, CONTACT_PICKUP);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Results for other request codes, or a cancelled pick, are ignored. On success the DataBus is
    // always sent, and its contact fields stay unset when the query returns a null cursor.
    if (requestCode == CONTACT_PICKUP && resultCode == RESULT_OK) {
      Uri contactData = data.getData();
      DataBus dataBus = new DataBus();
      // try-with-resources closes the cursor once the name and number are copied out.
      try (Cursor cursor = getContentResolver().query(contactData, null, null, null, null)) {
        if (cursor != null) {
          cursor.moveToFirst();
          int column = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
          String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
          String contact = cursor.getString(column);
          dataBus.contactName = name;
          dataBus.contactNumber = contact;
        }
      }
      ((FABApplication) getApplication()).bus().send(dataBus);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Only the first grant result is checked. An empty array, which happens when the request is
    // interrupted, leaves the picker unlaunched.
    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      // use access contact
      launchContactPickup();
    }
  }

  /**
   * -1 hides the bar; any other value is set with animation and shows it. For example,
   * updateProgress(40) moves the bar to 40 and makes it visible, and a later updateProgress(-1)
   * hides it. Nothing happens if the layout has no progress view.
   */
  public void updateProgress(int progress) {
    ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress);
    if (progressBar != null) {
      if (progress != -1) {
        progressBar.setProgress(progress, true);
        progressBar.setVisibility(View.VISIBLE);
      } else {
        progressBar.setVisibility(View.GONE);
      }
    }
  }
}
