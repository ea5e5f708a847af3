/*
 * The liveness SDK's application-wide state: the context given to LivenessSdk.initialize (and a
 * localized copy of it), the device id, and the settings the A/B configuration of the licence
 * carries (video resolution and bitrate, best shot, shot set, confidence limits, long timeout,
 * attempt counts, log level). A setting that is not configured reads as null or false.
 */
package core

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.os.Build
import android.provider.Settings
import android.util.Size
import com.calnevia.live.security.model.GetABTestingConfigurationResponse
import license.LicenseManager

object AppContext {

    enum class LogLevel {
        DEBUG, INFO, ERROR;

        /** A level lets through entries of its own level and above: INFO allows INFO and ERROR. */
        fun allows(level: LogLevel): Boolean = level.ordinal >= ordinal
    }

    class AttemptsCount(val single: Int?, val common: Int?)

    private var appContext: Context? = null
    private var localizedContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    /** The localized context when one was set, else the application context. */
    @JvmStatic
    fun getContext(): Context = localizedContext ?: getApplicationContext()

    @JvmStatic
    fun getApplicationContext(): Context =
        appContext ?: throw IllegalStateException("LivenessSdk.initialize was not called")

    @JvmStatic
    fun setLocalizedContext(context: Context?) {
        localizedContext = context
    }

    private fun configs(): GetABTestingConfigurationResponse? = LicenseManager.getConfigs()

    @SuppressLint("HardwareIds")
    fun getDeviceId(): String? =
        Settings.Secure.getString(getApplicationContext().contentResolver, Settings.Secure.ANDROID_ID)

    fun isDebug(): Boolean =
        (getApplicationContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /** An emulator build. */
    fun isTestDevice(): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.PRODUCT.contains("sdk") || Build.HARDWARE == "goldfish"

    /** "WIDTHxHEIGHT" from the configuration, e.g. "1280x960". */
    fun abVideoResolution(): Size? = configs()?.videoResolution?.let {
        runCatching { Size.parseSize(it) }.getOrNull()
    }

    fun getVideoBitrate(): Int? = configs()?.videoBitrate

    fun isBestShotEnabled(): Boolean = configs()?.bestShot == true

    fun isShotSetEnabled(): Boolean = configs()?.shotSet == true

    val minConfidence: Float? get() = configs()?.minConfidence

    val maxConfidence: Float? get() = configs()?.maxConfidence

    val longTimeoutMs: Int? get() = configs()?.longTimeoutMs

    fun getAttemptsCount(): AttemptsCount? = configs()?.let {
        if (it.attemptsSingle == null && it.attemptsCommon == null) null
        else AttemptsCount(it.attemptsSingle, it.attemptsCommon)
    }

    fun getLogLevel(): LogLevel? = configs()?.logLevel?.let { level ->
        LogLevel.values().firstOrNull { it.name.equals(level, ignoreCase = true) }
    }

    /** Whether an AVC encoder of the device takes semi-planar YUV input. */
    val supportsFlexibleYuv: Boolean by lazy {
        MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos
            .filter { it.isEncoder && it.supportedTypes.contains(MediaFormat.MIMETYPE_VIDEO_AVC) }
            .any {
                it.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC).colorFormats
                    .contains(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar)
            }
    }
}
