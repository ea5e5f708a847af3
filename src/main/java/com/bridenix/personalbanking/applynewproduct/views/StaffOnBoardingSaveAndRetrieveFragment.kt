/*
 * The product screen's dialog for a staff member's or returning customer's application: a header,
 * an image, a title and description, and two buttons; each button runs its action and closes it.
 */
package com.bridenix.personalbanking.applynewproduct.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bridenix.personalbanking.R

class StaffOnBoardingSaveAndRetrieveFragment : DialogFragment() {
    /**
     * These are set on the instance by the caller after newInstance and are not part of the
     * arguments. Each defaults to doing nothing, so a button without an action just closes the
     * dialog.
     */
    var primaryButtonAction: () -> Unit = {}
    var secondaryButtonAction: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This throws if the fragment was made without arguments. newInstance is the one place
        // that fills them, since the keys are private.
        val args = requireArguments()
        val view = inflater.inflate(R.layout.fragment_staff_onboarding_save_retrieve, container, false)
        view.findViewById<TextView>(R.id.save_retrieve_header).text = args.getString(HEADER)
        view.findViewById<TextView>(R.id.save_retrieve_title).text = args.getString(TITLE)
        view.findViewById<TextView>(R.id.save_retrieve_description).text = args.getString(DESCRIPTION)
        // getInt answers 0 for a missing or zero image. 0 means no resource, so the layout's own
        // image is left as it is; for example, newInstance(..., 0, ...) shows no new picture.
        args.getInt(IMAGE).takeIf { it != 0 }?.let { view.findViewById<ImageView>(R.id.save_retrieve_image).setImageResource(it) }
        view.findViewById<TextView>(R.id.save_retrieve_primary).apply {
            text = args.getString(PRIMARY)
            // The action runs before dismiss, so it can still reach the dialog's host while the
            // dialog is showing.
            setOnClickListener { primaryButtonAction(); dismiss() }
        }
        view.findViewById<TextView>(R.id.save_retrieve_secondary).apply {
            text = args.getString(SECONDARY)
            setOnClickListener { secondaryButtonAction(); dismiss() }
        }
        return view
    }

    companion object {
        private const val HEADER = "header"
        private const val TITLE = "title"
        private const val DESCRIPTION = "description"
        private const val IMAGE = "image"
        private const val PRIMARY = "primary"
        private const val SECONDARY = "secondary"

        /**
         * The texts and the image id go into the arguments, so they survive the fragment being
         * remade. The two button actions do not go in and must be set separately.
         */
        fun newInstance(
            headerTitle: String, screenTitle: String, screenDescription: String, screenImage: Int,
            primaryButtonTitle: String, secondaryButtonTitle: String
        ) = StaffOnBoardingSaveAndRetrieveFragment().apply {
            arguments = Bundle().apply {
                putString(HEADER, headerTitle)
                putString(TITLE, screenTitle)
                putString(DESCRIPTION, screenDescription)
                putInt(IMAGE, screenImage)
                putString(PRIMARY, primaryButtonTitle)
                putString(SECONDARY, secondaryButtonTitle)
            }
        }
    }
}
