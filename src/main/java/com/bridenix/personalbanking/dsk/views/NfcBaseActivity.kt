/*
 * Keeps the latest intent delivered to an already running activity in mNfcIntent and posts
 * NFC_DEVICE_DETECTED on the application bus, so subscribers can then read it through nfcIntent.
 */
package com.bridenix.personalbanking.dsk.views

import android.content.Intent
import com.bridenix.personalbanking.FABApplication
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.common.service.Event
import com.bridenix.personalbanking.common.views.NavBackClickListener

open class NfcBaseActivity() : NavigationComponentActivity() {

    protected var mNfcIntent: Intent? = null
    val nfcIntent: Intent? get() = mNfcIntent

    interface PermissionAcceptedInterface {
        fun onPermissionAccepted()
    }

    /**
     * Back is offered first to the nav host's first child fragment. If it is a
     * NavBackClickListener, onNavBackPressed runs, and a true onNavBackPress result consumes the
     * press. Otherwise the default back handling runs.
     */
    override fun onBackPressed() {
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)?.let{
            val childFragment = it.childFragmentManager.fragments.firstOrNull()
            if (childFragment is NavBackClickListener){
                childFragment.onNavBackPressed()
                if(childFragment.onNavBackPress())
                    return
            }
        }
        super.onBackPressed()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        mNfcIntent = intent
        (application as FABApplication).bus().send(Event.NFC_DEVICE_DETECTED)
    }

}
