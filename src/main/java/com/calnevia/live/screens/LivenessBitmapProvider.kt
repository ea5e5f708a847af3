/*
 * Bitmaps the liveness screen draws itself: the logo shown when the licence enables the watermark.
 */
package com.calnevia.live.screens

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bridenix.personalbanking.R
import core.AppContext

class LivenessBitmapProvider private constructor() {

    fun getLogoBitmap(): Bitmap? =
        BitmapFactory.decodeResource(AppContext.getContext().resources, R.drawable.liveness_logo)

    companion object {
        private val provider by lazy { LivenessBitmapProvider() }

        fun getInstance(): LivenessBitmapProvider = provider
    }
}
