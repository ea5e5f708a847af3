/*
 * Runs the open-term-deposit journey: it hosts the master fragment, gives it a source account or
 * stores a cooling-off response from the launching intent, and asks for confirmation before
 * closing. Alongside, it tries to get one device location into AppCache. If none is cached, it
 * builds a Huawei or Google location manager and requests the location permission. It starts
 * updates in onStart or once permission is granted, and stops them after the first callback or in
 * onStop. The cooling-off flag and the waive-off response are exposed through public getters.
 */
package com.bridenix.personalbanking.home.opentermdeposit.views;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.builders.AbstractActivity;
import com.bridenix.personalbanking.common.helpers.AppCache;
import com.bridenix.personalbanking.common.helpers.CommonUtils;
import com.bridenix.personalbanking.common.helpers.GoogleLocationManager;
import com.bridenix.personalbanking.common.helpers.HuaweiLocationManager;
import com.bridenix.personalbanking.common.helpers.PbLocationManager;
import com.bridenix.personalbanking.common.helpers.ThemeUtils;
import com.bridenix.personalbanking.common.listener.YesNoListener;
import com.bridenix.personalbanking.common.widgets.CustomAlertDialog;
import com.bridenix.personalbanking.common.widgets.CustomAlertDialogWithIcon;
import com.bridenix.personalbanking.common.widgets.PbTextView;
import com.bridenix.personalbanking.models.deposit.response.FetchTdWaiveOffResponse;
import com.bridenix.personalbanking.models.home.response.UserPreferenceSettingResponse;
import com.bridenix.personalbanking.utils.CustomAlertDialogWithIconsUtil;
import com.bridenix.personalbanking.utils.GHmsUtils;
import com.bridenix.personalbanking.utils.PermissionUtils;

public class OpenTermDepositActivity extends AbstractActivity implements PbLocationManager.PbLocationListener {

    public static final String ACCOUNT_NUMBER = "account_number";
    public static final String TD_COOLING_OFF_INTENT = "td";
    /**
     * Copied once from the cached user settings in onCreate; it stays false when those settings
     * are absent or of another type.
     */
    private boolean coolingOffPeriodFlag =false;
    /**
     * A non-null value marks a deep-link journey; it is set from the "td" intent extra or through
     * setTdCoolingOff.
     */
    private FetchTdWaiveOffResponse fetchTdWaiveOffResponse;
    /**
     * Stays null when a location was already cached at creation; onStop and updateCurrentLocation
     * check for that case.
     */
    private PbLocationManager mLocationManager;
    /**
     * Kept as a field so the yes/no callbacks can reach the dialog that was shown; each cross
     * click replaces it with a new one.
     */
    private CustomAlertDialog customAlertDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // The theme has to be set before super.onCreate so that the views inflated afterwards use
        // it.
        setTheme(ThemeUtils.getTheme());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_term_deposit);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar, 2131623948 , getString(R.string.slide_to_open_a_deposit_text));
        enableBackNavigation();
        handleCloseClick();
        getCoolingOffPeriodFlag();
        OpenTermDepositMasterFragment masterFragment = new OpenTermDepositMasterFragment();
        if (getIntent().getExtras() != null) {

            // An account number takes priority, so if both extras are present the "td" response is
            // not read. Both extras are only looked at when the intent carries extras at all.
            if (getIntent().getStringExtra(ACCOUNT_NUMBER)!= null){
                masterFragment.setSourceAccountNumber(getIntent().getStringExtra(ACCOUNT_NUMBER));} // From Accounts screen
            else if (getIntent().hasExtra(TD_COOLING_OFF_INTENT)) {
                fetchTdWaiveOffResponse = getIntent().getExtras().getParcelable(TD_COOLING_OFF_INTENT); // Deep Link
            }
        }



        pushFragment(masterFragment);
        checkLocationAccess();

    }

    private void checkLocationAccess() {
        // Builds a manager and asks for permission only when no location is cached, so later
        // screens reuse the first fix.
        if(AppCache.INSTANCE.getmUserCurrentLocation()==null) {
            //Initialise LocationManager based on Google or Huawei Availability
            if(GHmsUtils.isHuaweiServiceAvailable(this))
                mLocationManager = new HuaweiLocationManager(this, this);
            else
                mLocationManager = new GoogleLocationManager(this, this);

            //Checking app permission
            if (!PermissionUtils.hasPermissions(this, new String[]{
                    PermissionUtils.LOCATION_PERMISSION}))
                ActivityCompat.requestPermissions(this, new String[]{
                                PermissionUtils.LOCATION_PERMISSION},
                        PermissionUtils.PERMISSION_CODE);
        }
    }

    private void getCoolingOffPeriodFlag(){

        // The instanceof test also rejects null, so a missing cache entry leaves the flag at
        // false.
        if (AppCache.INSTANCE.getValueOfAppCache("user_settings_data") instanceof UserPreferenceSettingResponse){
            UserPreferenceSettingResponse userPreferenceSettingResponse =
                    (UserPreferenceSettingResponse) AppCache.INSTANCE.getValueOfAppCache("user_settings_data");
            coolingOffPeriodFlag = userPreferenceSettingResponse.getCoolingOffPeriodEnableDisableFlag();
        }
    }



    /**
     * Returns the raw flag read from the cached settings at creation; later changes to the cache
     * are not seen.
     */
    public boolean isCoolingOffPeriodFlagDisabled() {
        return coolingOffPeriodFlag;
    }

    public void handleCloseClick() {

        setDisposable(getMenuToolbarPublisher()
                .subscribe(menuItem -> {
                    if (menuItem.getItemId() == R.id.action_bar_button_action_cross) {
                        // The confirmation view receives a listener whose callbacks read
                        // customAlertDialog at click time. Yes dismisses the dialog and finishes
                        // the activity; No only dismisses it. The isVisible guard makes a click on
                        // a dialog that is already gone do nothing.
                        customAlertDialog = CustomAlertDialogWithIconsUtil.getProcessCancelDialog(CommonUtils.getViewForProcessCancellation( OpenTermDepositActivity.this,new YesNoListener() {
                            @Override
                            public void onYesClicked() {
                                if( customAlertDialog !=null && customAlertDialog.isVisible()){
                                    customAlertDialog.dismiss();
                                    finish();
                                }
                            }

                            @Override
                            public void onNoClicked() {
                                if( customAlertDialog !=null && customAlertDialog.isVisible()){
                                    customAlertDialog.dismiss();

                                }
                            }
                        },getString(R.string.cancel_open_deposit_text)));
                        // The field is assigned before show, so it already refers to this dialog
                        // when either callback fires.
                        customAlertDialog.show(this);

                    }

                }));

    }

    public void setTdCoolingOff(FetchTdWaiveOffResponse response) {
        fetchTdWaiveOffResponse = response;
    }

    /**
     * True for the deep-link path, or after setTdCoolingOff is given a non-null response.
     */
    public boolean isDeeplinkJourney() {
        return fetchTdWaiveOffResponse != null;
    }

    public FetchTdWaiveOffResponse getFetchTdWaiveOffResponse() {
        return fetchTdWaiveOffResponse;
    }

//        start and stop updates whenever the app minimised
    @Override
    protected void onStart() {
        super.onStart();
        // Depends on checkLocationAccess having built mLocationManager in onCreate, which it does
        // under the same null-location test.
        if(AppCache.INSTANCE.getmUserCurrentLocation()==null)
            mLocationManager.startLocationUpdates();
    }
    @Override
    protected void onStop() {
        super.onStop();
        if(mLocationManager!=null)
            mLocationManager.stopLocationUpdates();
    }

    @Override
    public void updateCurrentLocation(@Nullable Location location, @Nullable Exception error) {
        // Any callback, with or without a location, stops updates, so only one fix is requested;
        // the error argument is not inspected.
        if(location!=null)
            AppCache.INSTANCE.setmUserCurrentLocation(location);
        if(mLocationManager!=null)
            mLocationManager.stopLocationUpdates();
    }
    //    Called when the user has clicked an action on the permission dialogs
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty grantResults array, which Android returns when the request is interrupted, is
        // skipped. Entries are matched by index, so grantResults[i] belongs to permissions[i].
        if (requestCode == PermissionUtils.PERMISSION_CODE &&
                grantResults.length > 0) {
            for(int i=0;i<permissions.length;i++)
                if (permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION))
                    requestPermissionRational(grantResults[i],Manifest.permission.ACCESS_FINE_LOCATION,getString(R.string.allow_location_permission_to_get_coordinates));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Restarts updates only when request code 2 comes back with RESULT_OK; any other result
        // leaves them stopped.
        if(requestCode==2 && resultCode == Activity.RESULT_OK)
            mLocationManager.startLocationUpdates();
    }

    /**
     * A granted permission starts updates at once. If it is denied and Android still allows a
     * rationale, the dialog is shown. If it is denied and no rationale is allowed, nothing
     * happens.
     */
    private void requestPermissionRational(int permissionState ,String permission , String rationaleString) {
        if(permissionState == PackageManager.PERMISSION_GRANTED)
            mLocationManager.startLocationUpdates();
        else{
            if(shouldShowRequestPermissionRationale(permission)) {
                requestPermissionDialog(permission,rationaleString);
            }
        }
    }

    @SuppressLint("InflateParams")
    private void requestPermissionDialog(String permission,String importantInfoText){

        // Inflated with a null root because the dialog supplies the container, which is why the
        // InflateParams lint warning is suppressed.
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_alert_message_with_centered_text, null);
        PbTextView title = inflate.findViewById(R.id.txtTitle);
        PbTextView body = inflate.findViewById(R.id.txtBody);
        body.setText(importantInfoText);
        title.setText(getString(R.string.required_permission_text));
        PbTextView ok = inflate.findViewById(R.id.btnOK);
        ok.setText(getString(R.string.allow_text));
        PbTextView cancel = inflate.findViewById(R.id.btnCancel);
        cancel.setText(getString(R.string.deny_text));

        CustomAlertDialogWithIcon alertImportantInformationPostDialog = CustomAlertDialogWithIconsUtil.getSureToDeleteAlertMessage(inflate);
        alertImportantInformationPostDialog.setIconResource(R.drawable.ic_alert_location);
        // The allow_text button dismisses the dialog and issues a new request with the same
        // PERMISSION_CODE, so its result comes back through onRequestPermissionsResult again.
        ok.setOnClickListener(view -> {
            alertImportantInformationPostDialog.dismiss();
            requestPermissions(new String[]{permission}, PermissionUtils.PERMISSION_CODE);
        });
        cancel.setOnClickListener(view -> {
            dismissDialog(alertImportantInformationPostDialog, view);
        });
        alertImportantInformationPostDialog.show(this);

    }

    private static void dismissDialog(CustomAlertDialogWithIcon alertImportantInformationPostDialog, View view) {
        alertImportantInformationPostDialog.dismiss();
    }


}
