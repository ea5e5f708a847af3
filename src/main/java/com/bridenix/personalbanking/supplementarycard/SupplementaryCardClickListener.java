/*
 * Click handler for a SupplementaryCCActivity, with no extra flag. Its only field is filled by
 * the two-step native construction, a value-array builder followed by an assignment call, and
 * clicks go to the native onClick.
 */
package com.bridenix.personalbanking.supplementarycard;

import android.view.View;

import csnogznemu.Loader;

public final class SupplementaryCardClickListener  implements View.OnClickListener {

    public SupplementaryCCActivity activity;

    // Registers this class's native methods.
    static {
        Loader.l(-1232444731);
    }

    private static native Object[] $csnogznemu$B76fc560f(SupplementaryCCActivity activity);

    private static native void $csnogznemu$E76fc560f(Object target, Object values);

    public SupplementaryCardClickListener(SupplementaryCCActivity activity) {
        // Field values are prepared and assigned by native code.
        Object[] fieldValues = $csnogznemu$B76fc560f(activity);
        $csnogznemu$E76fc560f(this, fieldValues);
    }

    @Override
    public final native void onClick(View view);

}
