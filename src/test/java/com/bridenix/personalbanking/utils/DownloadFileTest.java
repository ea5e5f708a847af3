/*
 * Drives DownloadFile with file: URIs and records what its listener receives in one shared list:
 * the marker "started" first, then whatever byte array onDownloadFinished hands over. A readable
 * file must come back byte for byte. An unreadable path must still end with a finished call,
 * carrying null.
 */
package com.bridenix.personalbanking.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DownloadFileTest {
    private final List<Object> events = new ArrayList<>();

    private final DownloadFile download = new DownloadFile(new DownloadFile.DownloadFileListener() {
        @Override
        public void onDownloadStarted() {
            events.add("started");
        }

        @Override
        public void onDownloadFinished(byte[] bytes) {
            events.add(bytes);
        }
    });

    /**
     * Polls until two events have arrived or about two seconds pass (100 rounds of 20 ms). It
     * idles the main looper each round so callbacks posted there get delivered. On timeout it
     * returns quietly and leaves the assertions to fail.
     */
    private void await() throws InterruptedException {
        for (int i = 0; i < 100 && events.size() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void downloadHandsTheBytesOnAfterStarting() throws Exception {
        File pdf = File.createTempFile("statement", ".pdf");
        Files.write(pdf.toPath(), new byte[] {'%', 'P', 'D', 'F'});
        download.download(pdf.toURI().toString());
        await();
        assertEquals("started", events.get(0));
        assertArrayEquals(new byte[] {'%', 'P', 'D', 'F'}, (byte[]) events.get(1));
    }

    @Test
    public void failedDownloadHandsOnNothing() throws Exception {
        download.download(new File("/nonexistent/statement.pdf").toURI().toString());
        await();
        // Two entries means the failure still produced a finished call after the first one, and
        // the next line requires its payload to be null.
        assertEquals(2, events.size());
        assertNull(events.get(1));
    }
}
