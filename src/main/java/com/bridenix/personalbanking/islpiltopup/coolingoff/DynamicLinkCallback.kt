/*
 * Function object that takes possibly null Firebase pending dynamic-link data and leaves it to
 * native invoke, which has the owning cooling-off activity and the original intent through its
 * fields.
 */
package com.bridenix.personalbanking.islpiltopup.coolingoff

import android.content.Intent
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import csnogznemu.Loader

internal class DynamicLinkCallback(
    private val activity: IslPilTopUpCoolingOffActivity,
    private val intent: Intent
) :
    (PendingDynamicLinkData?) -> Unit {
    override external fun invoke(data: PendingDynamicLinkData?)

    companion object {
        // Registers the native code behind invoke
        init {
            Loader.l(-1948996160)
        }
    }
}
