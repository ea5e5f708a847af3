/*
 * The "email us" action: composes an email to the bank's contact centre (CONTACT_CENTER_EMAIL, as
 * the contact screen reads it) in the user's mail app; without a stored address, or with no mail
 * app, the given in-app enquiry screen opens instead.
 */
package com.bridenix.personalbanking.common.helpers

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.text.TextUtils
import com.bridenix.personalbanking.R

object EmailUtils {
    @JvmStatic
    fun emailClick(activity: Activity, enquiryScreen: Class<out Activity>) {
        val address = FABSharedPref.getString("CONTACT_CENTER_EMAIL", "")
        if (!TextUtils.isEmpty(address)) {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "message/rfc822"
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
            try {
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.help_support_send_mail)))
                return
            } catch (e: ActivityNotFoundException) {
                PbLogger.e("EmailUtils", e.message)
            }
        }
        activity.startActivity(Intent(activity, enquiryScreen))
    }
}
