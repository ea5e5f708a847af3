/*
 * Body of /api/event_sessions: the journal entries sent in one batch.
 */
package com.calnevia.live.api.model

import androidx.annotation.Keep
import app.logging.ActionEvent
import com.google.gson.annotations.SerializedName

@Keep
data class EventSessionsRequest(
    @SerializedName("sessions")
    val sessions: List<ActionEvent>
)
