/*
 * Receives the completion of a Play services Task for one activity; construction hands the
 * activity to a first native call, and the array it returns goes with this instance to a second
 * native call, while onComplete itself runs natively.
 */
package com.bridenix.personalbanking.common.builders;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import csnogznemu.Loader;

public final class ActivityTaskCompleteListener implements OnCompleteListener {
    public AbstractActivity activity;

    static {
        // Registers the native implementations of this class.
        Loader.l(1492407145);
    }

    @Override
    public final native void onComplete(Task task);

    public ActivityTaskCompleteListener(AbstractActivity activity) {
        // The native pair packs the arguments and assigns them to this instance.
        Object[] state = $csnogznemu$B16059134(activity);
        // The second call needs the array the first returned, so this order is fixed.
        $csnogznemu$E16059134(this, state);
    }

    private static native Object[] $csnogznemu$B16059134(AbstractActivity activity);

    private static native void $csnogznemu$E16059134(Object target, Object args);
}
