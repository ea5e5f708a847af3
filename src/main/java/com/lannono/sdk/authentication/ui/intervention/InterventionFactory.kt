/*
 * Supplies the CustomInterventionFragment to display for an intervention.
 */
package com.lannono.sdk.authentication.ui.intervention

/**
 * Creates the custom intervention fragment to show.
 */
interface InterventionFactory {
    fun create(): CustomInterventionFragment
}
