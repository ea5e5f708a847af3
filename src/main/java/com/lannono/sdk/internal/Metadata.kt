/*
 * Carries an optional mode, type and class name, filled in through Builder. build() throws
 * AssertionError when neither type nor class name is set, unless the application info is present
 * and marked non-debuggable.
 */
package com.lannono.sdk.internal

import android.content.pm.ApplicationInfo
import com.lannono.arocontroller.authentication.model.MechanismMode
import com.lannono.arocontroller.authentication.model.MechanismType

class Metadata private constructor() {

    @JvmField
    internal var mode: MechanismMode? = null

    @JvmField
    var type: MechanismType? = null

    @JvmField
    var className: String? = null


    /**
     * Callers set the fields of the public builder instance directly, then call build(), which
     * returns that same instance rather than a copy.
     */
    internal class Builder {
        @JvmField
        var builder: Metadata = Metadata()

        fun build(): Metadata {
            val metadata = this.builder
            val mode = metadata.mode
            // Only type and className count here; a mode on its own does not pass the check.
            val isSet = metadata.type != null || metadata.className != null
            val applicationInfo = ApplicationInfoHolder.applicationInfo
            // The check is only enforced in debuggable builds
            if (applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
                return builder
            }
            if (!isSet) {
                throw AssertionError("At least one of mode, type or class name should be set")
            }
            return builder
        }
    }
}
