/*
 * Finishes the ChatActivity without dismissing the dialog first; ChatErrorHandler uses it for the
 * generic error dialog.
 */
package com.landelio.android.websdk.ui;

import android.content.DialogInterface;

class FinishActivityListener implements DialogInterface.OnClickListener {

  final ChatErrorHandler errorHandler;

  FinishActivityListener(ChatErrorHandler errorHandler) {
    this.errorHandler = errorHandler;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    errorHandler.activity.finish();
  }
}
