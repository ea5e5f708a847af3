/*
 * The app's entry to Glide, as Glide's generated API names it: a request manager for the
 * activity's lifecycle (the app registers no module of its own, so it is Glide's).
 */
package com.bridenix.personalbanking

import android.app.Activity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

object GlideApp {

    @JvmStatic
    fun with(activity: Activity): RequestManager = Glide.with(activity)
}
