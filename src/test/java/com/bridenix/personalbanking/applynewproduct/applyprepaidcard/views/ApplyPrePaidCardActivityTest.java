/*
 * Covers how the prepaid card application screen depends on the enable_edirham_origination cache
 * flag. When the flag is absent, the activity finishes during setup. When the flag is true, the
 * screen stays open, titles its toolbar, and lets callers fill and hide its step progress bar.
 * Both tests build the activity through one helper with the same product type extra.
 */
package com.bridenix.personalbanking.applynewproduct.applyprepaidcard.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.AppCache;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;
import com.bridenix.personalbanking.transfer.widget.FabInternationalProgressTopLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplyPrePaidCardActivityTest {

    /**
     * Runs before each test. Clearing AppCache removes the flag that the enabled test sets, so
     * that flag cannot carry into the closing test.
     */
    @Before
    public void start() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        AppCache.clear();
    }

    /**
     * Each call builds a new activity with product_type_code ISLAMIC and runs it through setup.
     */
    private ApplyPrePaidCardActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyPrePaidCardActivity.class)
                .putExtra("product_type_code", "ISLAMIC");
        return Robolectric.buildActivity(ApplyPrePaidCardActivity.class, intent).setup().get();
    }

    @Test
    public void closesUnlessPrepaidOriginationIsEnabled() {
        // After the clear no flag is cached, so this is the default path, where the screen closes
        // itself.
        assertTrue(open().isFinishing());
    }

    @Test
    public void enabledItOpensAndShowsTheStep() {
        // The flag must be in the cache before open, because the check is expected to run during
        // setup.
        AppCache.addToAppCache("enable_edirham_origination", true);
        ApplyPrePaidCardActivity activity = open();
        assertFalse(activity.isFinishing());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.title_apply_now_prepaid_card), toolbar.getTitle().toString());
        FabInternationalProgressTopLayout progress = activity.findViewById(R.id.progress_bar);
        activity.updateProgressBar(FabInternationalProgressTopLayout.STEPPER_STATE.FULL_STATE);
        assertEquals(100, progress.getProgressBar().getProgress());
        // showHideProgressBar takes a visibility constant directly. Here it is GONE.
        activity.showHideProgressBar(View.GONE);
        assertEquals(View.GONE, progress.getVisibility());
    }
}
