/*
 * Records keystroke timing from an Android text field and submits it as a local collection
 * request. As a TextWatcher, the first beforeTextChanged of a session resets the tracker and
 * attaches its listener. Each onTextChanged then pushes a KeystrokeEvent with the elapsed uptime
 * and a running event count. submitKeystrokes needs service, processor and details set beforehand.
 * It builds a collect requirement, attaches the keystroke data to the prepared payload, submits
 * it, and reports the outcome to callback.
 */
package com.lannono.sdk.internal

import android.annotation.SuppressLint
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher

import ia.o_2

import java.util.UUID

open class KeystrokeCollector(@JvmField val status: DefaultBehaviorTracker) : TextWatcher {

    lateinit var details: com.lannono.datacollector.CollectionDetails
    @JvmField
    var service: CollectionService? = null
    @JvmField
    var processor: DataSubmitter? = null
    @JvmField
    var callback : com.lannono.datacollector.keystroke.KeystrokeCollectionCallback? = null
    @JvmField
    var recordText : Boolean = true
    /**
     * True until the first edit of a session. A finished submission sets it back, so the next edit
     * starts with a freshly reset tracker.
     */
    private var needsSetup: Boolean = true
    @JvmField
    var counter : Int = 0
    /**
     * The tracker starts with no listener until the first beforeTextChanged sets
     * status::handleFirstTouch.
     */
    init { status.start(null) }
    private fun attachKeystrokeData(hex: CollectionPayload, cdr: DynamicData) =
        hex.attach(
            "keystrokeEvent",
            cdr
        )

    private fun onCollectionError(e: Throwable) {
        needsSetup = true
        // Wraps the failure as OPERATION_FAILED and converts it to a public exception, so callback
        // receives its error code and message.
        val exception = (SdkException.dispatch(
            arrayOf<Any>(com.lannono.sdk.CallsignError.OPERATION_FAILED, e),
            -1826657040,
            1826657040,
            System.currentTimeMillis().toInt()
        ) as SdkException).toCallsignException()
        val errorCode = exception.errorCode
        val message = exception.message
        callback?.onError(errorCode, message)
    }

    private fun onCollectionResult(success: Boolean) {
        needsSetup = true
        if (success) callback?.onComplete()
        else callback?.onError(com.lannono.sdk.CallsignError.OPERATION_FAILED, "Failed Keystroke collection")
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int) {
        if (needsSetup) {
            needsSetup = false
            status.restart()
            status.start(status::handleFirstTouch)
        }
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int) {
        // isKey is 0 when recordText is true and the current text length otherwise; with
        // recordText false and "abc" in the field, 3 is recorded.
        val isKey = if (recordText) 0 else s.length
        val recorder = status.keystrokeTracker
        // The first event of a session, with the count going from 0 to 1, creates the subject that
        // this and later events are pushed into.
        if (recorder.keyCount.incrementAndGet() == 1) {
            SdkComponents.getInstance()
            recorder.keystrokeSubject = SdkComponents.createSubjectWithTwenty()
        }
        val events = recorder.keystrokeSubject
        if (events != null) {
            // Elapsed time is measured on the uptime clock from the timer start; startedAt 1000
            // and now 1250 gives 250.
            val elapsed = SystemClock.uptimeMillis() - recorder.clock.startTime
            events.b(KeystrokeSample(elapsed, recorder.keyCount.get(), isKey, counter))
        }
    }

    @SuppressLint("CheckResult")
    fun submitKeystrokes(o: o_2<DynamicData>?) {
        // A missing service or processor reports a view-not-initialized error. A null o with both
        // set does nothing.
        if (service == null || processor == null) {
            val error = com.lannono.sdk.CallsignError.BEHAVIOR_TRACKING_VIEW_NOT_INITIALIZED
            callback?.onError(error, "View not initialized, call initialize() first")
        } else if (o != null) {
            // details is lateinit, so reaching this before it is assigned throws
            // UninitializedPropertyAccessException.
            val collectionDetails = details
            val builder = Requirement()
            builder.setCombinationType(
                com.lannono.arocontroller.model.policy.requirements.RequirementsCombinationType.REQUIREMENT
            )
            builder.setMetadata(
                AuthenticatorChallengeData.metadata(
                    SdkComponents.getInstance().getSettings().getOrgId()!!,
                    collectionDetails
                )
            )
            val requirement = AuthMechanismFactorType()
            requirement.setType(com.lannono.arocontroller.model.policy.requirements.RequirementType.COLLECT)
            requirement.setDataCollector(AuthenticatorChallengeData.sessionConfig(collectionDetails.collectors))
            builder.setRequirement(requirement)
            // A new random id per submission serves as both the requirement id and the collection
            // request id.
            builder.setRequirementId(UUID.randomUUID().toString())
            val mode = com.lannono.arocontroller.model.RequirementMode.LOCAL
            builder.setRequirementMode(mode)
            val mechanism = MechanismConfig(
                com.lannono.arocontroller.authentication.model.MechanismMode.PRIMARY,
                emptyList()
            )
            val collection = PolicyDataCollector(mode = com.lannono.datacollector.CollectionMode.LOCAL, maxDuration = 0, locationAccuracy = 0)
            val account = CollectionRequest(
                builder.getRequirementId(),
                AuthenticatorChallengeData.requirementsResult(builder),
                mechanism,
                collection,
                mode
            )

            // Smart casts don't apply to mutable properties, so !! is needed even though both
            // fields were checked above.
            val hex = service!!.prepare(account)
                .F(o, ::attachKeystrokeData)
                .c()
            // status::restart and the result handlers are passed to the submit chain;
            // both handlers re-arm setup for the next session.
            processor!!.submit(hex)
                .g(status::restart)
                .z(::onCollectionResult, ::onCollectionError)
        }
    }

    override fun afterTextChanged(s: Editable?) { }
}
