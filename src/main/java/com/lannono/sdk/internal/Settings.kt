/*
 * The authentication screen presenter's settings (CallsignError.settings), made with create().
 */
package com.lannono.sdk.internal

class Settings private constructor() {

    companion object {
        @JvmStatic
        fun create(): Settings = Settings()
    }
}
