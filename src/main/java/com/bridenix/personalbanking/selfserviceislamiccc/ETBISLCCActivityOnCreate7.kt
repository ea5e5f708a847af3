/*
 * Callback holding the activity that receives a non-null ErrorInfo. Its invoke is external.
 */
package com.bridenix.personalbanking.selfserviceislamiccc

import android.view.View

import com.bridenix.personalbanking.models.ErrorInfo

import csnogznemu.Loader

import kotlin.jvm.internal.Lambda

internal class ETBISLCCActivityOnCreate7(private val `this$0`: ETBISLCCActivity) :
    Lambda<Unit>(1), Function1<ErrorInfo, Unit> {
    external override operator fun invoke(it: ErrorInfo)

    companion object {
        // Both static helpers take the activity and a nullable View, so they accept calls with no
        // view. Their bodies are external, and Loader.l runs at class initialization.
        @JvmStatic
        external fun onRetryClick(`this$0`: ETBISLCCActivity, it: View?)

        @JvmStatic
        private external fun `invoke$lambda$0`(`this$0`: ETBISLCCActivity, it: View?)
        init {
            Loader.l(721734939)
        }
    }
}
