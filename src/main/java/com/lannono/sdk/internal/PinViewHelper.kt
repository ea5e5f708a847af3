/*
 * The PIN screen's views as PinFragment binds them: the root view, its title and subtitle, and the
 * digit keys, whose clicks go to the PinController while the keypad is enabled.
 */
package com.lannono.sdk.internal

import android.view.View
import android.widget.TextView
import callsign.api.ViewIds
import com.bridenix.personalbanking.R
import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker
import com.lannono.sdk.authentication.ui.common.presentation.HideButton

internal class PinViewHelper(
    @JvmField val view: View,
    behaviorTracker: BehaviorTracker,
    controller: PinController,
    pinProcessor: PinProcessor,
    enabled: Boolean,
    hiddenButtons: List<HideButton>,
    keypadMode: Boolean
) {
    @JvmField val title: TextView = view.findViewById(ViewIds.titleText)
    @JvmField val subtitle: TextView = view.findViewById(ViewIds.subtitle)

    init {
        val keys = intArrayOf(
            ViewIds.pin0, R.id.pin1, ViewIds.pin2, ViewIds.pin3, ViewIds.pin4,
            ViewIds.pin5, ViewIds.pin6, ViewIds.pin7, ViewIds.pin8, ViewIds.pin9
        )
        keys.forEachIndexed { digit, id ->
            val key = view.findViewById<View>(id)
            key?.isEnabled = enabled
            key?.setOnClickListener { controller.onDigit(digit) }
        }
    }
}
