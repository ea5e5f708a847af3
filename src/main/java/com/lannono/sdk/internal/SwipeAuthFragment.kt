/*
 * Runs a swipe-to-authenticate screen with a swipe card, a reject button, an info button and a
 * hint line. Views are looked up in onCreateView. The SwipePresenter is created in onAttach or
 * onStart, but only when the mechanism handler is a BehaviorTrackingEditText. On every start,
 * onStart resets the card and controls and fills in the logo, title, message and description from
 * authUiData, all through the presenter's listener. A finished swipe is submitted as a
 * COMPLETED_UNKNOWN_OUTCOME result, and a retry event restores the card and controls.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.appdynamics.eumagent.runtime.c_2
import com.lannono.arocontroller.authentication.model.MechanismType
import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.arocontroller.model.policy.requirements.RequirementType
import com.lannono.datacollector.behavior.SourceUi
import com.lannono.sdk.authentication.AuthUiData
import com.lannono.sdk.authentication.ExternalAuthFragment
import com.lannono.sdk.authentication.ui.common.presentation.HideButton
import com.lannono.sdk.authentication.ui.swipe.view.SwipeCardLayout
import com.lannono.sdk.authentication.ui.swipe.view.SwipeCardLayout.SwipeCardListener
import com.lannono.sdk.common.domain.bus.ErrorEvent
import callsign.api.LayoutIds
import callsign.api.StringIds
import callsign.api.ViewIds

/**
 * One object serves as the card's listener, the presenter's listener and the info sheet's
 * callback, so the card and the presenter change views only through the overrides below.
 */
internal class SwipeAuthFragment :  ExternalAuthFragment(), SwipeCardListener,
    SwipePresenter.Listener, SwipeInfoBottomSheet.Callback {
    /**
     * These lateinit views are assigned in onCreateView, so any override that touches them before
     * the view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var swipeCardLayout: SwipeCardLayout
    private lateinit var rejectButton: View
    private lateinit var infoButton: View
    private lateinit var hintView: TextView

    private val metadata = SdkComponents.getInstance().getAuthMetadata()
    /**
     * It is assigned only when the mechanism handler is a BehaviorTrackingEditText, and it is
     * added as a lifecycle observer so it follows this fragment's lifecycle.
     */
    private lateinit var dataCollection: SwipePresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        behaviorTracker = BehaviorTrackerImpl(this, DefaultBehaviorTracker(context))
        if (mDefaultUiPresenter.currentAuthenticator is BehaviorTrackingEditText) {
            dataCollection = SwipePresenter(this, behaviorTracker)
            lifecycle.addObserver(dataCollection)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(LayoutIds.swipe_fragment, container, false)
        swipeCardLayout = view.findViewById(ViewIds.swipe_card)
        // The card gets the same behaviorTracker that the presenter is built with.
        swipeCardLayout.init(behaviorTracker)
        swipeCardLayout.setListener(this)
        swipeCardLayout.showCallsignPowered(View.GONE)
        rejectButton = view.findViewById(ViewIds.reject_button)
        c_2.C(rejectButton) {
            showRejectOptions()
        }
        // The accessibility action goes through performClick, so assistive-technology users reach
        // the same reject options that a tap opens.
        AccessibilityUtils.setActionLabel(
            rejectButton,
            requireContext(),
            StringIds.reject_action_label
        ) {
            rejectButton.performClick()
        }
        infoButton = view.findViewById(ViewIds.info_button)
        c_2.C(infoButton) {
            showInfoDialog()
        }
        view.findViewById<View>(ViewIds.initial_focus).requestFocus()
        hintView = view.findViewById(ViewIds.hint_text)
        AccessibilityUtils.announceIfEnabled(hintView)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // BIND shows its own hint, and every other requirement type shows the default hint.
        when (authUiData.requirementType) {
            RequirementType.BIND -> hintView.text = getString(StringIds.bind_hint)
            else -> hintView.text = getString(StringIds.default_hint)
        }
    }

    override fun setLogoFromDataUri(dataUri: String) {
        try {
            // The resources are passed to BitmapDrawable for density scaling.
            val context = resources
            // The base64 payload follows the first comma of the data URI
            val imageString = if (TextUtils.isEmpty(dataUri)) null else {
                // For "data:image/png;base64,AAAA" the split gives two tokens and the trimmed
                // second token is the payload. With no comma, or nothing after it, the result is
                // null and the logo is left alone. Only the text between the first and second
                // comma is kept.
                val uriTokens = dataUri.split(",")
                if (dataUri.contains(",") && uriTokens.size > 1 && !TextUtils.isEmpty(uriTokens[1])) {
                    uriTokens[1].trim()
                } else {
                    null
                }
            }
            val imageDrawable = if (imageString != null) {
                // Base64.decode throws IllegalArgumentException on malformed input, and the catch
                // below absorbs it. decodeByteArray returns null when the bytes are not an image.
                val imageBytes: ByteArray? = Base64.decode(imageString, Base64.DEFAULT)
                val imageBitmap: Bitmap? =
                    BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes?.size ?: 0)
                imageBitmap?.let { BitmapDrawable(context, it) }
            } else {
                null
            }
            if (imageDrawable != null) {
                swipeCardLayout.setLogo(imageDrawable)
            }
        } catch (e: Exception) {
            // Undecodable image data leaves the logo unchanged
        }
    }

    override fun onStart() {
        super.onStart()
        if (mDefaultUiPresenter.currentAuthenticator is BehaviorTrackingEditText) {
            // The check stops a second presenter and a second observer from being created when
            // onAttach already made one.
            if (!::dataCollection.isInitialized) {
                dataCollection = SwipePresenter(this, behaviorTracker)
                lifecycle.addObserver(dataCollection)
            }
            val collection = dataCollection
            val data: AuthUiData? = authUiData
            // The card and controls are reset before any data is applied, so each start shows a
            // fresh, enabled card with reject visible.
            collection.listener.resetSwipeCard()
            collection.listener.setRejectVisible(true)
            collection.listener.setControlUiEnabled(true)
            data?.let {
                val image = data.image
                if (!image.isNullOrEmpty()) {
                    // A "data:" image is decoded locally, and any other non-empty value is treated
                    // as a URL.
                    if (image.startsWith("data:")) {
                        collection.listener.setLogoFromDataUri(image)
                    } else {
                        collection.listener.setLogoUrl(image)
                    }
                }
                collection.listener.setTitle(data.title)
                collection.listener.setMessage(data.message)
                collection.listener.setDescription(data.description)
                // Reject was made visible above and is hidden only when buttonsToHide contains
                // REJECT. A null list leaves it visible.
                if (data.buttonsToHide?.contains(HideButton.REJECT) == true) {
                    collection.listener.setRejectVisible(false)
                }
            }
        } else {
            mDefaultUiPresenter.currentAuthenticator
        }
    }

    /**
     * A retry reports a cancellation to the tracker and then returns the card and reject button to
     * their starting state.
     */
    override fun onRetryEvent(error: ErrorEvent?) {
        super.onRetryEvent(error)
        if (::dataCollection.isInitialized) dataCollection.run {
            behaviorTracker.authenticationCancelled()
            listener.resetSwipeCard()
            listener.setRejectVisible(true)
            listener.setControlUiEnabled(true)
        }
    }

    /**
     * The swipe is recorded as a "swipeEvent" behavior, and the block submits the result only when
     * the handler is a BehaviorTrackingEditText.
     */
    override fun onSwipeComplete() {
        sendBehavior(
            "swipeEvent",
            MechanismType.SWIPE,
            SourceUi.CALLSIGN_UI
        ) {
            val presenter = mDefaultUiPresenter
            val context: Any? = presenter.currentAuthenticator
            if (context is BehaviorTrackingEditText) {
                val editText: BehaviorTrackingEditText = context
                // The client cannot judge the outcome, so the result is built with this type and
                // with null message and extras.
                val challenge = RequirementResultType.COMPLETED_UNKNOWN_OUTCOME
                editText.completeRequirement(
                    editText.resultBuilder(challenge)
                        .withResponse(null).withResponses(null).build()
                )
            }
        }
    }

    /**
     * Cancelling from the card only informs the tracker and leaves the card and buttons as they
     * are.
     */
    override fun onCancel() {
        behaviorTracker.authenticationCancelled()
    }

    override fun setLogoUrl(logoUrl: String) {
        swipeCardLayout.setLogo(logoUrl)
    }

    override fun setTitle(text: String?) {
        swipeCardLayout.setTitle(text)
    }

    override fun setMessage(text: String?) {
        swipeCardLayout.setMessage(text)
    }

    override fun setDescription(description: String?) {
        swipeCardLayout.setDescription(description)
    }

    override fun setRejectVisible(visible: Boolean) {
        // INVISIBLE keeps the button's layout space, so the card does not shift when reject is
        // hidden.
        rejectButton.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    override fun setControlUiEnabled(enabled: Boolean) {
        // Only the reject button is affected, and the info button stays usable.
        rejectButton.isEnabled = enabled
    }

    override fun showBehaviorUi(visible: Boolean) {
        swipeCardLayout.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Visibility is forced on because showBehaviorUi may have hidden the card.
     */
    override fun resetSwipeCard() {
        swipeCardLayout.visibility = View.VISIBLE
        swipeCardLayout.reset()
    }

    /**
     * The sheet is found by the same tag that showInfoDialog uses, so nothing happens when it is
     * not showing.
     */
    override fun dismissLegacyProfileDialog() {
        (childFragmentManager.findFragmentByTag(SwipeInfoBottomSheet::class.java.simpleName) as SwipeInfoBottomSheet?)?.dismiss()
    }

    override fun disableControlButton() {
        rejectButton.isEnabled = false
    }

    /**
     * The card's start and incomplete notices change nothing here: the card records its touches
     * itself and snaps back on an incomplete swipe.
     */
    override fun onSwipeStarted() {}

    override fun onSwipeIncomplete() {}

    private fun showInfoDialog() {
        // The sheet receives the current requirement type, so its content can differ, for example
        // for BIND.
        val dialog = SwipeInfoBottomSheet.newInstance(authUiData.requirementType)
        dialog.show(childFragmentManager, SwipeInfoBottomSheet::class.java.simpleName)
    }

    companion object {
        private val TAG = SwipeAuthFragment::class.java.simpleName

        @JvmStatic
        fun create(
            authUiData: AuthUiData,
            isEnforced: Boolean,
            behaviorTracker: AuthRequest
        ): SwipeAuthFragment {
            // Data, the enforcement flag and the tracker are attached through addCallsignData on a
            // new instance before the fragment is attached.
            return SwipeAuthFragment().apply {
                addCallsignData(authUiData, isEnforced, behaviorTracker)
            }
        }
    }
}
