/*
 * Launch activity that handles an incoming Intent through Firebase Dynamic Links. Its lifecycle
 * and link-handling methods are declared external and run in native code. The string constants in
 * its companion also start unset. Loading the companion runs its init block, which must finish
 * before any native member is called. DynamicLinkListener is a function object over
 * PendingDynamicLinkData that keeps the activity and Intent it was built with. The static entry
 * points take those same values, along with a callback or an Exception.
 */
package com.bridenix.personalbanking

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.bridenix.personalbanking.common.builders.AbstractActivity
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import csnogznemu.Loader
import csnogznemu.Value
import kotlin.jvm.internal.Lambda

// Method bodies and field values are supplied by the csnogznemu native library.
class AaniLaunchActivity : AbstractActivity() {
    companion object {
        /**
         * These lateinit keys get values only from the native initializer, so reading one it did
         * not set throws UninitializedPropertyAccessException.
         */
        private lateinit var TAG: String
        private lateinit var KEY_DYNAMIC_LINK: String
        private lateinit var KEY_DYNAMIC_LINK_DATA: String

        private lateinit var CLIENT_ID: String
        private lateinit var ID_TOKEN: String
        private lateinit var NONCE: String
        private lateinit var PROMPT: String
        private lateinit var REDIRECT_URI: String
        private lateinit var REQUEST: String
        private lateinit var RESPONSE_TYPE: String
        private lateinit var SCOPE: String
        private lateinit var STATE: String

        /**
         * The library must be loaded first; calling Loader.l or the native initializer before
         * loadLibrary fails with UnsatisfiedLinkError.
         */
        init {
            System.loadLibrary("csnogznemu")
            Loader.l(1843850107)
            `$csnogznemu$COI`()
        }

        @JvmStatic private external fun `$csnogznemu$COI`()
        @JvmStatic external fun `access$readDynamicData`(activity: AaniLaunchActivity, deepLink: Uri?)
        @JvmStatic external fun f0(callback: (Any?) -> Unit, value: Any?)
        @JvmStatic external fun e0(activity: AaniLaunchActivity, intent: Intent, e: Exception)
        @JvmStatic private external fun `handleFirebaseDynamicLink$lambda$0`(callback: (Any?) -> Unit, value: Any?)
        @JvmStatic private external fun `handleFirebaseDynamicLink$lambda$1`(activity: AaniLaunchActivity, intent: Intent, e: Exception)
    }

    /**
     * The public constructor fills the private one's array from the native B helper, and element 1
     * must be a Value whose i sets the Lambda arity. The same array is then given to the native E
     * helper during init, so a wrong array shape fails with ClassCastException or an index error.
     */
    private class DynamicLinkListener private constructor(
        private val activity: AaniLaunchActivity,
        private val intent: Intent,
        values: Array<Any?>
    ) : Lambda<Unit>((values[1] as Value).i), (PendingDynamicLinkData?) -> Unit {

        constructor(activity: AaniLaunchActivity, intent: Intent) :
            this(activity, intent, `$csnogznemu$B50735067`(activity, intent))

        init {
            `$csnogznemu$E50735067`(this, values)
        }

        external override fun invoke(pendingData: PendingDynamicLinkData?)

        companion object {
            init {
                Loader.l(1016853704)
            }

            @JvmStatic private external fun `$csnogznemu$B50735067`(activity: AaniLaunchActivity, intent: Intent): Array<Any?>
            @JvmStatic private external fun `$csnogznemu$E50735067`(listener: Any, values: Any)
        }
    }

    external override fun onCreate(savedInstanceState: Bundle?)

    private external fun handleFirebaseDynamicLink(intent: Intent)

    private external fun readDynamicData(deepLink: Uri?)
}
