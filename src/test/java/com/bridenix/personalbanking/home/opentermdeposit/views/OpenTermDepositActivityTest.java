package com.bridenix.personalbanking.home.opentermdeposit.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.AppCache;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;
import com.bridenix.personalbanking.utils.PermissionUtils;
import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon;
import com.bridenix.personalbanking.models.home.response.UserPreferenceSettingResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpenTermDepositActivityTest {

    @Before
    public void start() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        AppCache.clear();
        AppCache.INSTANCE.setmUserCurrentLocation(new Location("test"));
    }

    private OpenTermDepositActivity open(Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), OpenTermDepositActivity.class);
        return Robolectric.buildActivity(OpenTermDepositActivity.class, intent).setup().get();
    }

    @Test
    public void fundsTheDepositFromTheAccountItWasOpenedFrom() {
        UserPreferenceSettingResponse settings = new UserPreferenceSettingResponse();
        settings.setCoolingOffPeriodEnableDisableFlag(true);
        AppCache.addToAppCache("user_settings_data", settings);
        OpenTermDepositActivity activity = open(new Intent().putExtra(OpenTermDepositActivity.ACCOUNT_NUMBER, "1001"));
        OpenTermDepositMasterFragment master = (OpenTermDepositMasterFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertEquals("1001", master.getSourceAccountNumber());
        assertTrue(activity.isCoolingOffPeriodFlagDisabled());
        assertEquals(false, activity.isDeeplinkJourney());
    }

    @Test
    public void allowOnTheLocationRationaleAsksForThePermissionAgain() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        OpenTermDepositActivity activity = open(new Intent());
        activity.onRequestPermissionsResult(PermissionUtils.PERMISSION_CODE,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        activity.getSupportFragmentManager().executePendingTransactions();
        CustomAlertDialogWithIcon rationale = (CustomAlertDialogWithIcon)
                activity.getSupportFragmentManager().findFragmentByTag("CustomAlertDialogWithIcon");
        rationale.getDialog().findViewById(R.id.btnOK).performClick();
        assertEquals(PermissionUtils.PERMISSION_CODE, shadowOf(activity).getLastRequestedPermission().requestCode);
    }
}
