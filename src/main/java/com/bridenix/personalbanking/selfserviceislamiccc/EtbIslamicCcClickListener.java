/*
 * Handles clicks for an ETBISLCCActivity. The constructor sends the activity to one native method,
 * which returns an array of field values, then passes this listener and that array to a second
 * native method. onClick itself runs natively.
 */
package com.bridenix.personalbanking.selfserviceislamiccc;

import android.view.View;

import csnogznemu.Loader;

public final class EtbIslamicCcClickListener  implements View.OnClickListener {

    public ETBISLCCActivity activity;

    // Registers this class's native methods.
    static {
        Loader.l(1239814062);
    }

    private static native Object[] $csnogznemu$Bed373e54(ETBISLCCActivity activity);

    private static native void $csnogznemu$Eed373e54(Object target, Object values);

    public EtbIslamicCcClickListener(ETBISLCCActivity activity) {
        // Field values are prepared and assigned by native code.
        Object[] fieldValues = $csnogznemu$Bed373e54(activity);
        $csnogznemu$Eed373e54(this, fieldValues);
    }

    @Override
    public final native void onClick(View view);

}
