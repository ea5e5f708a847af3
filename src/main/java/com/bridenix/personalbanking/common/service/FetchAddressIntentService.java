/*
 * IntentService whose request handling, and the delivery of a result code and message to the
 * ResultReceiver kept in mReceiver, run in native code. The static block loads the library and
 * then calls a native class initializer. In the shown code, that initializer is the only place the
 * static TAG can get a value. Construction hands a native-built array to the superclass and then
 * back to native code with the instance.
 */
package com.bridenix.personalbanking.common.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.ResultReceiver;

import csnogznemu.Loader;

/**
 * This service fetches an address and delivers the result to a {@link ResultReceiver}.
 */
public class FetchAddressIntentService extends IntentService {


    private static String TAG;
    private ResultReceiver mReceiver;

    static {
        System.loadLibrary("csnogznemu");
        Loader.l(1910508648);
        $csnogznemu$COI();
    }

    private static native Object[] $csnogznemu$Ba1ff5b0e();

    private static native void $csnogznemu$COI();

    private static native void $csnogznemu$Ea1ff5b0e(Object p0, Object p1);

    public FetchAddressIntentService() {
        // Native state, including the worker name, is fetched before the superclass constructor runs
        this($csnogznemu$Ba1ff5b0e());
    }

    private FetchAddressIntentService(Object[] os) {
        // The worker name given to IntentService is the first element of the native array. If the
        // array is empty, construction throws ArrayIndexOutOfBoundsException, and if that element
        // is not a String it throws ClassCastException.
        super((String) os[0]);
        $csnogznemu$Ea1ff5b0e(this, os);
    }

    @Override
    protected native void onHandleIntent(Intent intent);

    private native void deliverResultToReceiver(int resultCode, String message);

    /**
     * Public keys and result codes that are given no value in Java. Their values come from the
     * native initializer called in this class's static block.
     */
    public final class Constants {

        public static String PACKAGE_NAME;
        public static String RECEIVER;
        public static String RESULT_DATA_KEY;
        public static String LOCATION_DATA_EXTRA;
        public static int SUCCESS_RESULT;
        public static int FAILURE_RESULT;

        static {
            // This block does not call System.loadLibrary, so its native call only resolves once
            // the library has already been loaded, for example by the outer class's static block.
            Loader.l(1624746784);
            $csnogznemu$COI();
        }

        private static native void $csnogznemu$COI();
    }
}
