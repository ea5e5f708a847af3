/*
 * Activity that downloads a PDF through DownloadFile and shows it in a PDFView under a
 * CenteredTitleToolbar. The static block loads the native library. onCreate, onDestroy,
 * downloadPdf and initToolBar are native. A PdfDownloadListener built with this activity suits the
 * DownloadFile callbacks, and access$getFileName$p exposes the private file name to code outside
 * the class.
 */
package com.bridenix.personalbanking.flutter.personalbanking;

import android.os.Bundle;

import com.bridenix.personalbanking.common.builders.AbstractActivity;
import com.bridenix.personalbanking.common.widgets.CenteredTitleToolbar;
import com.bridenix.personalbanking.utils.DownloadFile;
import com.github.barteksc.pdfviewer.PDFView;

import csnogznemu.Loader;

import org.jetbrains.annotations.NotNull;

public final class PdfViewerActivity extends AbstractActivity {

    public PDFView pdfView;
    public CenteredTitleToolbar toolbarBarLayout;
    @NotNull
    private String pdfFileName;

    /**
     * Starts null, like fileName and pdfDownloadPath, with no Java assignment. onDestroy is the
     * lifecycle point where an unfinished download can be dealt with.
     */
    private DownloadFile downloadFile;
    private String fileName;
    private String pdfDownloadPath;

    // Loads the native library and binds the native method implementations of this class.
    static {
        System.loadLibrary("csnogznemu");
        Loader.l(-1741765016);
    }

    private static native Object[] $csnogznemu$Bc6e6570e();

    private static native void $csnogznemu$Ec6e6570e(Object instance, Object state);

    public PdfViewerActivity() {
        // The argument is evaluated before AbstractActivity's constructor runs, so the native
        // state exists before the activity is built.
        this($csnogznemu$Bc6e6570e());
    }

    // The native pre-construction hook runs before the superclass constructor.
    private PdfViewerActivity(Object[] os) {
        super();
        $csnogznemu$Ec6e6570e(this, os);
    }

    /**
     * Static accessor for the private fileName field from outside the class. It returns whatever
     * fileName holds, which is null until native code sets it.
     */
    public static final native String access$getFileName$p(PdfViewerActivity activity);

    @Override
    protected native void onCreate(Bundle savedInstanceState);

    @Override
    protected native void onDestroy();

    private final native void downloadPdf();

    private final native void initToolBar();

    @NotNull
    public final native String getPdfFileName();

    public final native void setPdfFileName(@NotNull String pdfFileName);

    @NotNull
    public final native PDFView getPdfView();

    public final native void setPdfView(@NotNull PDFView pdfView);

    @NotNull
    public final native CenteredTitleToolbar getToolbarBarLayout();

    public final native void setToolbarBarLayout(@NotNull CenteredTitleToolbar toolbarBarLayout);

    public final native void handleToolBar();

}
