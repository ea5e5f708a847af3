/*
 * Runs the theme picker against the test back end. The theme list is placed in AppCache, the first
 * theme is expected to be checked, and clicking the second should save it as the brand preference,
 * send it to the server for this device and set off the SDK's initialisation again. BankServerRule
 * supplies the server and clears the cache before the test, so the list put in here is the only
 * one.
 */
package com.bridenix.personalbanking.settings.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.AppCache;
import com.bridenix.personalbanking.common.helpers.CommonUtils;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;
import com.bridenix.personalbanking.dsk.CallSignUtils;
import com.bridenix.personalbanking.stores.BankServerRule;
import com.bridenix.personalbanking.stores.CommonDataApiStoreTest;
import com.lannono.sdk.CallsignError;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ThemeChangeActivityTest {
    @Rule
    public final BankServerRule backEnd = new BankServerRule();

    @Test
    public void aPickedThemeIsSentSavedAndTheSdkInitialisedAgain() throws Exception {
        // Must be cached before the activity is built, so the list shows these two themes as its
        // rows.
        AppCache.addToAppCache("theme_list", Arrays.asList("Classic", "Islamic"));
        ThemeChangeActivity activity = Robolectric.buildActivity(ThemeChangeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Measuring and laying out by hand gives the list a 1000 by 2000 size so it binds rows,
        // and getChildAt(0) and getChildAt(1) are not null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertTrue(((RadioButton) list.getChildAt(0).findViewById(R.id.rb_theme)).isChecked());
        RadioButton islamic = list.getChildAt(1).findViewById(R.id.rb_theme);
        assertEquals(activity.getString(R.string.personal_banking_islamic), islamic.getText().toString());

        islamic.performClick();
        // The brand is saved only after the server answers on the main thread, so await keeps
        // running the looper until the brand reads Islamic or ten seconds pass. A timeout then
        // shows up as a plain mismatch in the next assertion.
        CommonDataApiStoreTest.await(() -> "Islamic".equals(FABSharedPref.getString(FABSharedPref.BRAND)));
        assertEquals("Islamic", FABSharedPref.getString(FABSharedPref.BRAND));
        assertEquals("Islamic", backEnd.server.getTheme(CommonUtils.getDeviceId()));
        // No SDK configuration is set: the SDK's initialisation is refused as such.
        assertEquals(CallsignError.INITIALIZATION_ERROR, CallSignUtils.INSTANCE.getCallsignSdkError());
    }
}
