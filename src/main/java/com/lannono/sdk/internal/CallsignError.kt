/*
 * Coordinates the SDK's authentication screen. Fragments are shown on the attached screen when it
 * can take them. Otherwise they are held, and while work is pending an authentication activity is
 * launched to host them. attachScreen connects a new screen, subscribes to error events
 * on the bus and shows any held fragment. finish closes the current screen, or, with no screen
 * yet, sets finishPending so the next attachScreen closes at once. handleEvent reads the shared
 * callback state to choose between reporting the service inactive and finishing.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.lannono.arocontroller.authentication.model.MechanismType
import com.lannono.arocontroller.model.policy.requirements.RequirementType
import com.lannono.sdk.authentication.ExternalAuthenticatorFactory
import com.lannono.sdk.authentication.ui.intervention.InterventionFactory
import com.lannono.sdk.common.domain.bus.ErrorEvent
import la.a_2
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class CallsignError(
    private val bus: EventBus,
    private val values: AuthMetadata
) : CallsignRxSdk {

    /**
     * The attached screen; while it is null, fragments wait in pendingFragment and finish can only
     * record finishPending.
     */
    private var screen: CallsignException? = null
    private var currentCallback: ResultCallback? = null
    // Set by initFragmentSpec, or directly with the fragment's arguments (the SDK controller's
    // setLoadingIndicator).
    internal var fragmentSpec: DialogRequest? = null
    private var pendingCallbacks: List<ResultCallback>? = null
    private val subscriptions = ArrayList<BaseAuthController>()
    private val disposables = a_2()
    /**
     * Counts outstanding work; presentFragment launches the authentication activity only while
     * this count is above zero.
     */
    private val pendingCount = AtomicInteger()
    private var pendingFragment: Fragment? = null
    /**
     * Must be assigned before presentFragment launches an activity, before
     * sendFinishLoadingBroadcast and before openChallengeActivity, otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    val finishPending = AtomicBoolean(false)
    var interventionFactory: InterventionFactory? = null
    val settings: Settings = Settings.create()

    override fun presentFragment(fragment: Fragment) {
        screen?.takeIf { it.isEnabled() }?.run {
            setFragment(fragment)
        } ?: run {
            // There is no screen, or it cannot show fragments now, so keep this fragment,
            // replacing any earlier one, for attachScreen to show.
            pendingFragment = fragment
            if (pendingCount.get() > 0) {
                startAuthenticationActivity(context)
            }
        }
    }

    override fun currentFragment() = screen?.getFragment()

    override fun incrementPendingCount() {
        pendingCount.addAndGet(1)
    }

    override fun decrementPendingCount() {
        pendingCount.decrementAndGet()
    }

    override fun publishServiceActive() {
        bus.post(ServiceEvent(true))
    }

    override fun dismissFragment() {
        screen?.refresh()
    }

    override fun setCallback(p0: ResultCallback?) {
        currentCallback = p0
    }

    override fun setCallbacks(p0: List<ResultCallback>?) {
        pendingCallbacks = p0
    }

    fun attachScreen(screen: CallsignException) {
        // A finish requested before any screen existed is honoured here: the new screen closes
        // immediately and is neither subscribed nor stored.
        if (finishPending.get()) {
            finishPending.set(false)
            screen.finish()
            return
        }
        disposables.c(bus.observe(com.lannono.sdk.internal.ErrorEvent::class.java)
                .F(
                        { handleEvent(this, it) },
                        { /* errors from the event stream are ignored */ }
                ))
        // If this screen cannot show the held fragment yet, it stays held for a later screen.
        pendingFragment?.takeIf { screen.isEnabled() }?.run {
            screen.setFragment(this)
            pendingFragment = null
        }
        this.screen = screen
    }

    private fun createDialogFragment(cls: Class<out DialogFragment>): DialogFragment? {
        return try {
            // Any failure, such as a missing or inaccessible no-argument constructor, yields null
            // rather than an exception.
            cls.getDeclaredConstructor().newInstance()
        } catch (ex: Exception) {
            null
        }
    }

    fun dispatchMetadata(container: ChallengeSource, mechanismType: MechanismType, subjectId: String?, subscription: BaseAuthController) {

        val builder = Metadata.Builder()
        builder.builder.type = mechanismType

        subjectId?.let {
            builder.builder.className = subjectId
        }

        val building = builder.build()

        container.services.authenticationManager().subscribe(building, subscription)
        subscriptions.add(subscription)
    }

    fun initFragmentSpec(cls: Class<out DialogFragment>) {
        SdkComponents.getInstance()
        fragmentSpec = SdkComponents.createTransactionResult(cls, null)
    }

    /**
     * Creates a new instance with the spec's arguments on every call; returns null if
     * initFragmentSpec has not run or instantiation fails.
     */
    fun currentDialogFragment(): DialogFragment? = fragmentSpec?.let {
        createDialogFragment(it.fragmentClass)?.let { df ->
            df.arguments = it.arguments
            df
        }
    }

    fun sendFinishLoadingBroadcast() {
        // setPackage limits delivery to receivers in this app's own package.
        val intent = Intent("com.lannono.sdk.action.FINISH_LOADING_ACTIVITY").apply { setPackage(context.packageName) }
        context.sendBroadcast(intent)
    }

    override fun publishServiceInactive() {
        bus.post(ServiceEvent(false))
    }

    override fun finish() {
        screen?.let {
            it.setEnabled(true)
            it.finish()
        } ?: run {
            // Without a screen, the finish is deferred to the next attachScreen only when a
            // callback is set or the pending callbacks include a DataScienceCallback.
            if (currentCallback == null) {
                pendingCallbacks?.filterIsInstance(DataScienceCallback::class.java)
                    ?.takeIf { it.isNotEmpty() }
                    ?.also { finishPending.set(true) }
            } else {
                finishPending.set(true)
            }
        }
        disposables.e()
        currentCallback = null
        pendingCallbacks = null
    }

    fun openChallengeActivity() {
        SdkComponents.getInstance()
        val intent = SdkComponents.createIntent(context, AuthenticationActivity::class.java)
        // Starting an activity from a context that may not be an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {

        private val TAG = CallsignError::class.java.simpleName

        fun registerRequirement(container: ChallengeSource, type: RequirementType, callback: ResultCallback?) {
            container.services.addRequirement(type, callback)
        }

        fun setExternalFactory(container: ChallengeSource, factory: ExternalAuthenticatorFactory) {
            container.services.authenticationManager().externalAuthenticatorFactory = factory
        }

        fun startAuthenticationActivity(context: Context) {
            SdkComponents.getInstance()
            val intent = SdkComponents.createIntent(context, AuthenticationActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun handleEvent(e: CallsignError, details: com.lannono.sdk.internal.ErrorEvent) {
            // NETWORK_ERROR is checked first, so an ErrorEvent carrying it only marks the service
            // inactive. Other events finish when they are errors, when no callback is set or when
            // the callback is a DynamicLinkCallback.
            when {
                details.getError() == com.lannono.sdk.CallsignError.NETWORK_ERROR -> e.publishServiceInactive()
                details is ErrorEvent || e.currentCallback == null || e.currentCallback is DynamicLinkCallback -> e.finish()
            }
        }
    }

    // The authentication screen's calls (AuthenticationActivity): the current requirement's
    // callback, and the screen itself, cleared when it stops.
    val listener: ResultCallback?
        get() = currentCallback

    var host: CallsignException?
        get() = screen
        set(value) {
            screen = value
        }

    // The wait requirement's calls (AltMethodWaitHandler): the handler running the current wait,
    // and the progress dialog around its requests (the screen shows it on ProgressDialogEvent).
    var waitHandler: WaitHandler? = null

    fun startLoading() {
        bus.post(ProgressDialogEvent(true))
    }

    fun stopLoading() {
        bus.post(ProgressDialogEvent(false))
    }

    // The requirement handlers registered with the SDK's services (registerRequirement), where a
    // requirement's screen finds its own (WaitFragment).
    lateinit var androidPresenterFactory: ChallengeSource.Services

    // The authenticator whose step started last (BaseAuthController), for the screens.
    private var runningAuthenticator: BaseAuthController? = null

    override fun getCurrentAuthenticator(): BaseAuthController? = runningAuthenticator

    override fun setCurrentAuthenticator(authenticator: BaseAuthController?) {
        runningAuthenticator = authenticator
    }
}
