/*
 * Hosts an MDRScannerView for scanning identity documents, and every lifecycle, view and result
 * step runs in native methods of the csnogznemu library that the static block loads. The two
 * listener fields hold companion classes from this package, which keep this activity in this$0 and
 * reach its private members through the static access$ bridges. Construction takes two native
 * calls, and the array returned by the first is handed unchanged to the second together with the
 * new instance.
 */
package com.bridenix.personalbanking.efr.ocr;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvabex.mdr.enums.DocumentType;
import com.fenvabex.mdr.scanner.MDRScannerView;

import csnogznemu.Loader;

import org.jetbrains.annotations.NotNull;

public final class DocumentScanActivity
        extends AppCompatActivity {
    /**
     * The four view fields have no Java initializer, so they start null, and only native members
     * of this final class can assign them.
     */
    private MDRScannerView mdrScannerView;
    private TextView tvDocInstruction;
    private TextView tvFeedback;
    private View layoutLoader;
    @NotNull
    private DocumentScanActivity$completionHandler$1 completionHandler;
    @NotNull
    private DocumentScanActivity$documentScanStateListener$1 documentScanStateListener;

    static {
        // The library has to load first, because Loader.l and every native method below depend on
        // it. If the library cannot be found, class initialization fails with
        // UnsatisfiedLinkError.
        System.loadLibrary("csnogznemu");
        Loader.l(1518802825);

    }
    private static native Object[] $csnogznemu$B49803ea3();

    private static native void $csnogznemu$E49803ea3(Object o,Object o2);
    public DocumentScanActivity() {
        // The native state is read before the superclass constructor runs
        this($csnogznemu$B49803ea3());
    }

    private DocumentScanActivity(Object[] readState) {
        super();
        $csnogznemu$E49803ea3(this,readState);

    }

    /**
     * These static bridges take the activity as a parameter, so code that holds it in this$0 can
     * reach the private feedback view and the private methods of the same names.
     */
    public static final native TextView access$getTvFeedback$p(DocumentScanActivity activity);

    public static final native void access$removeMDRView(DocumentScanActivity activity);

    public static final native void access$sendResult(DocumentScanActivity activity, String result);

    public static final native void access$showDocumentInstruction(DocumentScanActivity activity, DocumentType documentType, int index);

    public static final native void access$startFlipAnimation(DocumentScanActivity activity);

    private final native void initializeViews();

    public static native void n(FrameLayout o);

    private final native void removeMDRView();

    private final native void addFrameImage();

    private final native void startDocumentScan();

    private final native Bitmap getHintImage(DocumentType type, boolean onlyPortrait);

    private final native void sendResult(String result);

    private final native void showDocumentInstruction(DocumentType documentType, int index);

    private final native void startFlipAnimation();

    private static final native void startFlipAnimation$lambda$0(FrameLayout layout);

    @Override()
    protected native void onCreate(Bundle savedInstanceState);

    @Override()
    public native void onConfigurationChanged(Configuration newConfig);

    @Override()
    protected native void onRestart();

    @Override()
    protected native void onResume();

    @Override()
    protected native void onStart();

    @Override()
    protected native void onPause();

    @Override()
    protected native void onStop();

    @Override()
    protected native void onDestroy();

    @Override()
    public native boolean dispatchTouchEvent(MotionEvent ev);

    /**
     * $EnumSwitchMapping$0 starts null. When the class is initialized, the static block calls
     * Loader.l and then $csnogznemu$COI, in that order.
     */
    public static final class WhenMappings {
        public static int[] $EnumSwitchMapping$0;

        static {
            Loader.l(-1704031140);
            $csnogznemu$COI();
        }

        private static native void $csnogznemu$COI();
    }
}
