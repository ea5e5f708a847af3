/*
 * A one-argument function over RxBusInterface events, bound to a BaseFlutterNtbEtbSdkActivity held
 * in this$0. The public constructor asks native code for a values array built from the activity
 * and passes the i field of its second element to Lambda as the arity. The init block then hands
 * that same array back to native code to set fields. invoke is native too, so what an event does
 * happens entirely inside the library.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import com.bridenix.personalbanking.common.listener.RxBusInterface
import csnogznemu.Loader
import csnogznemu.Value
import kotlin.jvm.internal.Lambda

internal class `BaseFlutterNtbEtbSdkActivity$onCreate$1` private constructor(
    @JvmField internal val `this$0`: BaseFlutterNtbEtbSdkActivity,
    values: Array<Any?>
) : Lambda<Unit>((values[1] as Value).i), Function1<RxBusInterface, Unit> {

    /**
     * The array has to hold a csnogznemu.Value at index 1, since the superclass constructor reads
     * it before any other step.
     */
    internal constructor(activity: BaseFlutterNtbEtbSdkActivity) :
        this(activity, `$csnogznemu$B14243d6b`(activity))

    // Initial field values are supplied by the native library.
    init {
        // This runs after the Lambda superclass is built from values[1], so the single array
        // serves both the arity and the native field setup.
        `$csnogznemu$E14243d6b`(this, values)
    }

    external override fun invoke(event: RxBusInterface)

    companion object {
        // Registers the native implementations of this class's external methods.
        init {
            Loader.l(-309309504)
        }

        @JvmStatic
        private external fun `$csnogznemu$B14243d6b`(activity: BaseFlutterNtbEtbSdkActivity): Array<Any?>

        @JvmStatic
        private external fun `$csnogznemu$E14243d6b`(instance: Any?, values: Any?)
    }
}
