/*
 * The prompt shown while a wait requirement is polled (AltMethodWaitHandler emits it through
 * CallsignError): the poll it stands for and the controller of the dialog the screen shows it in,
 * which showPrompt shows again when it is not on screen.
 */
package com.lannono.sdk.internal

import android.app.Dialog

class WaitPrompt private constructor(val config: PollingConfig) {

    val controller = Controller()

    class Controller {
        /** Set by the screen that shows the prompt. */
        var dialog: Dialog? = null

        fun show() {
            dialog?.show()
        }
    }

    companion object {
        @JvmStatic
        fun create(config: PollingConfig) = WaitPrompt(config)
    }
}
