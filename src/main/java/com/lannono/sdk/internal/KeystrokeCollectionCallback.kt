/*
 * Fragment that shows a request's image, title, description, subtitle, custom fields and the
 * current date, with approve and decline buttons wired to a Listener. The companion factory
 * creates it and hands the data and callback to addCallsignData. onViewCreated reads the data from
 * the arguments bundle and fills the views, hiding any whose value is empty. The listener is taken
 * in onAttach from mDefaultUiPresenter, and both buttons do nothing while it is null.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callsign.api.DrawableResourceIds
import callsign.api.LayoutIds
import callsign.api.ViewIds
import com.lannono.arocontroller.authentication.model.MechanismType
import com.lannono.datacollector.behavior.SourceUi
import com.lannono.sdk.authentication.ExternalAuthFragment
import com.squareup.picasso.Picasso
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Fragment showing payment data with approve and decline buttons.
 */
class KeystrokeCollectionCallback : ExternalAuthFragment() {
    private val metadata: AuthMetadata = SdkComponents.getInstance().getAuthMetadata()

    /**
     * Null until onAttach finds a Listener; both click handlers check it first.
     */
    private var listener: Listener? = null

    /**
     * Bound in onViewCreated; reading any of these before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imageView: ImageView
    private lateinit var titleView: TextView
    private lateinit var descriptionView: TextView
    private lateinit var subtitleView: TextView
    private lateinit var dateView: TextView
    private lateinit var approveButton: Button
    private lateinit var declineButton: Button
    private lateinit var processingView: View
    private lateinit var layout: ConstraintLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * MechanismMode is called on decline; getDisplayName is called on approve, from inside the
     * lambda passed to sendBehavior.
     */
    interface Listener {
        fun MechanismMode()
        fun getDisplayName()
    }

    companion object {

        /**
         * Static entry point for Java callers; it simply delegates to AuthenticatorChallengeData.
         */
        @JvmStatic
        fun getId(uiData: ParcelablePayload, uiCallback: AuthRequest): KeystrokeCollectionCallback {
            return AuthenticatorChallengeData(uiData, uiCallback)
        }

        /**
         * Uses the no-arg constructor, which fragments need for recreation, then hands over the
         * data and callback with false as the middle argument.
         */
        fun AuthenticatorChallengeData(uiData: ParcelablePayload, uiCallback: AuthRequest): KeystrokeCollectionCallback {
            val keystrokeCollectionCallback = KeystrokeCollectionCallback()
            keystrokeCollectionCallback.addCallsignData(uiData, false, uiCallback)
            return keystrokeCollectionCallback
        }

    }

    /**
     * The listener comes from mDefaultUiPresenter rather than the context, and is kept only when
     * that object (the current authenticator) is a Listener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        val callback = mDefaultUiPresenter.currentAuthenticator
        if (callback is Listener) {
            listener = callback as Listener
        }
    }

    /**
     * Not attached to container here; the fragment manager adds the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.keystrokeCollection, container,
                false)
    }

    override fun onStart() {
        super.onStart()

        val showButtons = mDefaultUiPresenter.currentAuthenticator is Listener

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        imageView = view.findViewById(ViewIds.image)
        titleView = view.findViewById(ViewIds.title)
        descriptionView = view.findViewById(ViewIds.description)
        subtitleView = view.findViewById(ViewIds.subtitle)
        dateView = view.findViewById(ViewIds.date)
        approveButton = view.findViewById(ViewIds.approveButton)
        declineButton = view.findViewById(ViewIds.declineButton)
        processingView = view.findViewById(ViewIds.processing)
        layout = view.findViewById(ViewIds.layout)
        recyclerView = view.findViewById(ViewIds.recyclerView)

        // Vertical list for the custom fields, set up before any adapter is attached.
        layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager

        ApprovalDividerStyler.getDisplayValue(view.findViewById<View>(ViewIds.styledView))

        // The data sits two levels deep: a nested bundle under CALLSIGN_UI_DATA_KEY, then a
        // parcelable under PAYMENT_DATA. If either level is missing, uiData stays null and all the
        // population below is skipped.
        val bundle = arguments
        var uiData: ParcelablePayload? = null
            if (bundle != null) {
            val uiBundle = bundle.getBundle("CALLSIGN_UI_DATA_KEY")
                uiData = uiBundle?.getParcelable("PAYMENT_DATA")
        }
        if (uiData != null) {
            val url = uiData.first
            // Loads the image from the URL into imageView asynchronously.
            Picasso.get().load(url)
                    .transform(CircleTransform())
                    .placeholder(DrawableResourceIds.thirdId)
                    .into(imageView)

                val title = uiData.second
            // Each text follows the same rule: null or empty hides the view with GONE so it takes
            // no space, otherwise the text is set and the view shown.
            if (!TextUtils.isEmpty(title)) {
                titleView.text = title
                titleView.visibility = View.VISIBLE
            } else {
                titleView.visibility = View.GONE
            }

                val description = uiData.third
            if (!TextUtils.isEmpty(description)) {
                descriptionView.text = description
                descriptionView.visibility = View.VISIBLE
            } else {
                descriptionView.visibility = View.GONE
            }

                val verificationCodeAppName = uiData.fourth
                // The processing view shares the subtitle's visibility, so it appears only when a
                // subtitle is present.
                if (!TextUtils.isEmpty(verificationCodeAppName)) {
                subtitleView.text = verificationCodeAppName
                subtitleView.visibility = View.VISIBLE
                processingView.visibility = View.VISIBLE
            } else {
                subtitleView.visibility = View.GONE
                processingView.visibility = View.GONE
            }

            // A null list is treated as empty.
            val customFields = uiData.items ?:
                    emptyList()
            if (customFields.isNotEmpty()) {
                val adapter2 = SubItemAdapter(requireContext(), customFields)
                recyclerView.adapter = adapter2
                recyclerView.isNestedScrollingEnabled = false
            } else {
                // With no custom fields, a cloned ConstraintSet pins the content's bottom to the
                // layout's bottom; cloning keeps every other constraint.
                val set = ConstraintSet()
                set.clone(layout)
                set.connect(ViewIds.content, ConstraintSet.BOTTOM, ViewIds.layout, ConstraintSet.BOTTOM)
                set.applyTo(layout)
            }

            // Shows the device's local time at view creation, formatted as day, short month, year
            // and 24-hour time, not a time taken from the data.
            val dateTime = ZonedDateTime.now(ZoneId.systemDefault())
                .format(DateTimeFormatter.ofPattern("dd MMM uuuu HH:mm"))
                    if (!TextUtils.isEmpty(dateTime)) {
                    dateView.text = dateTime
                    dateView.visibility = View.VISIBLE
                } else {
                    dateView.visibility = View.GONE
                }
            }

        // Approve sends an APPROVAL behaviour event from CALLSIGN_UI and notifies the listener
        // from the event's lambda; without a listener, no event is sent.
        approveButton.setOnClickListener {
            if (listener != null) {
                sendBehavior("approvalEvent", MechanismType.APPROVAL, SourceUi.CALLSIGN_UI) {
                    listener?.getDisplayName()
                }
            }
        }
        // Decline notifies the listener directly, with no behaviour event.
        declineButton.setOnClickListener {
            listener?.MechanismMode()
        }
    }

}
