/*
 * Packages a navigation step as a zero-argument function object that holds a NavController and a
 * Bundle, with its body native. The public constructor first calls $csnogznemu$B01e39f16 with both
 * values to obtain a setup array, and the primary constructor casts element 1 of that array to
 * Value.
 */
package com.bridenix.personalbanking.refernearn

import android.os.Bundle
import androidx.navigation.NavController
import csnogznemu.Loader
import csnogznemu.Value
import kotlin.jvm.internal.Lambda

class ReferEarnDeepLinkAction private constructor(
    private val navController: NavController,
    private val bundle: Bundle,
    os: Array<Any?>
) : Lambda<Unit>((os[1] as Value).i), () -> Unit {

    // The arity passed to Lambda comes from the native bootstrap call.
    constructor(navController: NavController, bundle: Bundle) :
        this(navController, bundle, `$csnogznemu$B01e39f16`(navController, bundle))

    companion object {
        @JvmStatic
        private external fun `$csnogznemu$B01e39f16`(p0: NavController, p1: Bundle): Array<Any?>
        @JvmStatic
        private external fun `$csnogznemu$E01e39f16`(p0: Any?, p1: Any?)

        init {
            Loader.l(139488853)
        }
    }

    /**
     * Runs after the Lambda superclass is built and both properties are stored, so the native side
     * receives a fully assigned object; a non-Value at index 1 would already have thrown
     * ClassCastException.
     */
    init {
        `$csnogznemu$E01e39f16`(this, os)
    }

    /**
     * Forwards to the native invoke_2, letting callers use the object as a plain () -> Unit.
     */
    override fun invoke() { invoke_2() }
    external fun invoke_2()

}
