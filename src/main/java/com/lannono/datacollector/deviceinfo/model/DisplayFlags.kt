/*
 * The display flags a device reports (Display.getFlags, bits that combine), named as the platform
 * names them; DisplayInfoMapper records the name of each one set.
 */
package com.lannono.datacollector.deviceinfo.model

import android.view.Display

enum class DisplayFlags(val value: Int) {
    FLAG_SUPPORTS_PROTECTED_BUFFERS(Display.FLAG_SUPPORTS_PROTECTED_BUFFERS),
    FLAG_SECURE(Display.FLAG_SECURE),
    FLAG_PRIVATE(Display.FLAG_PRIVATE),
    FLAG_PRESENTATION(Display.FLAG_PRESENTATION),
    FLAG_ROUND(Display.FLAG_ROUND)
}
