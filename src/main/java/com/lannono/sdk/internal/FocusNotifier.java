package com.lannono.sdk.internal;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

public final class FocusNotifier {

  private static Handler handler;

  static {
    SdkComponents.getInstance();
    handler = (Handler) SdkComponents.dispatch(new Object[0], -743745071, 743745082, (int) System.currentTimeMillis());
  }

  private static void sendFocusEvent(View view) {
    view.sendAccessibilityEvent(8);
  }

  /** Call this to post a delayed accessibility event and notify the user that the focus has been correctly moved */
  public static void postFocusEvent(@NonNull View view) {
    handler.postDelayed(() -> sendFocusEvent(view), 1000);
  }
}
