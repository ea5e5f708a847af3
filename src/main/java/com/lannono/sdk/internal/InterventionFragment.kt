/*
 * Shows an intervention screen with an image, the content text and two buttons for the first two
 * response options from interventionUiData. Pressing a button records that option and submits it,
 * and a later retry event resubmits the stored option.
 */
package com.lannono.sdk.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.appdynamics.eumagent.runtime.c_2
import com.lannono.sdk.authentication.domain.model.intervention.ResponseOption
import callsign.api.DrawableResourceIds
import callsign.api.LayoutIds
import callsign.api.ViewIds

class InterventionFragment : BaseInterventionFragment() {

    private var selectedOption: ResponseOption? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(LayoutIds.intervention, container, false)

    override fun onRetryEvent() {
        // Does nothing until a button has been pressed, because selectedOption starts out null.
        selectedOption?.let { submitResponseOption(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mainImage = view.findViewById<ImageView>(ViewIds.image)
        val title = view.findViewById<TextView>(ViewIds.content)
        val firstButton = view.findViewById<Button>(ViewIds.firstButton)
        val secondButton = view.findViewById<Button>(ViewIds.secondButton)

        mainImage.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                DrawableResourceIds.firstId,
                null
            )
        )
        val uiData = interventionUiData

        title.text = uiData.content
        val options = uiData.responseOptions

        when {
            // With zero or one option, only the log call happens: the buttons keep their layout
            // text and get no handler. Options past the second are never shown.
            options.size < 2 -> InterventionLog.onTooFewOptions()
            else -> {
                val first = options[0]
                firstButton.text = first.displayValue
                c_2.C(firstButton) {
                    // Storing the option before submitting lets onRetryEvent resend the same
                    // choice if the submission has to be repeated.
                    selectedOption = first
                    submitResponseOption(first)
                }

                val second = options[1]
                secondButton.text = second.displayValue
                c_2.C(secondButton) {
                    selectedOption = second
                    submitResponseOption(second)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(): InterventionFragment = InterventionFragment()
    }
}
