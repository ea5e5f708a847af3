/*
 * The server's verdict on a liveness response, before it becomes a FeedbackMessage.
 */
package com.fenvabex.mfl.face.purelive

enum class PureLiveStatus {
    SUCCESS, FAILED
}
