/*
 * Hands the download screen a named PDF as Base64 text. It checks that the screen decodes the
 * content into its files directory under that name, and that with the ADPF flag set the toolbar is
 * titled "Report" with a back icon.
 */
package com.bridenix.personalbanking.adpf.view.transactions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.util.Base64;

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
public class AdpfPdfDownloadActivityTest {
    @Test
    public void savesTheReportItIsGivenUnderItsNameWithTheReportTitle() throws Exception {
        byte[] pdf = "%PDF-1.4 adpf report".getBytes();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdpfPdfDownloadActivity.class)
                .putExtra("AdpfFileName", "adpf.pdf")
                .putExtra("AdpfFileContent", Base64.encodeToString(pdf, Base64.NO_WRAP))
                .putExtra("ADPF", true);
        AdpfPdfDownloadActivity activity = Robolectric.buildActivity(AdpfPdfDownloadActivity.class, intent).setup().get();

        // Comparing bytes shows that the file holds the decoded content, not the Base64 text.
        assertArrayEquals(pdf, Files.readAllBytes(new File(activity.getFilesDir(), "adpf.pdf").toPath()));
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals("Report", toolbar.getTitle().toString());
        assertNotNull(toolbar.getNavigationIcon());
    }
}
