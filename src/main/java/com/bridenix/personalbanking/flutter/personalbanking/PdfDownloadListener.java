/*
 * Receives the start and finish callbacks of a DownloadFile download for one PdfViewerActivity.
 * Both callbacks are native.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import com.bridenix.personalbanking.utils.DownloadFile;

import csnogznemu.Loader;

public final class PdfDownloadListener implements DownloadFile.DownloadFileListener {

    final PdfViewerActivity activity;

    // Binds the native method implementations of this class.
    static {
        Loader.l(-2111839512);
    }

    PdfDownloadListener(PdfViewerActivity pdfViewerActivity) {
        // Unlike the other listeners, this one stores the activity in a final Java field. The
        // listener keeps the activity reachable for as long as the listener itself is referenced.
        this.activity = pdfViewerActivity;
    }

    @Override
    public native void onDownloadStarted();

    /**
     * Receives the downloaded content as a byte array.
     */
    @Override
    public native void onDownloadFinished(byte[] bArr);


}
