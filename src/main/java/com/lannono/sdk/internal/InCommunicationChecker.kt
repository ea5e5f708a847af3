/*
 * Answers whether the device audio mode equals 3, returned as a Boolean typed as Any; a missing
 * AudioManager yields false.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.media.AudioManager

class InCommunicationChecker(context: Context) : ValueProvider {

    var context: Context = context

    /**
     * Built once per instance through the showBehaviorUi chain and replaceable afterwards, like
     * context.
     */
    var displayName = SdkComponents.getInstance().getAuthMetadata()

    override fun getDisplayValue(): Any {
        val mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        return mAudioManager != null && mAudioManager.mode == 3
    }

    companion object {
        private val TAG = InCommunicationChecker::class.java.simpleName
    }
}
