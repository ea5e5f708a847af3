/*
 * Starts the document upload screen for a passport with the expiry-upload redirection target and
 * checks, in one pass, what it builds and how it ends. It checks the toolbar title chosen from the
 * document type, the redirection target read back from the intent, and the master fragment placed
 * in the content container. After a success response it checks for an OK result and a finishing
 * activity. Shared preferences are initialised before the build because setup runs the whole
 * lifecycle through resume.
 */
package com.bridenix.personalbanking.personaldetails.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.common.helpers.FABSharedPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KYCDocumentUploadActivityTest {

    @Test
    public void titlesTheDocumentPushesTheUploadAndEndsWithOk() {
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        // The "type" extra picks the toolbar title, and the REDIRECTION_TARGET extra is expected
        // back unchanged from getRedirectionTarget.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KYCDocumentUploadActivity.class)
                .putExtra("type", "PASSPORT")
                .putExtra(KYCDocumentUploadActivity.REDIRECTION_TARGET, KYCDocumentUploadActivity.EXPIRE_UPLOAD_DOCUMENTS);
        KYCDocumentUploadActivity activity =
                Robolectric.buildActivity(KYCDocumentUploadActivity.class, intent).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar_uplift);
        assertEquals(activity.getString(R.string.passport_upload_toolbar_title), toolbar.getTitle().toString());
        assertEquals(KYCDocumentUploadActivity.EXPIRE_UPLOAD_DOCUMENTS, activity.getRedirectionTarget());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content)
                instanceof KYCDocumentUploadMasterFragment);

        // A null payload is enough for the success path: the screen sets RESULT_OK and finishes,
        // and the shadow records both without destroying the activity.
        activity.respondWithSuccess(null);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
