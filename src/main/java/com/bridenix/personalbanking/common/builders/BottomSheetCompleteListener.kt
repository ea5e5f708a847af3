/*
 * Implements the Play services task OnCompleteListener. It holds the activity, the E_2 value and
 * the bottom sheet parameters as public JVM fields set from the constructor.
 */
package com.bridenix.personalbanking.common.builders

import com.bridenix.personalbanking.models.BottomSheetParams
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.jvm.internal.E_2

class BottomSheetCompleteListener(activity: AbstractActivity, con: E_2, data: BottomSheetParams) : OnCompleteListener<Any?> {

    @JvmField var activity: AbstractActivity = activity
    @JvmField var continuation: E_2 = con
    @JvmField var params = data

    override fun onComplete(task: Task<Any?>) {

    }
}
