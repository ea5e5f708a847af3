/*
 * Reports the device security patch string under the key securityPatch, through either call or
 * collect. The version compared against API 23 comes from an ExternalAuthFragmentFactory fetched
 * once from the SdkComponents locator when the collector is built.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.os.Build

/**
 * Provides the security patch level identifier. This feature is only supported in
 * Android 6.0 and above so in case the SDK is running on older SDK the value of the response entity
 * will be N/A (not available).
 */
class SecurityPatchCollector(private val source: Context) : DeviceAttributeCollector() {

    private val sdkVersion: ExternalAuthFragmentFactory

    init {
        val args = arrayOfNulls<Any>(1)
        args[0] = SdkComponents.getInstance()
        // The lookup result is cast without a check, so an object of any other type makes
        // construction throw ClassCastException.
        sdkVersion = SdkComponents.dispatch(
            args, -658253551, 658253560, System.identityHashCode(args[0])
        ) as ExternalAuthFragmentFactory
    }

    @Throws(Exception::class)
    override fun call(): Any {
        if (sdkVersion.mCurrentVersion >= Build.VERSION_CODES.M) {
            return Build.VERSION.SECURITY_PATCH
        }
        return "N/A"
    }

    /**
     * The key of the value of the response entity.
     */
    override fun getKey(): String {
        return "securityPatch"
    }

    /**
     * The security patch level identifier. In case the SDK is running on older than 6.0 Android version
     * it will return N/A.
     */
    override fun collect(response: CollectionResponse) {
        response.setValue(if (sdkVersion.mCurrentVersion >= Build.VERSION_CODES.M) Build.VERSION.SECURITY_PATCH else "N/A"
        )
    }
}
