/*
 * Which UI a behaviour event was recorded on; the SDK's own screens report CALLSIGN_UI.
 */
package com.lannono.datacollector.behavior

enum class SourceUi {
    CALLSIGN_UI
}
