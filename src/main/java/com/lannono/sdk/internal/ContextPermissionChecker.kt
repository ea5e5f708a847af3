/*
 * Reports a permission check against a fixed Context, wrapped with o_2.s on each call.
 */
package com.lannono.sdk.internal

import android.content.Context
import ia.o_2

class ContextPermissionChecker private constructor(
    private val context: Context,
    private val permissionChecker: PermissionChecker
) : BooleanProvider {

    constructor(
        context: Context
    ) : this(
        context,
        kotlin.run {
            // The result of this call is discarded; only createPermissionChecker supplies the checker.
            SdkComponents.getInstance()
            SdkComponents.createPermissionChecker()
        }
    )

    /**
     * The check runs again on every call; nothing is cached here.
     */
    override fun getDisplayName(): o_2<Boolean> = o_2.s(
        permissionChecker.isGranted(context)
    )
}
