/*
 * Builds the view-all-documents screen and checks its toolbar title. It then feeds the screen two
 * results for request code 102 carrying the same error message. Of these two result codes, 100
 * leaves no alert while 110 shows the alert dialog.
 */
package com.bridenix.personalbanking.services.viewalldocuments.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;
import com.bridenix.personalbanking.common.widgets.CenteredTitleToolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ViewAllDocumentsActivityTest {

    @Test
    public void aDownloadErrorFromAChildScreenIsShownInAnAlert() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        ViewAllDocumentsActivity activity = Robolectric.buildActivity(ViewAllDocumentsActivity.class).setup().get();
        CenteredTitleToolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.text_view_all_documents), toolbar.getTitle().toString());

        String alertTag = "CustomAlertDialogWithIcon";
        // Result code 100 with an error message still adds no alert fragment, even after the
        // looper runs.
        activity.onActivityResult(102, 100, new Intent().putExtra("VIEW_ALL_DOCUMENTS_ERROR_MESSAGE", "No file"));
        // The alert is added as a fragment, so the looper must run before the tag lookup can see
        // it.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(alertTag));

        activity.onActivityResult(102, 110, new Intent().putExtra("VIEW_ALL_DOCUMENTS_ERROR_MESSAGE", "No file"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        DialogFragment alert = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(alertTag);
        assertNotNull(alert);
        // Beyond the fragment being added, its dialog must actually be showing.
        assertTrue(alert.getDialog().isShowing());
    }
}
