/*
 * The PIN entry screen's view model (PinEntryFragment): pin shows the listener on the activity in
 * a job on the main thread; the fragment dismisses the listener and cancels the job when it stops.
 */
package com.lannono.sdk.internal

import android.app.Activity
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class PinViewModel : ViewModel() {

    var listener: DisplayHandler? = null

    var job: Job? = null

    fun pin(activity: Activity) {
        job = CoroutineScope(Dispatchers.Main).launch {
            listener?.show(activity)
        }
    }
}
