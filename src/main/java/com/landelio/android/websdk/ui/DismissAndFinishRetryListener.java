/*
 * Finish option of the two-button retry dialog; it dismisses the dialog and finishes the
 * ChatActivity, as DismissAndFinishListener does.
 */
package com.landelio.android.websdk.ui;

import android.content.DialogInterface;

class DismissAndFinishRetryListener implements DialogInterface.OnClickListener {

  final ChatErrorHandler errorHandler;

  DismissAndFinishRetryListener(ChatErrorHandler errorHandler) {
    this.errorHandler = errorHandler;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    errorHandler.activity.finish();
  }
}
