/*
 * Turns an AppCompat text field into a source of keystroke behavior by attaching a
 * KeystrokeCollector as its text watcher, backed by a DefaultBehaviorTracker that samples orientation at
 * the UI rate. Every constructor builds that watcher. Callers run initialize with collection
 * details, then sendCollectedData to stop the tracker and hand the data to a callback. Detaching
 * from the window also stops and releases the tracker.
 */
package com.lannono.datacollector.keystroke

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.lannono.datacollector.CollectionDetails
import com.lannono.datacollector.behavior.SensorTrackerConfig
import com.lannono.sdk.initialization.CallsignSdkNotInitializedException
import com.lannono.sdk.internal.KeystrokeCollector
import com.lannono.sdk.internal.SdkComponents
import com.lannono.sdk.internal.DefaultBehaviorTracker
import com.lannono.sdk.internal.SdkConfigHolder

/**
 * A custom [EditText] class to replace standard android [EditText]. This implementation
 * will allow the user to track keystroke behavior for this text field.
 *
 * @see EditText
 */
open class BehaviorTrackingEditText : AppCompatEditText {

    /**
     * Null until initializeTextWatcher runs at the end of a constructor; the other methods rely on
     * it being set after that.
     */
    private var mTextWatcher: KeystrokeCollector? = null

    constructor(context: Context) : super(context) {
        initializeTextWatcher(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initializeTextWatcher(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initializeTextWatcher(context)
    }

    /**
     * Initializes the [EditText] by setting up a [TextWatcher]
     * to collect typing behavior.
     *
     * @param context [EditText]'s context.
     */
    private fun initializeTextWatcher(context: Context) {
        // Initialize mTextWatcher to a TextWatcher class capable
        // of tracking keystroke behavior.
        mTextWatcher = KeystrokeCollector(
            DefaultBehaviorTracker(
                context,
                SensorTrackerConfig
                    .SensorConfigBuilder()
                    .apply {
                        // The sensors list starts empty, so orientation is the only sensor the
                        // tracker is asked to sample.
                        sensors.add(SensorTrackerConfig.Sensor.ORIENTATION)
                        samplingRate = SensorTrackerConfig.SamplingRate.UI
                    }
                    .run { SensorTrackerConfig(sensors, samplingRate) }
            )
        )

        // Registering the collector as a listener is how each text change of this field reaches
        // it.
        addTextChangedListener(mTextWatcher)
    }

    /**
     * Reports the current selection start to [mTextWatcher] unless this
     * field is the session target.
     * Method called internally, do not call this method.
     *
     * @return The selection start of the [EditText].
     *
     * @see EditText.getSelectionStart
     */
    override fun getSelectionStart(): Int {
        val selectionStart = super.getSelectionStart()
        // The null check covers calls made before initializeTextWatcher has run. When this field
        // is the session target, the stored last selection start is left untouched.
        if (mTextWatcher != null && !mTextWatcher!!.recordText) {
            mTextWatcher!!.counter = selectionStart
        }
        return selectionStart
    }

    /**
     * This method will initialize the text field with the collection details and
     * mark whether this field is the session target.
     *
     * @param details       The details of the collection.
     * @param sessionTarget Whether this [EditText] is the session target.
     * @throws CallsignSdkNotInitializedException If the SDK has not been initialized.
     */
    fun initialize(details: CollectionDetails, sessionTarget: Boolean) {
        val userId = SdkComponents.getInstance().getUserContext()

        // These fields are assigned before the check below, so when it throws, the watcher keeps
        // the new details, target flag and config but gets no user context.
        mTextWatcher!!.apply {
            this.details = details
            recordText = sessionTarget
            service = SdkConfigHolder.Holder.INSTANCE.collectionService
        }

        // Both the user context and the config from SdkConfigHolder must be present; either being
        // null is treated as an uninitialized SDK.
        if (userId == null || mTextWatcher!!.service == null) {
            throw CallsignSdkNotInitializedException("SDK needs to be initialized prior to collecting KeystrokeData")
        }

        mTextWatcher!!.processor = userId
    }

    /**
     * When the [EditText] is removed from view it will stop
     * its tracker.
     *
     *
     * Method called internally, do not call this method.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (mTextWatcher != null) {
            mTextWatcher!!.status.stop()
            mTextWatcher!!.status.release()
        }
    }

    /**
     * Call this method when you are ready to collect the behavior data.
     *
     *
     * The callback will be handed the collected data.
     *
     * @param callback The callback to signal collected data completion.
     */
    fun sendCollectedData(callback: KeystrokeCollectionCallback?) {
        // The tracker is stopped and released first, and collectWithKeystrokes is read only afterwards,
        // so delivery uses what was gathered up to this call.
        mTextWatcher!!.status.stop()
        mTextWatcher!!.status.release()

        // Assigned before delivery so the watcher already holds the callback when
        // deliverCollectedData runs; a null callback is stored as given.
        mTextWatcher!!.callback = callback

        mTextWatcher!!.submitKeystrokes(mTextWatcher!!.status.collectWithKeystrokes())
    }

}
