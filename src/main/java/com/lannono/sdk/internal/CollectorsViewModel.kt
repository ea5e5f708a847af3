/*
 * Holds the shared SDK component instance and an error object obtained from it. Both are set when
 * the ViewModel is constructed and kept for its lifetime.
 */
package com.lannono.sdk.internal

import androidx.lifecycle.ViewModel

class CollectorsViewModel : ViewModel() {

    internal val sdkCore: SdkComponents = SdkComponents.getInstance()

    // Obtained through the core's dispatch entry point
    internal val callsignError: CallsignError =
        SdkComponents.dispatch(arrayOf<Any?>(sdkCore), -392157638, 392157652, System.identityHashCode(sdkCore)) as CallsignError

    companion object {
        internal val TAG: String = CollectorsViewModel::class.java.simpleName
    }
}
