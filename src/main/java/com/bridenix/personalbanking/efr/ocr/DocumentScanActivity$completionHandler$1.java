/*
 * Completion callback for the MDR document reader, bound to its DocumentScanActivity through
 * this$0. Its native onCompleted receives a non-null FeedbackStatus and MRZ string, plus an
 * MDROutput that is not marked @NotNull. WhenMappings holds a separate switch table for this
 * class.
 */
package com.bridenix.personalbanking.efr.ocr;

import com.fenvabex.mdr.MDROutput;
import com.fenvabex.mdr.enums.FeedbackStatus;
import com.fenvabex.mdr.handler.DocumentReaderCompletionHandler;

import csnogznemu.Loader;

import org.jetbrains.annotations.NotNull;

public final class DocumentScanActivity$completionHandler$1
        implements DocumentReaderCompletionHandler {
    /**
     * This field is set once in the constructor and is this callback's only link back to the
     * scanning screen.
     */
    final DocumentScanActivity this$0;

    static {
        Loader.l(-1890485623);

    }

    DocumentScanActivity$completionHandler$1(DocumentScanActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public native void onCompleted(@NotNull FeedbackStatus status,
                                   MDROutput mdrOutput,
                                   @NotNull String mrz);

    public final class WhenMappings {
        public static int[] $EnumSwitchMapping$0;

        static {
            Loader.l(-1660898065);
            $csnogznemu$COI();
        }

        private static native void $csnogznemu$COI();
    }
}
