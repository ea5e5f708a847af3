/*
 * Base for custom intervention screens. Subclasses read intervention data through uiData and
 * report the chosen option with submitResponse, which passes it to the inherited
 * submitResponseOption.
 */
package com.lannono.sdk.authentication.ui.intervention

import com.lannono.sdk.authentication.domain.model.intervention.InterventionUiData
import com.lannono.sdk.authentication.domain.model.intervention.ResponseOption
import com.lannono.sdk.internal.BaseInterventionFragment

/**
 * Custom intervention fragments should extend this class.
 * Once the intervention is complete, submitResponse should be called with the chosen option.
 *
 */
abstract class CustomInterventionFragment : BaseInterventionFragment() {

    /**
     * Read once on first access; later reassignment of interventionUiData is not seen.
     */
    protected val uiData: InterventionUiData by lazy { interventionUiData }

    protected fun submitResponse(responseOption: ResponseOption) {
        submitResponseOption(responseOption)
    }

    companion object {

    }
}
