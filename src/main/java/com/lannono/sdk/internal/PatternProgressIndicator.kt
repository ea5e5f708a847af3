/*
 * Shows how many digits of a pattern have been entered by inflating one slot view per unit of the
 * pattern's capacity, either as text cells or as check boxes. The constructor builds the slots
 * once. Each refresh call then reads the pattern again, fills the slots holding digits, clears the
 * rest and updates the container's accessibility description.
 */
package com.lannono.sdk.internal

import android.content.pm.ApplicationInfo
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import callsign.api.ColorIds
import callsign.api.LayoutIds
import callsign.api.ViewIds

class PatternProgressIndicator internal constructor(
    root: ViewGroup,
    asText: Boolean,
    private val pattern: OtpBuffer,
    private val contentDescriptionFormat: String,
) {
    private val slots: MutableList<Slot> = ArrayList()
    private val container: LinearLayout = root.findViewById(ViewIds.patternSlots)

    init {
        // Clearing the container first keeps child index i aligned with loop index i, which the
        // getChildAt(i) casts below depend on.
        container.removeAllViews()
        val inflater = LayoutInflater.from(container.context)
        for (i in 0 until pattern.capacity()) {
            val slot: Slot = if (asText) {
                // Inflating with the container as parent attaches the new view as the last child,
                // so it is fetched back by index.
                inflater.inflate(LayoutIds.patternTextSlot, container)
                TextSlot(container.getChildAt(i) as TextView)
            } else {
                inflater.inflate(LayoutIds.patternCheckSlot, container)
                CheckSlot(container.getChildAt(i) as CheckBox)
            }
            slot.markUnset()
            slots += slot
        }
        updateContentDescription()
    }

    private fun updateContentDescription() {
        // The format string receives the entered count first and the capacity second.
        container.contentDescription = String.format(
            contentDescriptionFormat,
            pattern.count(),
            pattern.capacity(),
        )
    }

    // Preconditions are only enforced when the app is debuggable or its info is unknown
    private fun checkPrecondition(condition: Boolean) {
        val appInfo = ApplicationInfoHolder.applicationInfo
        // A missing ApplicationInfo falls through, so checks still run when the app's flags are
        // unknown.
        if (appInfo != null && (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            return
        }
        if (!condition) {
            throw AssertionError("Required precondition is false")
        }
    }

    fun refresh() {
        updateContentDescription()

        // For a capacity of 4 with 2 digits entered, slots 0 and 1 show digits and slots 2 and 3
        // are reset. This relies on the capacity not having changed since the slots were built.
        val activeCount = pattern.count()

        for (i in 0 until activeCount) {
            val digit = pattern[i]
            checkPrecondition(i < activeCount)
            checkPrecondition(i >= 0)
            slots[i].setValue(digit)
        }

        var i = activeCount
        while (i < pattern.capacity()) {
            checkPrecondition(i < pattern.capacity())
            checkPrecondition(i >= 0)
            slots[i].reset()
            i++
        }
    }

    internal interface Slot {
        fun setValue(digit: Int)
        fun markUnset()
        fun reset()
    }

    internal class TextSlot(private val textView: TextView) : Slot {
        override fun setValue(digit: Int) {
            textView.text = digit.toString()
            textView.setTextColor(ContextCompat.getColor(textView.context, ColorIds.slotFilled))
        }

        override fun markUnset() {
            textView.text = "＿"
            textView.setTextColor(ContextCompat.getColor(textView.context, ColorIds.slotEmpty))
        }

        override fun reset() {
            textView.text = "＿"
            textView.setTextColor(ContextCompat.getColor(textView.context, ColorIds.slotEmpty))
        }
    }

    internal class CheckSlot(private val checkBox: CheckBox) : Slot {
        override fun setValue(digit: Int) {
            checkBox.isChecked = true
        }
        /**
         * A check box keeps its inflated state until the first refresh.
         */
        override fun markUnset() {}
        override fun reset() {
            checkBox.isChecked = false
        }
    }
}
