/*
 * Implements the Play services task OnCompleteListener for a bottom sheet. It keeps the activity,
 * the E_2 value, the bottom sheet parameters and a click listener as public JVM fields, all set
 * from the constructor.
 */
package com.bridenix.personalbanking.common.builders

import android.view.View
import com.bridenix.personalbanking.models.BottomSheetParams
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.jvm.internal.E_2

class BottomSheetClickCompleteListener(activity: AbstractActivity, con: E_2, data: BottomSheetParams, listener: View.OnClickListener) :
    OnCompleteListener<Any?> {

    @JvmField var activity: AbstractActivity = activity
    @JvmField var continuation: E_2 = con
    @JvmField var params = data
    @JvmField var clickListener = listener

    override fun onComplete(task: Task<Any?>) {

    }
}
