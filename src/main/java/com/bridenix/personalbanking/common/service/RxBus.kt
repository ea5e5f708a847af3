/*
 * The app's event bus: whatever is sent reaches every current subscriber of toObservable().
 */
package com.bridenix.personalbanking.common.service

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RxBus {
    private val bus = PublishSubject.create<Any>().toSerialized()

    fun send(event: Any) {
        bus.onNext(event)
    }

    fun toObservable(): Observable<Any> = bus

    fun hasObservers(): Boolean = bus.hasObservers()
}
