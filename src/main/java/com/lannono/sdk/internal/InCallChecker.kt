/*
 * Runs the same audio-mode check as the communication checker, but against mode 2 and with a
 * context that cannot be replaced.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.media.AudioManager

class InCallChecker(private val context: Context) : ValueProvider {

    var displayName = SdkComponents.getInstance().getAuthMetadata()

    override fun getDisplayValue(): Any {
        // The audio service is looked up on every call; a null result short-circuits to false.
        val mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        return mAudioManager != null && mAudioManager.mode == 2
    }

    companion object {
        private val TAG = InCallChecker::class.java.simpleName
    }
}
