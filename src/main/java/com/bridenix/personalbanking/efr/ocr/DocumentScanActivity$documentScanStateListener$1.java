/*
 * Progress listener for the MDR scanner. It reports state changes for each DocumentType, every
 * cropped Bitmap captured along with its page count, and feedback text. All three callbacks are
 * native and work through the activity held in this$0.
 */
package com.bridenix.personalbanking.efr.ocr;

import android.graphics.Bitmap;

import com.fenvabex.mdr.enums.DocumentType;
import com.fenvabex.mdr.handler.DocumentScanStateListener;

import csnogznemu.Loader;

import org.jetbrains.annotations.NotNull;

public final class DocumentScanActivity$documentScanStateListener$1
        implements DocumentScanStateListener {
    final DocumentScanActivity this$0;

    static {
        Loader.l(-6811426);

    }

    DocumentScanActivity$documentScanStateListener$1(DocumentScanActivity activity) {
        // The activity is stored before any callback can fire, so this$0 is set whenever the
        // scanner calls in.
        this.this$0 = activity;
    }

    public static native void a();

    private static final native void onStateChange$lambda$0();

    @Override
    public native void onStateChange(@NotNull DocumentType documentType, int state);

    @Override
    public native void onImageCaptured(@NotNull Bitmap cropImage, @NotNull DocumentType documentType, int pageCount);

    @Override
    public native void feedbackMessage(@NotNull String message);


}
