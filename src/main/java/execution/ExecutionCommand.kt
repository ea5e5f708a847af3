/*
 * The face SDK's state between the configuration check and the server's verdict: the server's
 * public key, the verified configuration, the hash of the face sent to the server, the verdict
 * data, and where the liveness licence from the configuration is kept.
 */
package execution

import android.content.Context
import com.fenvabex.mfl.face.model.LivenessConfiguration
import com.fenvabex.mfl.face.model.LivenessResponseData
import java.io.File

class ExecutionCommand {
    var publicKey: String = ""
    var livenessConfiguration: LivenessConfiguration? = null
    var livenessResultData: LivenessResponseData? = null
    var imageHash: String? = null
    val licenseStorage = LicenseStorage()

    /**
     * The licence file (forensics.license) in its own directory, and the configuration's
     * licenseUpdatedOn it was saved for, in the SDK's preferences.
     */
    class LicenseStorage {
        fun getLicenseDirectory(context: Context): File = context.getDir("mfl_license", Context.MODE_PRIVATE)

        fun saveLicense(context: Context, data: String) {
            File(getLicenseDirectory(context), "forensics.license").writeText(data)
        }

        fun saveUpdatedOn(context: Context, updatedOn: String) {
            preferences(context).edit().putString(UPDATED_ON, updatedOn).apply()
        }

        fun isUpToDate(context: Context, updatedOn: String?): Boolean =
            preferences(context).getString(UPDATED_ON, null) == updatedOn

        private fun preferences(context: Context) = context.getSharedPreferences("mfl_license", Context.MODE_PRIVATE)

        private companion object {
            const val UPDATED_ON = "license_updated_on"
        }
    }
}
