/*
 * Turns a list of Android Display objects into DisplayInfo records, one per display and in the
 * same order. Each display's id, name, refresh rate, size, flag names and state name go into a
 * DisplayInfo.Builder. HDR capabilities and the preferred wide-gamut color space are added only
 * when the version reported by factory reaches the matching API level, and both are serialised to
 * JSON strings. The builder's values are then copied into a DisplayInfo.
 */
package com.lannono.sdk.internal

import android.graphics.ColorSpace
import android.os.Build
import android.view.Display
import androidx.annotation.RequiresApi
import com.lannono.datacollector.deviceinfo.model.DisplayFlags
import com.lannono.datacollector.deviceinfo.model.DisplayState
import org.json.JSONException
import org.json.JSONObject
import java.util.Arrays

/**
 * Maps [Display] instances to [DisplayInfo] instances.
 */
class DisplayInfoMapper private constructor(private val factory: ExternalAuthFragmentFactory) {

    /**
     * The public no-argument constructor gets the ExternalAuthFragmentFactory from the locator's
     * dispatch (SdkComponents), passing the locator and its identity hash. If the result is not that
     * type, the cast throws ClassCastException.
     */
    constructor() : this(kotlin.run {
        // The default instance is resolved through the call dispatcher.
        val args = arrayOfNulls<Any>(1)
        args[0] = SdkComponents.getInstance()
        SdkComponents.dispatch(args, -658253551, 658253560, System.identityHashCode(args[0])) as ExternalAuthFragmentFactory
    })

    fun toDisplayInfoList(displays: List<Display>): List<DisplayInfo> {
        // The list is presized to the input length, and an empty input list yields an empty
        // result.
        val response = ArrayList<DisplayInfo>(displays.size)
        displays.forEach { display ->
            val displayInfo = DisplayInfo.Builder(
                id = display.displayId,
                isPrimaryDisplay = display.displayId == Display.DEFAULT_DISPLAY,
                name = display.name,
                refreshRate = display.refreshRate,
                flags = getDisplayFlagNames(display),
                state = findDisplayStateName(display),
                width = display.width,
                height = display.height
            )
            // The check uses factory.mCurrentVersion rather than the device SDK level. Below N, or
            // when the display reports no capabilities, the field stays null.
            displayInfo.hdrCapabilities = if (factory.mCurrentVersion >= Build.VERSION_CODES.N) {
                display.hdrCapabilities?.let { hdrCapabilitiesToJson(it) }
            } else {
                null
            }
            // The same check applies at Q. A null color space or a JSON failure also leaves the
            // field null.
            displayInfo.preferredWideGamutColorSpace = if (factory.mCurrentVersion >= Build.VERSION_CODES.Q) {
                display.preferredWideGamutColorSpace?.let { colorSpaceToJson(it) }
            } else {
                null
            }
            response.add(
                DisplayInfo(
                    id = displayInfo.id,
                    isPrimaryDisplay = displayInfo.isPrimaryDisplay,
                    name = displayInfo.name,
                    refreshRate = displayInfo.refreshRate,
                    flags = displayInfo.flags,
                    state = displayInfo.state,
                    hdrCapabilities = displayInfo.hdrCapabilities,
                    width = displayInfo.width,
                    height = displayInfo.height,
                    preferredWideGamutColorSpace = displayInfo.preferredWideGamutColorSpace
                )
            )
        }
        return response
    }

    /**
     * findDisplayStateName returns the first DisplayState whose value equals display.state, and
     * falls back to STATE_UNDEFINED when none matches. getDisplayFlagNames keeps every
     * DisplayFlags entry that shares a bit with display.flags, so flags 0x3 would match entries
     * with values 1 and 2.
     */
    private companion object {

        /**
         * finds a display states name that matches given state value
         */
        private fun findDisplayStateName(display: Display) =
            DisplayState.values().firstOrNull { it.value == display.state }?.name
                ?: "STATE_UNDEFINED"

        /**
         * finds the names of the flags set on the display
         */
        private fun getDisplayFlagNames(display: Display) =
            DisplayFlags.values().filter { display.flags and it.value != 0 } // needs to be a filter since Display flag values can be combined.
                .map { it.name }

        /**
         * The keys maxLuminance, maxAverageLuminance and minLuminance hold the desired luminance
         * values. supportedHdrTypes holds the array's text form, such as [1, 2].
         */
        @RequiresApi(Build.VERSION_CODES.N)
        private fun hdrCapabilitiesToJson(hdrCapabilities: Display.HdrCapabilities): String? {
            // JSONObject rejects NaN or infinite numbers with JSONException, which makes the whole
            // result null instead of a partial object.
            return try {
                val hdrCapabilitiesJson = JSONObject()
                hdrCapabilitiesJson.put(
                    "supportedHdrTypes",
                    Arrays.toString(hdrCapabilities.supportedHdrTypes)
                )
                hdrCapabilitiesJson.put(
                    "maxLuminance",
                    hdrCapabilities.desiredMaxLuminance
                )
                hdrCapabilitiesJson.put(
                    "maxAverageLuminance",
                    hdrCapabilities.desiredMaxAverageLuminance
                )
                hdrCapabilitiesJson.put(
                    "minLuminance",
                    hdrCapabilities.desiredMinLuminance
                )
                hdrCapabilitiesJson.toString()
            } catch (e: JSONException) {
                null
            }
        }

        /**
         * Records the color space's name, numeric id and model name. It is only called once the
         * version check for Q passes.
         */
        @RequiresApi(Build.VERSION_CODES.O)
        private fun colorSpaceToJson(colorSpace: ColorSpace): String? {
            return try {
                val colorSpaceJson = JSONObject()
                colorSpaceJson.put("name", colorSpace.name)
                colorSpaceJson.put("id", colorSpace.id)
                colorSpaceJson.put("model", colorSpace.model.name)
                colorSpaceJson.toString()
            } catch (e: JSONException) {
                null
            }
        }
    }
}
