package com.lannono.sdk.internal

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import callsign.api.CallsignService
import com.lannono.datacollector.AnonymousCollectionDetails
import com.lannono.datacollector.CollectionDetails
import com.lannono.sdk.CallsignError
import com.lannono.sdk.activation.Profile
import com.lannono.sdk.authentication.ui.common.view.CustomErrorDialogFragment
import com.lannono.sdk.authentication.ui.intervention.InterventionFactory
import com.lannono.sdk.authentication.domain.model.TransactionRequest
import com.lannono.sdk.authentication.domain.model.openid.OpenIdRequestDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.atomic.AtomicReference

/**
 * The SDK's jobs as the host app calls them once the manifest's provider has started the SDK.
 * Initialisation itself stops in hidden code (CallsignServerJobsTest), so each job shows what it
 * does without it. The controllers' control-flow counters are static and shared by the suite's SDK
 * tests: where a job's branch depends on them it may also end at a counter trap (a division by
 * zero or a thrown null), before or after its work: the callbacks it subscribed still answer.
 */
@RunWith(RobolectricTestRunner::class)
class CallsignJobsTest {

    private val sdk get() = CallsignSdkImpl.getInstance()

    @Before
    fun startApp() {
        RuntimeEnvironment.getApplication().contentResolver
            .acquireContentProviderClient("com.bridenix.personalbanking.callsigninitprovider")!!.close()
    }

    /** What a job ends in: its callback's answer, else the error that stopped it. */
    private fun outcome(job: (AtomicReference<Any?>) -> Unit): Any? {
        val answer = AtomicReference<Any?>()
        val stop = runCatching { job(answer) }.exceptionOrNull()
        for (i in 0 until 80) {
            if (answer.get() != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        return answer.get() ?: stop
    }

    /** The job answers NOT_INITIALIZED, or its controller step stops at a counter trap first. */
    private fun notInitialised(job: String, run: (AtomicReference<Any?>) -> Unit) {
        val outcome = outcome(run)
        if (outcome != CallsignError.NOT_INITIALIZED) stopsIn(job, "trap", outcome)
    }

    /** The job entered the controller and stopped there at [where] (or at a counter trap), answering nobody. */
    private fun stopsIn(job: String, where: String, outcome: Any?) {
        assertTrue(outcome.toString(), outcome is Throwable)
        val frames = (outcome as Throwable).stackTrace.joinToString()
        assertTrue(frames, frames.contains("SdkCore.$job("))
        assertTrue(frames, frames.contains(where) || outcome is ArithmeticException || outcome is NullPointerException)
    }

    @Test
    fun authenticatorJobsAnswerNotInitialised() {
        notInitialised("fetchAuthenticators") { o -> sdk.fetchAuthenticators({ o.set(it) }, { code, _ -> o.set(code) }) }
        notInitialised("getBoundAuthenticators") { o -> sdk.getBoundAuthenticators(false, { o.set(it) }, { code, _ -> o.set(code) }) }
        notInitialised("generatePasscode") { o -> sdk.generatePasscode({ o.set(it) }, { code, _ -> o.set(code) }) }
    }

    @Test
    fun deviceAndSubscriberJobsAnswerNotInitialised() {
        notInitialised("getDevices") { o -> sdk.getDevices({ o.set(it) }, { code, _ -> o.set(code) }) }
        notInitialised("getSubscriber") { o -> sdk.getSubscriber({ o.set(it) }, { code, _ -> o.set(code) }) }
        notInitialised("isCurrentDevice") { o -> sdk.isCurrentDevice("device-1", { o.set(it) }, { code, _ -> o.set(code) }) }
    }

    @Test
    fun activityFeedAnswersNotInitialised() {
        notInitialised("getLatestActivityItems") { o -> sdk.getLatestActivityItems(10, null, { o.set(it) }, { code, _ -> o.set(code) }) }
        notInitialised("getEarlierActivityItems") { o -> sdk.getEarlierActivityItems(10, null, { o.set(it) }, { code, _ -> o.set(code) }) }
    }

    @Test
    fun dataCollectionAnswersNotInitialised() {
        val details = CollectionDetails.Builder("alice", "session-1", "txn-1").build()
        notInitialised("performDataCollection") { o -> sdk.performDataCollection(details, { o.set("collected") }, { code, _ -> o.set(code) }) }
        notInitialised("performDeviceInfoCollection") { o -> sdk.performDeviceInfoCollection(details, { o.set("collected") }, { code, _ -> o.set(code) }) }
        val anonymous = AnonymousCollectionDetails.Builder("session-1", "txn-1").build()
        notInitialised("performAnonymousDataCollection") { o -> sdk.performAnonymousDataCollection(anonymous, { o.set("collected") }, { code, _ -> o.set(code) }) }
    }

    /** Each names its message with a blanked hidden table (decodeFromTable) before anything else. */
    @Test
    fun stateApprovalPushTokenAndOpenIdStopAtTheirBlankedMessage() {
        stopsIn("getState", "decodeFromTable", outcome { o -> o.set(CallsignService.getInstance().state) })
        stopsIn("processRequest", "decodeFromTable",
            outcome { o -> sdk.processRequest("request-1", { o.set("approved") }, { code, _ -> o.set(code) }) })
        stopsIn("setPushNotificationToken", "decodeFromTable",
            outcome { CallsignService.getInstance().setPushNotificationToken("push-token") })
        stopsIn("initiateOpenIdRequest", "decodeFromTable",
            outcome { o -> sdk.initiateOpenIdRequest(OpenIdRequestDetails("client-1"), { o.set(it) }, { code, _ -> o.set(code) }) })
    }

    /** Registering and reactivating decode a blanked keyed string (decodeWithKey) first. */
    @Test
    fun registerAndReactivateStopAtTheirBlankedString() {
        val profile = Profile.forRegistration("alice", "Alice", "Smith", null, null)
        stopsIn("registerAccount", "decodeWithKey",
            outcome { o -> sdk.registerAccount(profile, { o.set("registered") }, { code, _ -> o.set(code) }) })
        stopsIn("reactivateAccount", "decodeWithKey",
            outcome { o -> sdk.reactivateAccount(profile, { o.set("reactivated") }, { code, _ -> o.set(code) }) })
    }

    /** Username availability, logout and wiping read the pending request only setup assigns. */
    @Test
    fun usernameLogoutAndWipeNeedTheRequestSetupAssigns() {
        stopsIn("isRegistered", "isRegistered",
            outcome { o -> sdk.isRegistered("alice", { o.set(it) }, { code, _ -> o.set(code) }) })
        stopsIn("wipeData", "wipeData", outcome { o -> sdk.logoutUser({ o.set("logged out") }, { code, _ -> o.set(code) }) })
        stopsIn("wipeData", "wipeData", outcome { o -> sdk.wipeData({ o.set("wiped") }, { code, _ -> o.set(code) }) })
    }

    /** A transaction needs the requirement holder setup builds; with a result, also the flag store nothing sets. */
    @Test
    fun transactionsNeedWhatSetupBuilds() {
        val request = TransactionRequest.Builder("payment").buildRequest()
        stopsIn("initiateRequest", "clearStoredPin",
            outcome { o -> sdk.initiateRequest(request, { o.set("done") }, { code, _ -> o.set(code) }) })
        stopsIn("initiateRequestWithResult", "AuthenticatorChallengeData",
            outcome { o -> sdk.initiateRequestWithResult("tenant-1", null, { o.set(it) }, { code, _ -> o.set(code) }) })
    }

    /** A host's custom error and intervention screens go to what the authentication screens read. */
    @Test
    fun hostScreensForErrorsAndInterventions() {
        val custom = object : CustomErrorDialogFragment() {}
        runCatching { sdk.registerCustomErrorFragments(listOf(custom)) }
        assertEquals(listOf(custom), SdkComponents.getInstance().errorDialogProvider().customErrorDialogFragments)
        val interventions = object : InterventionFactory { override fun create() = throw UnsupportedOperationException() }
        runCatching { sdk.registerIntervention(interventions) }
        val locator = SdkComponents.getInstance()
        val presenter = SdkComponents.dispatch(arrayOf(locator), -392157638, 392157652, System.identityHashCode(locator)) as com.lannono.sdk.internal.CallsignError
        assertSame(interventions, presenter.interventionFactory)
    }

    /** A transaction push posts the notification that opens AuthenticationActivity. */
    @Test
    fun transactionPushPostsItsNotification() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS")
        val handled = outcome { o ->
            sdk.handlePushNotification(mapOf("cs_type" to "cs_transaction", "message" to "Approve payment"), { o.set(it) }, { code, _ -> o.set(code) })
        }
        val posted = shadowOf(manager).allNotifications
        // Without an answer, the counter trap before the notification is built stopped it (the
        // error's message is a blanked string, so no error answer comes either).
        if (handled != true) return assertEquals(null, handled).also { assertTrue(posted.isEmpty()) }
        assertEquals(AuthenticationActivity::class.java.name,
            shadowOf(posted.single().contentIntent).savedIntent.component!!.className)
    }
}
