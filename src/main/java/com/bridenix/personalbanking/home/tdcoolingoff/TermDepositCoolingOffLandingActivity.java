/*
 * Runs a landing activity whose lifecycle, back press, toolbar setup, intent handling and
 * deep-link handling are all native methods in the csnogznemu library. The static block loads that
 * library and then calls Loader.l, so both have happened before any instance exists or onCreate
 * can run.
 */
package com.bridenix.personalbanking.home.tdcoolingoff;

import android.os.Bundle;

import com.bridenix.personalbanking.common.views.INavigationUpClickListener;
import com.bridenix.personalbanking.common.widgets.CenteredTitleToolbar;
import com.bridenix.personalbanking.crossselling.AbstractDaggerActivity;

import csnogznemu.Loader;

import org.jetbrains.annotations.NotNull;

public final class TermDepositCoolingOffLandingActivity extends AbstractDaggerActivity implements INavigationUpClickListener {
   private CenteredTitleToolbar toolbar_cooling_period;
   @NotNull
   private String refId;
   @NotNull
   private String REF_ID;

   @NotNull
   public final native String getRefId();

   @Override
   public native void onBackPressed();

   @Override
   protected native void onCreate(Bundle savedInstanceState);

   private final native void initToolbar();

   private final native void navigateToLoginScreen();

   private final native void handleIntent();

   private final native void setUpToolbarWithCross();

   private final native void createNavigationFromDeepLink();

   public final native void handleDeepLink();

   @Override
   public native void handleToolbarBackAction();

   static {
      System.loadLibrary("csnogznemu");
      Loader.l(-1219520229);
   }

   private static native Object[] $csnogznemu$Bd3a9ce84();

   private static native void $csnogznemu$Ed3a9ce84(Object obj, Object params);

   public TermDepositCoolingOffLandingActivity() {
      // The state array is built before super() runs, so it cannot depend on this. After the
      // superclass is built, the second native call applies that array to the new instance.
      this($csnogznemu$Bd3a9ce84());
   }

   private TermDepositCoolingOffLandingActivity(Object[] state) {
      super();
      $csnogznemu$Ed3a9ce84(this, state);
   }
}
