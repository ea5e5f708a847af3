/*
 * Buttons a policy's challenge data can ask a challenge screen to hide (CS_HIDE_BUTTON_LIST):
 * the "forgot" link and the reject action.
 */
package com.lannono.sdk.authentication.ui.common.presentation

enum class HideButton {
    FORGOT,
    REJECT
}
