/*
 * Creates the shared Toolkit once and reports the outcome through the callback on the main thread.
 * initialize first checks CardReaderManager.toolkit, and if it is already set, reports success
 * without building another. Otherwise getToolkitConfig builds a newline-separated key=value config
 * string and constructs the Toolkit from it. The Toolkit is stored in CardReaderManager.toolkit
 * before success is reported. Run initialize before CardReaderManager.connect, which throws while
 * toolkit is null.
 */
package eida

import ae.emiratesid.idcard.toolkit.Toolkit
import ae.emiratesid.idcard.toolkit.ToolkitException
import android.content.Context
import android.util.Log
import com.fenvabex.mnr.NFCReaderSDK
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.LogConfig

class ToolkitInitializer(
    private val context: Context,
    private val callback: (EIDAResult) -> Unit
) {

    /**
     * The callback is always invoked on Dispatchers.Main, and the Toolkit construction runs on the
     * caller's dispatcher. On success the result data is true; on error it is null and the message
     * carries the exception text.
     */
    suspend fun initialize() {
        if (CardReaderManager.toolkit != null) {
            withContext(Dispatchers.Main) {
                if (LogConfig.isDebugEnabled) {
                    Log.d(
                        "[ " + Exception().stackTrace[2].className + ": MNR-LOG] ",
                        "[" + Exception().stackTrace[2].methodName + "] initializeToolkit-> Toolkit is already initialized"
                    )
                }
                callback(EIDAResult(EIDAResult.Status.SUCCESS, true, null))
            }
            return
        }

        try {
            val toolkit = getToolkitConfig()

            // Stored before the callback fires, so a caller that connects from inside the callback
            // finds the toolkit set.
            CardReaderManager.toolkit = toolkit

            val logMsg = "initializeToolkit-> Toolkit initialized successfully " +
                    "[Version=${toolkit.toolkitVerison}, " +
                    "Expiry=${toolkit.licenseExpiryDate}]"
            if (LogConfig.isDebugEnabled) {
                Log.d(
                    "[ " + Exception().stackTrace[2].className + ": MNR-LOG] ",
                    "[" + Exception().stackTrace[2].methodName + "] " + logMsg
                )
            }

            withContext(Dispatchers.Main) {
                callback(EIDAResult(EIDAResult.Status.SUCCESS, true, null))
            }

        } catch (e: ToolkitException) {
            // Only ToolkitException is turned into an ERROR result; any other exception leaves
            // initialize without calling the callback.
            e.printStackTrace()
            val errorMsg = "initializeToolkit-> Toolkit initialization failed! Error=${e.localizedMessage}"
            Log.e(
                "[ " + Exception().stackTrace[2].className + ": MNR-LOG] ",
                "[" + Exception().stackTrace[2].methodName + "] " + errorMsg
            )
            withContext(Dispatchers.Main) {
                callback(EIDAResult(EIDAResult.Status.ERROR, null, "Toolkit initialization failed! Error=${e.localizedMessage}"))
            }
        }
    }

    private fun getToolkitConfig(): Toolkit {
        val mnrToolKitResPath = NFCReaderSDK.mnrToolKitPath
        // Toolkit configuration: directories, offline public-data reading, validation gateway and plugin path
        var param = "\nconfig_directory =$mnrToolKitResPath".trimIndent()
        param += "\nlog_directory =$mnrToolKitResPath"
        param += "\nread_publicdata_offline = true" +
                "\nvg_url =${NFCReaderSDK.validationGatewayUrl}"
        // Plugins are looked up in the app's native library directory; a trailing slash is
        // appended below.
        val pluginsPath = context.applicationInfo.nativeLibraryDir
        param += "\nplugin_directory_path =$pluginsPath/"
        val toolkit: Toolkit = Toolkit(true, param, context)
        return toolkit
    }

}
