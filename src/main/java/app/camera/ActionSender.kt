/*
 * Builds liveness-check log events and queues them on LogDispatcher, one method per event: check
 * start, camera resolutions, action failure and check finish. Each method wraps its arguments in
 * an ActionRecord, tags it with the scenario session id (which may be null) and enqueues the built
 * event. Nothing is sent directly, and nothing is returned.
 */
package app.camera

import app.logging.ActionEvent
import app.logging.LogDispatcher
import java.util.LinkedList

object ActionSender {
    fun sendFailure(scenarioSessionId: String?, msg: String?) {
        // The failure text goes into the uploadFolder field, not message. LivenessSession passes
        // the upload result folder here.
        val actionData =
            ActionEvent.ActionRecord(uploadFolder = msg)
        LogDispatcher.enqueueEntry(
            ActionEvent.Builder(ActionEvent.Type.ACTION_FAILED)
                .setScenarioSessionId(scenarioSessionId)
                .record(actionData)
                .build(),
        )
    }

    fun sendCheckFinish(scenarioSessionId: String?, msg: String?, actionList: LinkedList<String>) {
        val actionData =
            ActionEvent.ActionRecord(actionList = actionList, message = msg)
        LogDispatcher.enqueueEntry(
            ActionEvent.Builder(ActionEvent.Type.CHECK_FINISH)
                .setScenarioSessionId(scenarioSessionId)
                .record(actionData)
                .build(),
        )
    }

    fun sendCameraResolutions(scenarioSessionId: String?, resList: List<String>) {
        val data = ActionEvent.ActionRecord(cameraResolutions = resList)
        LogDispatcher.enqueueEntry(
            ActionEvent.Builder(ActionEvent.Type.CAMERA_RESOLUTIONS)
                .setScenarioSessionId(scenarioSessionId)
                .record(data)
                .build()
        )
    }

    /**
     * Besides the caller's action list and camera info, the start record always carries a fixed
     * platform string and a one-entry kvmVersion list.
     */
    fun sendCheckStart(scenarioSessionId: String?, actionList: LinkedList<String>, lciRaw: ActionEvent.ActionRecord.LogCameraInfo?) {
        val sKvm = listOf("podium_lite 0008")
        LogDispatcher.enqueueEntry(
            ActionEvent.Builder(ActionEvent.Type.CHECK_START)
                .setScenarioSessionId(scenarioSessionId)
                .record(ActionEvent.ActionRecord(
                    actionList = actionList,
                    platform = "podium",
                    kvmVersion = sKvm,
                    logCameraInfo = lciRaw
                ))
                .build()
        )
    }
}
