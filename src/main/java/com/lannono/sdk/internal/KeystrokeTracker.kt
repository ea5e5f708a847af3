/*
 * DefaultBehaviorTracker's keystroke recorder: the count of text changes in the session and the
 * subject their samples go into.
 */
package com.lannono.sdk.internal

import io.reactivex.subjects.d_2
import java.util.concurrent.atomic.AtomicInteger

class KeystrokeTracker(val clock: ElapsedTimer) {
    val keyCount = AtomicInteger(0)
    var keystrokeSubject: d_2<KeystrokeSample>? = null
}
