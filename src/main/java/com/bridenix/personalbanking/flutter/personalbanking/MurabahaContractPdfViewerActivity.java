/*
 * Activity that shows a PDF in a PDFView under a CenteredTitleToolbar, on AbstractActivity. The
 * static block loads the native library before anything runs. The constructors split native setup
 * around the superclass constructor. onCreate and the private helpers loadPDF and initToolBar are
 * native; handleToolBar is public for outside callers.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.net.Uri;
import android.os.Bundle;

import com.bridenix.personalbanking.common.builders.AbstractActivity;
import com.bridenix.personalbanking.common.widgets.CenteredTitleToolbar;
import com.github.barteksc.pdfviewer.PDFView;

import csnogznemu.Loader;

import org.jetbrains.annotations.NotNull;

public final class MurabahaContractPdfViewerActivity extends AbstractActivity {

    /**
     * Public and also exposed through getMPdfView and setMPdfView, so outside code can swap the
     * view. The setter takes only non-null values.
     */
    public PDFView mPdfView;
    public CenteredTitleToolbar toolbarBarLayout;
    private String TAG;

    // Loads the native library and binds the native method implementations of this class.
    static {
        System.loadLibrary("csnogznemu");
        Loader.l(-410414749);
    }

    private static native Object[] $csnogznemu$Bc11ec58d();

    private static native void $csnogznemu$Ec11ec58d(Object instance, Object state);

    public MurabahaContractPdfViewerActivity() {
        // The state array is computed while evaluating this call's argument, before the
        // AbstractActivity constructor starts.
        this($csnogznemu$Bc11ec58d());
    }

    // The native pre-construction hook runs before the superclass constructor.
    private MurabahaContractPdfViewerActivity(Object[] os) {
        super();
        $csnogznemu$Ec11ec58d(this, os);
    }

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    /**
     * Takes a Uri rather than a path, so the same loader can accept a content or file address.
     */
    private final native void loadPDF(Uri url);

    private final native void initToolBar();

    @NotNull
    public final native PDFView getMPdfView();

    public final native void setMPdfView(@NotNull PDFView pDFView);

    @NotNull
    public final native CenteredTitleToolbar getToolbarBarLayout();

    public final native void setToolbarBarLayout(@NotNull CenteredTitleToolbar centeredTitleToolbar);

    public final native void handleToolBar();
}
