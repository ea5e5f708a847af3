/*
 * Turns a SafetyNetChecker result into UI. Success reloads the web SDK in ChatActivity. Failure
 * picks a localized message by code and shows a dialog whose listeners either finish the activity
 * or retry the check.
 */
package com.landelio.android.websdk.ui;

import com.landelio.android.websdk.secure.SafetyNetChecker;
import com.landelio.android.websdk.storage.DialogMessage;

class ChatErrorHandler implements SafetyNetChecker.ResultCallback {

  final ChatActivity activity;
  final SafetyNetChecker checker;

  @Override
  public void onSuccess2() {
    activity.reloadWebSdk();
  }

  @Override
  public void onFailure2(int code, String message) {
    DialogMessage dialogMessage;
    // Code 2002 gets MFSDK8 with one button that finishes. Codes 2001 and 1006 get MFSDK9 with a
    // finish button and a retry button. Any other code gets MFSDK10 in a finish-only error dialog.
    if (code == 2002) {
      dialogMessage = activity.messageRepository
              .getDialogStrings(activity.getLanguageCode(), "MFSDK8");
      DismissAndFinishListener dismissListener = new DismissAndFinishListener(this);
      UiUtils.showSingleButtonDialog(activity, dialogMessage, dismissListener);
    } else if (code == 2001 || code == 1006) {
      dialogMessage = activity.messageRepository
              .getDialogStrings(activity.getLanguageCode(), "MFSDK9");
      DismissAndFinishRetryListener dismissAndFinishListener = new DismissAndFinishRetryListener(this);
      RetryConnectListener retryConnectListener = new RetryConnectListener(this);
      UiUtils.showTwoButtonDialog(activity, dialogMessage, dismissAndFinishListener, retryConnectListener);
    } else {
      dialogMessage = activity.messageRepository
              .getDialogStrings(activity.getLanguageCode(), "MFSDK10");
      FinishActivityListener finishListener = new FinishActivityListener(this);
      UiUtils.showErrorDialog(activity, dialogMessage, "MFSDK10", finishListener);
    }
  }

  ChatErrorHandler(ChatActivity activity, SafetyNetChecker checker) {
    this.activity = activity;
    this.checker = checker;
  }
}
