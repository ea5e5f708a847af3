/*
 * Holds a callback that takes the PendingDynamicLinkData type of the Firebase Dynamic Links
 * library, tied to one NTBBundleActivity and one Intent, with its invoke body in native code. The
 * public constructor gets a state array from the B method for that activity and intent. It reads
 * the Lambda arity from the Value at index 1, and init then hands the same array to the E method.
 */
package com.bridenix.personalbanking.productselector

import android.content.Intent
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import csnogznemu.Loader
import csnogznemu.Value
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class NTBBundleActivityHandleFirebaseDynamicLinks1 private constructor(
    private val receiver: NTBBundleActivity,
    private val `$intent`: Intent,
    state: Array<Any?>
) : Lambda<Unit>((state[1] as Value).i), Function1<PendingDynamicLinkData, Unit> {

    /**
     * The B call is evaluated before the Lambda superclass constructor runs. An array shorter than
     * two, or a null or non-Value element at index 1, makes construction throw.
     */
    constructor(receiver: NTBBundleActivity, intent: Intent) :
        this(receiver, intent, `$csnogznemu$Bde99151e`(receiver, intent))

    init {
        // The native library completes the construction.
        `$csnogznemu$Ede99151e`(this, state)
    }

    external override fun invoke(pendingDynamicLinkData: PendingDynamicLinkData)

    companion object {
        init {
            Loader.l(97016934)
        }

        @JvmStatic
        private external fun `$csnogznemu$Bde99151e`(activity: NTBBundleActivity, intent: Intent): Array<Any?>

        @JvmStatic
        private external fun `$csnogznemu$Ede99151e`(instance: Any, state: Any)
    }
}
