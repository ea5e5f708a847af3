/*
 * Drives the PDF viewer against the test back end in two cases. In the first, a notification id
 * and API path in the intent make the viewer download a statement, write it to the app's files
 * directory under the name the server gave, and offer a share action that starts a chooser around
 * an ACTION_SEND of type application/pdf. In the second, a SWIFT advice request with nothing
 * registered on the server makes the activity finish with result code 2 and an error message
 * extra.
 */
package com.bridenix.personalbanking.statement.views;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.bridenix.personalbanking.R;
import com.bridenix.personalbanking.stores.CommonDataApiStoreTest;
import com.bridenix.personalbanking.stores.BankServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PdfViewerBasicActivityTest {
    /**
     * The bytes the server hands out; the saved file is compared with them byte for byte.
     */
    private static final byte[] PDF = "%PDF-1.4 statement".getBytes();
    @Rule
    public final BankServerRule backEnd = new BankServerRule();

    @Test
    public void savesTheNotificationsStatementTheBackEndSendsAndSharesIt() throws Exception {
        // Registers the bytes under notification N1 with the file name march.pdf, which is the
        // name the test then looks for in getFilesDir.
        backEnd.server.putStatement("N1", "march.pdf", PDF);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfViewerBasicActivity.class)
                .putExtra("notification.notificationId", "N1")
                .putExtra("notification.callApiUrl", "statements/notification");
        PdfViewerBasicActivity activity = Robolectric.buildActivity(PdfViewerBasicActivity.class, intent).setup().get();
        File saved = new File(activity.getFilesDir(), "march.pdf");
        // The download finishes through the main looper, so await keeps running the looper until
        // the file appears or ten seconds pass.
        CommonDataApiStoreTest.await(saved::exists);
        assertArrayEquals(PDF, Files.readAllBytes(saved.toPath()));

        Toolbar toolbar = activity.findViewById(R.id.pdfViewerToolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.shareIcon).isVisible());
        // performIdentifierAction runs the share item's handler without touching a view, and
        // Robolectric records the chooser intent it starts.
        toolbar.getMenu().performIdentifierAction(R.id.shareIcon, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the real intent in EXTRA_INTENT, so the SEND intent is read from
        // there.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
    }

    @Test
    public void aSwiftAdviceTheBackEndLacksGoesBackWithItsDescription() throws Exception {
        // Nothing is put on the server for this request, so the expected answer is the
        // missing-document error.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfViewerBasicActivity.class)
                .putExtra("SWIFT_TRANSFER_ADVICE_KEY", true)
                .putExtra("ACCOUNT_NUMBER", "1001").putExtra("TXN_REFERENCE_NUMBER", "TR404")
                .putExtra("TXN_DATE", "2026-12-01").putExtra("TRANSFER_TYPE", "INTERNATIONAL");
        PdfViewerBasicActivity activity = Robolectric.buildActivity(PdfViewerBasicActivity.class, intent).setup().get();
        // Waits until the activity starts finishing, which is expected after the error answer
        // arrives.
        CommonDataApiStoreTest.await(activity::isFinishing);
        // The result code and the message extra are what the calling screen receives back.
        assertEquals(2, shadowOf(activity).getResultCode());
        assertEquals("The document is not available.",
                shadowOf(activity).getResultIntent().getStringExtra("SWIFT_TRANSFER_ERROR_MESSAGE"));
    }
}
