/*
 * Checks that DownloadPreviewPDFActivity titles its toolbar from the fileName extra. The helper
 * writes a small PDF into the app's files directory and starts the activity through Robolectric
 * with that file's URI and an optional name. It then returns the toolbar title, which the single
 * test compares for three names.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.widget.Toolbar;

import com.bridenix.personalbanking.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DownloadPreviewPDFActivityTest {

    private String titleFor(String fileName) throws Exception {
        File pdf = new File(RuntimeEnvironment.getApplication().getFilesDir(), "contract.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 contract".getBytes());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadPreviewPDFActivity.class)
                .putExtra("MURABAHA_URI", Uri.fromFile(pdf).toString());
        // A null name leaves the extra out entirely, so the activity sees no fileName rather than
        // a null value.
        if (fileName != null) intent.putExtra("fileName", fileName);
        DownloadPreviewPDFActivity activity =
                Robolectric.buildActivity(DownloadPreviewPDFActivity.class, intent).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // String.valueOf turns a null title into the text "null", so a missing title fails the
        // assertion with a readable mismatch instead of a NullPointerException.
        return String.valueOf(toolbar.getTitle());
    }

    @Test
    public void titlesTheToolbarAfterTheDocumentNamedInTheIntent() throws Exception {
        assertEquals("Murabaha sale contract", titleFor(DownloadPreviewPDFActivity.Murabaha_Sale_Contract));
        assertEquals("Offer of sale", titleFor(DownloadPreviewPDFActivity.Offer_of_Sale));
        // The test expects this lower-case name to give the key facts title, not the offer title.
        assertEquals("Key facts statement", titleFor("offer of sale"));
    }
}
