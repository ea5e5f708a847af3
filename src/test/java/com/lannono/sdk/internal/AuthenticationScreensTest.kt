package com.lannono.sdk.internal

import android.hardware.biometrics.BiometricManager
import android.view.View
import callsign.api.ViewIds
import com.lannono.arocontroller.authentication.model.MechanismType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowLooper

/** Each mechanism's step hands its screen to the SDK's presenter, which shows it in AuthenticationActivity. */
@RunWith(RobolectricTestRunner::class)
class AuthenticationScreensTest {

    private lateinit var presenter: CallsignError
    private lateinit var activity: AuthenticationActivity
    private val request = AuthRequest(
        "user-1", EncryptedPayload(null, MechanismType.PIN, null, emptyList(), null),
        RequirementMetadata("org", "user-1", null, "tx-1", null, null, null), "req-1"
    )

    @Before
    fun openActivity() {
        PendingRequest.of(RuntimeEnvironment.getApplication())
        val sdk = SdkComponents.getInstance()
        presenter = SdkComponents.dispatch(arrayOf(sdk), -392157638, 392157652, System.identityHashCode(sdk)) as CallsignError
        activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
    }

    private fun shown(): View {
        ShadowLooper.idleMainLooper()
        return activity.fragment!!.requireView()
    }

    @Test
    fun pinScreenOpensFromThePinStep() {
        PinAuthenticator(presenter).authenticate(AuthenticatorHost.Default(), request)
        assertNotNull(shown().findViewById(ViewIds.keypad))
        assertTrue(activity.fragment is PinFragment)
    }

    @Test
    fun pinEntryScreenOpensFromThePinChecker() {
        AddDigitToPin(object : DisplayHandler {
            override fun show(activity: android.app.Activity) {}
            override fun dismiss() {}
        }).getDisplayName()
        assertNotNull(shown().findViewById(ViewIds.pinText))
        assertTrue(activity.fragment is PinEntryFragment)
    }

    @Test
    fun swipeScreenOpensFromTheSwipeStep() {
        BehaviorTrackingEditText(presenter).authenticate(request)
        assertNotNull(shown().findViewById(ViewIds.swipe_card))
        assertTrue(activity.fragment is SwipeAuthFragment)
    }

    @Test
    fun biometricScreenOpensFromTheBiometricStep() {
        // Without strong biometrics (Robolectric has no AndroidKeyStore for the bind key) the step shows its fallback screen.
        Shadow.extract<ShadowBiometricManager>(activity.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        AnonymousCollectionDetailsBuilder(presenter, activity).bind(request)
        shown()
        assertTrue(activity.fragment is BiometricAuthFragment)
    }

    @Test
    fun textEntryScreenOpensFromTheBehaviourStep() {
        ScreenOrientation(presenter).authenticate(request)
        assertNotNull(shown().findViewById(ViewIds.input))
        assertTrue(activity.fragment is TextInputAuthFragment)
    }

    @Test
    fun approvalScreenOpensFromTheApprovalStep() {
        // Its logo goes through Picasso, whose provider (made on first request under Robolectric) holds the context.
        activity.contentResolver.acquireContentProviderClient("com.bridenix.personalbanking.com.squareup.picasso")!!.close()
        ApprovalChallengeHandler(presenter).authenticate(request)
        assertNotNull(shown().findViewById(ViewIds.approveButton))
        assertTrue(activity.fragment is KeystrokeCollectionCallback)
    }

    @Test
    fun waitStepStopsInHiddenCodeBeforeItsHandlerExists() {
        // The wait handler (AltMethodWaitHandler, which shows WaitFragment) polls through a RegistrationFactory made on
        // the SDK's HTTP client. Making that client stops at its crypto handle's counter trap (the counters are shared
        // by the suite's SDK tests) or at its AuthInterceptor, whose charset comes from a hidden decoder with a blanked table.
        val stop = assertThrows(Throwable::class.java) {
            val ui = AuthUiData(0)
            val storage = SecureStorage(activity, 0, ui, PendingRequest.of(activity), SdkComponents.getInstance().authMetadata)
            CallsignSdk(RequestConfig(activity), ui, storage)
        }
        val frames = generateSequence(stop) { it.cause }.flatMap { it.stackTrace.asSequence() }.map { "${it.className}.${it.methodName}" }
        assertTrue(frames.any {
            it == "${SdkComponents::class.java.name}.cryptoNativeFromArgs" || it.startsWith(AuthInterceptor::class.java.name) && it.endsWith(".decryptString")
        })
    }

    @Test
    fun interventionScreenStopsAtItsBaseClassBlankedString() {
        val template = com.google.gson.Gson().fromJson(
            """{"interventionTemplateId":"t1","content":"On a call?","name":"call","responseOptions":{"responseOne":"Yes","responseTwo":"No"}}""",
            InterventionTemplate::class.java
        )
        val stop = assertThrows(ExceptionInInitializerError::class.java) {
            com.lannono.sdk.authentication.domain.usecase.intervention.InterventionHandler(presenter)
                .start(InterventionRequest("step-1", template)) { }
        }
        // BaseInterventionFragment's static keys come from a hidden decoder whose table is blanked.
        val frame = stop.cause!!.stackTrace.first { it.className.startsWith(BaseInterventionFragment::class.java.name) }
        assertEquals("decryptString", frame.methodName)
    }
}
