/*
 * ToolkitInitializer runs against a handler that records its progress and completion calls. The
 * toolkit fails with a licence error and the reader stays not ready. A second test feeds LOADING
 * and SUCCESS results straight into InitializationStateHandler and checks the calls and the reader
 * flag.
 */
package eida

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.fenvabex.mnr.InitializationStateHandler
import com.fenvabex.mnr.NFCReaderSDK
import com.fenvabex.mnr.handler.MNRInitializationHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ToolkitInitializerTest {
    private val calls = mutableListOf<String>()
    private val handler = object : MNRInitializationHandler {
        override fun progressStatus(show: Boolean) { calls += "progress $show" }
        override fun onInitialisationCompleted(isSuccess: Boolean, message: String) { calls += "completed $isSuccess: $message" }
    }

    @Test
    fun toolkitLicenceIsRefusedAndTheReaderStaysNotReady() {
        // The reader flag is static and is set to true first, so reading false afterwards shows
        // that the failed initialization cleared it.
        NFCReaderSDK.setNFCReaderIsReady(true)
        NFCReaderSDK.mnrToolKitPath = RuntimeEnvironment.getApplication().filesDir.path
        val initializer = ToolkitInitializer(RuntimeEnvironment.getApplication(), InitializationStateHandler(handler))
        // Initialization runs on the IO dispatcher. Meanwhile the test thread, which owns the main
        // looper, keeps running that looper's queued work until the job is done and two handler
        // calls have arrived.
        val job = CoroutineScope(Dispatchers.IO).launch { initializer.initialize() }
        while (!job.isCompleted || calls.size < 2) shadowOf(Looper.getMainLooper()).idle()
        assertNull(CardReaderManager.toolkit)
        assertFalse(NFCReaderSDK.getNFCReaderIsReady())
        assertEquals("progress false", calls[0])
        assertTrue(calls[1], calls[1].startsWith("completed false: MNR SDK Initialization Failed: Error=Toolkit initialization failed! Error=License"))
    }

    @Test
    fun loadingShowsProgressAndSuccessMarksTheReaderReady() {
        val state = InitializationStateHandler(handler)
        // The handler is invoked as a function: LOADING shows progress, and SUCCESS hides it and
        // then reports completion.
        state(EIDAResult(EIDAResult.Status.LOADING, null, null))
        state(EIDAResult(EIDAResult.Status.SUCCESS, true, null))
        assertEquals(listOf("progress true", "progress false", "completed true: Initiation success"), calls)
        assertTrue(NFCReaderSDK.getNFCReaderIsReady())
    }
}
