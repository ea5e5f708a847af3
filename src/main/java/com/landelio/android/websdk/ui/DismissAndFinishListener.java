/*
 * Dialog button listener that dismisses the dialog, then finishes the ChatActivity held by its
 * ChatErrorHandler.
 */
package com.landelio.android.websdk.ui;

import android.content.DialogInterface;

class DismissAndFinishListener implements DialogInterface.OnClickListener {

  final ChatErrorHandler errorHandler;

  DismissAndFinishListener(ChatErrorHandler errorHandler) {
    this.errorHandler = errorHandler;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    errorHandler.activity.finish();
  }
}
