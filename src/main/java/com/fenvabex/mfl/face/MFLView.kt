/*
 * The host app's view for the face check: startLivenessActivity puts a VideoPhotoLivenessFragment
 * into it through the hosting activity's fragment manager; the fragment opens the liveness screen.
 */
package com.fenvabex.mfl.face

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import com.fenvabex.mfl.face.purelive.VideoPhotoLivenessFragment

@Keep
class MFLView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        if (id == View.NO_ID) id = View.generateViewId()
    }

    fun startLivenessActivity() {
        (context as FragmentActivity).supportFragmentManager.beginTransaction()
            .replace(id, VideoPhotoLivenessFragment.newInstance())
            .commitAllowingStateLoss()
    }
}
