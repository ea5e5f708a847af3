/*
 * Retry option: it dismisses the dialog and runs the SafetyNetChecker attest2 call again with the
 * activity's safetyNetCallback, which receives the new result.
 */
package com.landelio.android.websdk.ui;

import android.content.DialogInterface;

class RetryConnectListener implements DialogInterface.OnClickListener {

  final ChatErrorHandler errorHandler;

  RetryConnectListener(ChatErrorHandler errorHandler) {
    this.errorHandler = errorHandler;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    errorHandler.checker.attest2(errorHandler.activity.safetyNetCallback);
  }
}
