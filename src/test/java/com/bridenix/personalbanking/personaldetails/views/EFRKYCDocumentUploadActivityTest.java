package com.bridenix.personalbanking.personaldetails.views;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The scan starts the document reader, which, not initialized (its licence is not to be had),
 * answers ERROR at once; the screen then counts the attempt on the app's bus, which only the
 * app's Application gives (FABApplication.bus(), a hidden native method): under the platform's
 * Application the start stops there.
 */
@RunWith(RobolectricTestRunner.class)
public class EFRKYCDocumentUploadActivityTest {

    @Test
    public void startStopsAtTheApplicationsBus() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EFRKYCDocumentUploadActivity.class)
                .putExtra("KYC_DOCUMENT_TYPE", "PASSPORT");
        ClassCastException e = assertThrows(ClassCastException.class,
                () -> Robolectric.buildActivity(EFRKYCDocumentUploadActivity.class, intent).create());
        assertTrue(e.getMessage(), e.getMessage().contains("FABApplication"));
    }
}
