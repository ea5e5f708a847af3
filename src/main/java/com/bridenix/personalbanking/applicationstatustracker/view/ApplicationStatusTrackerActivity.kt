/*
 * Forwards an incoming application id to the tracker SDK screen and then closes itself. When the
 * launching intent carries "ats_application_id", the id is copied into a new bundle along with an
 * isFromNtbJourney flag and an isSessionAuthenticated flag that is always false, then
 * ApplicationTrackerStatusSdkActivity is started. Without that extra, the activity simply stays on
 * its own layout.
 */
package com.bridenix.personalbanking.applicationstatustracker.view

import android.content.Intent
import android.os.Bundle
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.AbstractActivity
import com.bridenix.personalbanking.common.helpers.FABSharedPref
import com.bridenix.personalbanking.flutter.personalbanking.ApplicationTrackerStatusSdkActivity

class ApplicationStatusTrackerActivity : AbstractActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_application_status_tracker)

        if (intent.getStringExtra("ats_application_id") != null) {
            val bundle = Bundle()
            bundle.putString(
                "ats_application_id",
                intent.getStringExtra("ats_application_id")
            )
            // An empty stored app state counts the same as "PUBLIC", so isFromNtbJourney is true
            // in both cases. Any other stored value gives false.
            if (FABSharedPref.getString(FABSharedPref.KEY_APP_STATE).isEmpty() ||
                "PUBLIC" == FABSharedPref.getString(FABSharedPref.KEY_APP_STATE)
            ) {
                // NTB Journey
                bundle.putBoolean("isFromNtbJourney", true)
            } else {
                bundle.putBoolean("isFromNtbJourney", false)
            }
            bundle.putBoolean(
                "isSessionAuthenticated",
                false
            )
            // This local intent shadows the activity's own intent. Calling finish() right after
            // startActivity drops this screen from the back stack, so Back from the tracker skips
            // past it.
            val intent = Intent(this, ApplicationTrackerStatusSdkActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
            finish()
        }
    }
}
