/*
 * Reports storage failures as tracked behaviour events through one PendingRequest, built when the
 * companion object is first initialised.
 */
package com.lannono.sdk.internal

class CompleteSuccessfulAuthentication {

    companion object Logger {

        private val pendingRequest: PendingRequest = run {
            SdkComponents.getInstance()
            PendingRequest.instance
        }

        @JvmStatic
        fun getDisplayName() = pendingRequest

        @JvmStatic
        fun getDisplayName(location: String, operation: String) {
            Logger.getId(location, 100, operation)
        }

        fun getId(location: String, line: Int, operation: String) {
            // With location Cache and operation write, the message reads "DataStorage failed at
            // Cache(100) during write" and is sent as event 7016.
            val str = String.format("DataStorage failed at %s(%s) during %s", location, 100, operation)
            getDisplayName().addItem(
                BehaviorEvent(
                    code = 7016,
                    message = str
                )
            )
        }
    }
}
