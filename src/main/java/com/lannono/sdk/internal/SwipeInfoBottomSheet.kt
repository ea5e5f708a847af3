/*
 * The swipe screen's information sheet: a bottom sheet that hosts the RequirementFragment for the
 * screen's requirement type (bind or default text) and closes when that fragment's close button is
 * pressed. Cancelling the sheet is passed to the parent screen when it is a Callback.
 */
package com.lannono.sdk.internal

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lannono.arocontroller.model.policy.requirements.RequirementType

internal class SwipeInfoBottomSheet : BottomSheetDialogFragment(), RequirementFragment.RequirementCallback {

    /** The screen that showed the sheet hears of its cancellation. */
    interface Callback {
        fun onCancel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            val type = requireArguments().getSerializable(ARG_REQUIREMENT_TYPE) as RequirementType?
            childFragmentManager.beginTransaction()
                .add(view.id, RequirementFragment.newInstance(type ?: RequirementType.AUTHENTICATE))
                .commit()
        }
    }

    override fun onClose() {
        dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        (parentFragment as? Callback)?.onCancel()
    }

    companion object {
        private const val ARG_REQUIREMENT_TYPE = "ARG_REQUIREMENT_TYPE"

        @JvmStatic
        fun newInstance(requirementType: RequirementType?): SwipeInfoBottomSheet =
            SwipeInfoBottomSheet().apply {
                arguments = Bundle().apply { putSerializable(ARG_REQUIREMENT_TYPE, requirementType) }
            }
    }
}
