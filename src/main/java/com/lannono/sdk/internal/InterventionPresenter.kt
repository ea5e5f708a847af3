/*
 * The presenter of an intervention screen (BaseInterventionFragment): while the screen is
 * started it hands the SDK's error events to the screen, and it gives the screen the bus its
 * errors go out on and the intervention handler now running, to which the chosen response goes.
 */
package com.lannono.sdk.internal

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.lannono.sdk.authentication.domain.usecase.intervention.InterventionHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

internal class InterventionPresenter(private val view: View) : DefaultLifecycleObserver {

    interface View {
        fun showError(errorEvent: ErrorEvent)
    }

    val busProvider: SdkComponents = SdkComponents.getInstance()

    private val callsignError = SdkComponents.dispatch(
        arrayOf<Any?>(busProvider),
        -392157638,
        392157652,
        System.identityHashCode(busProvider)
    ) as CallsignError

    private var errors: Disposable? = null

    /** The intervention handler that is the current requirement's callback, if it is one. */
    val interventionHandler: InterventionHandler?
        get() = callsignError.listener as? InterventionHandler

    override fun onStart(owner: LifecycleOwner) {
        errors = busProvider.getOrgDisplayName().observe(ErrorEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { view.showError(it) }
    }

    override fun onStop(owner: LifecycleOwner) {
        errors?.dispose()
        errors = null
    }
}
