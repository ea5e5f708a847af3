/*
 * Takes the events of a mechanism's UI (MechanismConsumer hands each on, ThrowableHandler reports
 * the errors of its stream) and passes them on in order to whoever follows events.
 */
package com.lannono.sdk.internal

import io.reactivex.subjects.PublishSubject

open class MechanismController {

    val events: PublishSubject<MechanismEvent> = PublishSubject.create()

    open fun onMechanism(event: MechanismEvent) {
        events.onNext(event)
    }

    companion object {
        @JvmStatic
        fun createMechanismEvent(controller: MechanismController, token: String?): MechanismEvent =
            MechanismEvent(token, null, null)

        @JvmStatic
        fun reportError(controller: MechanismController, token: String?, error: Throwable, message: String?) {
            controller.onMechanism(MechanismEvent(token, error, message))
        }
    }
}
