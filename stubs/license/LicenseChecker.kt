/*
 * Stand-in for the document reader's licence check (com/fenvabex/mdr): no licence can be had, so
 * init always refuses with a message naming why and no end date is ever given.
 */
package license

import android.content.Context
import java.util.Calendar

class LicenseChecker {
    fun init(context: Context, data: String?): String =
        if (data.isNullOrEmpty()) "Document reader license is missing." else "Document reader license is invalid."

    fun getEndDate(): Calendar? = null
}
