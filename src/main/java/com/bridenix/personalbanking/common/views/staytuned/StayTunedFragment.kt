/*
 * Body of the stay-tuned screen: the picture, title and subtitle of the StayTunedDataModel passed
 * in its arguments as "params".
 */
package com.bridenix.personalbanking.common.views.staytuned

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.widgets.PbTextView
import com.bridenix.personalbanking.models.StayTunedDataModel

class StayTunedFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_stay_tuned, container, false)
        // Without arguments, or without a "params" model, the bare layout is returned with its own
        // picture and texts.
        val params = arguments?.getParcelable<StayTunedDataModel>("params") ?: return view
        // An image of 0 means none was given, so the layout's picture is kept.
        if (params.image != 0) {
            view.findViewById<ImageView>(R.id.iv_stay_tuned).setImageResource(params.image)
        }
        view.findViewById<PbTextView>(R.id.tv_stay_tuned_title).text = params.title
        view.findViewById<PbTextView>(R.id.tv_stay_tuned_sub_title).text = params.subTitle
        // The toolbar title changes only when the model has one and the hosting activity is a
        // StayTunedActivity. In any other host it is skipped.
        params.toolbarTitle?.let { (activity as? StayTunedActivity)?.setToolBarTitle(it) }
        return view
    }
}
