/*
 * Lets a ViewModelProvider build a RecordingViewModel from recording settings, the shared touch
 * state and a context, none of which the provider can supply itself.
 */
package com.lannono.sdk.internal

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class RecordingViewModelFactory(
    private val requiredFields: RequestConfig,
    private val recordingState: TouchRecordingState,
    private val context: Context
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        if (modelClass.isAssignableFrom(NotificationViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            NotificationViewModel(
                requiredFields,
                recordingState,
                context
            ) as T
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
}
