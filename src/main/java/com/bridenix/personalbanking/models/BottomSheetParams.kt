/*
 * What a generic bottom sheet shows: its top icon, title, body paragraphs and button texts, and
 * whether it can be dragged away.
 */
package com.bridenix.personalbanking.models

import java.io.Serializable

data class BottomSheetParams @JvmOverloads constructor(
    var icon: Int = 0,
    @set:JvmName("assignDraggable") var draggable: Boolean = false,
    @set:JvmName("assignTitle") var title: String? = null,
    @set:JvmName("assignBodies") var bodies: List<String?>? = null,
    var primaryButtonText: String? = null,
    var secondaryButtonText: String? = null,
    var tertiaryButtonText: String? = null,
    var topIconShown: Boolean = false
) : Serializable {
    /** Whether links (web, phone, e-mail) in the bodies are made tappable. */
    var isAutoLinkEnable: Boolean = false

    /** Whether the bodies are HTML to be shown with its styling. */
    var isSpannable: Boolean = false

    fun setDraggable(draggable: Boolean) {
        this.draggable = draggable
    }

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setBodies(bodies: List<String?>?) {
        this.bodies = bodies
    }

    /** The draggable flag under the name some screens use. */
    var isDraggable: Boolean
        @JvmName("isDraggable") get() = draggable
        @JvmName("setIsDraggable") set(value) {
            draggable = value
        }

    /** The top-icon flag under the name some screens use. */
    var isTopIconShown: Boolean
        @JvmName("isTopIconShown") get() = topIconShown
        @JvmName("setIsTopIconShown") set(value) {
            topIconShown = value
        }
}
