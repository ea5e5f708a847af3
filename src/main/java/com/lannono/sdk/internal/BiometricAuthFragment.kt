/*
 * Inflates the fragmentBiometric layout and, whenever the fragment starts or a retry event
 * arrives, launches the same work on lifecycleScope: a 50 ms wait, then a "bioEvent" behavior sent
 * through sendBehavior. The block closes an anonymous collection with a NOT_POSSIBLE result, or
 * otherwise, with no such authenticator running, closes the screen. Both paths share one
 * fragment-scoped CollectorsViewModel.
 */
package com.lannono.sdk.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import callsign.api.LayoutIds
import com.lannono.arocontroller.authentication.model.MechanismType
import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.datacollector.behavior.SourceUi
import com.lannono.sdk.authentication.AuthUiData
import com.lannono.sdk.authentication.ExternalAuthFragment
import com.lannono.sdk.common.domain.bus.ErrorEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BiometricAuthFragment : ExternalAuthFragment() {

    companion object {
        @JvmStatic
        fun newInstance(authUiData: AuthUiData, uuid: AuthRequest): BiometricAuthFragment =
            create(authUiData, false, uuid)

        /**
         * Attaches the UI data, keyguard flag and transaction id before the fragment is returned;
         * newInstance always passes false for the flag.
         */
        fun create(
            authUiData: AuthUiData,
            isKeyguardAvaliable: Boolean,
            uuid: AuthRequest
        ): BiometricAuthFragment =
            BiometricAuthFragment().apply {
                addCallsignData(authUiData, isKeyguardAvaliable, uuid)
            }
    }

    /**
     * Created lazily and scoped to this fragment, so onStart and onRetryEvent read the same
     * instance.
     */
    private val collectors by viewModels<CollectorsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(LayoutIds.fragmentBiometric, container, false)

    /**
     * The errorEvent argument is never read, so a retry repeats exactly what onStart does.
     */
    override fun onRetryEvent(errorEvent: ErrorEvent?) {
        lifecycleScope.launch {
            // Suspends without blocking the main thread; if the lifecycle is destroyed during the
            // wait, lifecycleScope cancels the coroutine and nothing is sent.
            delay(50)

            sendBehavior(
                "bioEvent",
                MechanismType.BIO,
                SourceUi.CALLSIGN_UI
            ) {
                val viewModel = collectors
                val contents = viewModel.callsignError.currentAuthenticator
                // An anonymous builder is closed at once as not possible; without one the screen
                // is closed.
                if (contents is AnonymousCollectionDetailsBuilder) {
                    contents.completeRequirement(
                        contents.resultBuilder(RequirementResultType.NOT_POSSIBLE).build()
                    )
                } else {
                    viewModel.callsignError.finish()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        lifecycleScope.launch {
            delay(50)
            sendBehavior(
                "bioEvent",
                MechanismType.BIO,
                SourceUi.CALLSIGN_UI
            ) {
                val viewModel = collectors
                val contents = viewModel.callsignError.currentAuthenticator
                if (contents is AnonymousCollectionDetailsBuilder) {
                    contents.completeRequirement(
                        contents.resultBuilder(RequirementResultType.NOT_POSSIBLE).build()
                    )
                } else {
                    viewModel.callsignError.finish()
                }
            }
        }
    }

    /** The authenticator the prompt's outcomes go to, set by AnonymousCollectionDetailsBuilder.attachPrompter. */
    var listener: collectLocation.Listener? = null
}
