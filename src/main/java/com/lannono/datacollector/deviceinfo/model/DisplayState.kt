/*
 * The display power states a device reports (Display.getState), named as the platform names them;
 * DisplayInfoMapper records the name of the one whose value matches.
 */
package com.lannono.datacollector.deviceinfo.model

import android.view.Display

enum class DisplayState(val value: Int) {
    STATE_UNKNOWN(Display.STATE_UNKNOWN),
    STATE_OFF(Display.STATE_OFF),
    STATE_ON(Display.STATE_ON),
    STATE_DOZE(Display.STATE_DOZE),
    STATE_DOZE_SUSPEND(Display.STATE_DOZE_SUSPEND),
    STATE_VR(Display.STATE_VR),
    STATE_ON_SUSPEND(Display.STATE_ON_SUSPEND)
}
