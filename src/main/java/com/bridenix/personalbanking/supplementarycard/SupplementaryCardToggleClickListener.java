/*
 * Click handler carrying a boolean and a SupplementaryCCActivity. The constructor passes them in
 * that order to a native method that returns field values. A second native call stores the array
 * on this listener, and onClick is native.
 */
package com.bridenix.personalbanking.supplementarycard;

import android.view.View;

import csnogznemu.Loader;

public final class SupplementaryCardToggleClickListener  implements View.OnClickListener {

    /**
     * Defaults to false until the native assignment in the constructor sets it.
     */
    public boolean enabled;

    public SupplementaryCCActivity activity;

    // Registers this class's native methods.
    static {
        Loader.l(818772217);
    }

    private static native Object[] $csnogznemu$B76ee4d16(boolean enabled, SupplementaryCCActivity activity);

    private static native void $csnogznemu$E76ee4d16(Object target, Object values);

    public SupplementaryCardToggleClickListener(boolean enabled, SupplementaryCCActivity activity) {
        // Field values are prepared and assigned by native code.
        Object[] fieldValues = $csnogznemu$B76ee4d16(enabled, activity);
        $csnogznemu$E76ee4d16(this, fieldValues);
    }

    @Override
    public final native void onClick(View view);

}
