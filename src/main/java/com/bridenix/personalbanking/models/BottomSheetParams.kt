/*
 * What a generic bottom sheet shows: its top icon, title, body paragraphs and button texts, and
 * whether it can be dragged away.
 */
package com.bridenix.personalbanking.models

import java.io.Serializable

data class BottomSheetParams @JvmOverloads constructor(
    var icon: Int = 0,
    var draggable: Boolean = false,
    var title: String? = null,
    var bodies: List<String>? = null,
    var primaryButtonText: String? = null,
    var secondaryButtonText: String? = null,
    var tertiaryButtonText: String? = null,
    var topIconShown: Boolean = false
) : Serializable {
    /** The draggable flag under the name some screens use. */
    var isDraggable: Boolean
        @JvmName("isDraggable") get() = draggable
        @JvmName("setIsDraggable") set(value) {
            draggable = value
        }
}
