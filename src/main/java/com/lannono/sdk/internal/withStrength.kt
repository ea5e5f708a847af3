/*
 * A ViewModel that decides whether an authenticator needs a behavior-collection run, starts that
 * run on the main thread, and lets screens stop it, wait for it or check its state.
 * getDisplayName(Authenticator?, Activity) has to be called first, because it resolves and stores
 * deliveryMode and launches job in scope. The stop, forward, wait and state methods all read that
 * stored pair. dispatch lets code outside a coroutine run the suspend wait with its own
 * continuation. The companion holds the collector and mechanism predicates and a string routine
 * whose helper methods are looked up by reflection and cached.
 */
package com.lannono.sdk.internal

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import androidx.lifecycle.ViewModel
import com.lannono.arocontroller.authentication.model.MechanismMode
import com.lannono.arocontroller.authentication.model.MechanismType
import com.lannono.arocontroller.model.policy.authentication.AuthMechanism
import com.lannono.arocontroller.model.policy.authentication.Authenticator
import com.lannono.datacollector.behavior.SourceUi
import com.lannono.sdk.authentication.domain.usecase.behavior.BehaviorTracker
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

public class withStrength : ViewModel(), BehaviorCollectionListener {

    /**
     * Holds the run launched by getDisplayName and stays null until then; the state checks below
     * treat null as finished and not cancelled.
     */
    private var job: Job? = null

    /**
     * Overwritten on every getDisplayName call and set to null when resolution rejects the
     * authenticator, so the later stop and forward calls become no-ops.
     */
    private var deliveryMode: BehaviorCollectionRun? = null

    private val behaviorUi: SdkComponents = SdkComponents.getInstance()

    private val authMetadata: AuthMetadata = behaviorUi.getAuthMetadata()

    /**
     * SupervisorJob keeps one failing run from cancelling the scope; onCleared cancels the whole
     * scope, which also cancels job.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Fetched once at construction, with behaviorUi as the only argument; the stop path uses it to
     * dismiss the fragment.
     */
    private val callsignError: CallsignError = SdkComponents.dispatch(
        arrayOf<Any?>(behaviorUi),
        -392157638,
        392157652,
        System.identityHashCode(behaviorUi)
    ) as CallsignError

    /**
     * A SdkFailureException becomes null, so a failed creation just means no collection run rather
     * than a crash.
     */
    private fun createDeliveryMode(context: Context, transaction: Authenticator): BehaviorCollectionRun? {
        return try {
            SdkComponents.createDeliveryMode(context, transaction, this)
        } catch (e: SdkFailureException) {
            null
        }
    }

    /**
     * Gives null for a null authenticator, or for one that has no collector types and no
     * PRIMARY_BEHAVIOUR mechanism; an authenticator with either gets a mode created.
     */
    private fun resolveDeliveryMode(context: Context, transaction: Authenticator?): BehaviorCollectionRun? {
        if (transaction == null) {
            // The decoded string is discarded; the rejection shows only through the null return.
            decode("", 5569 - (ViewConfiguration.getEdgeSlop() shr 16))
            return null
        }
        val hasEntries = hasEntries(transaction.dataCollector)
        val isPrimary = isPrimaryBehaviour(transaction.mechanism)
        // Both checks must fail to reject. For example, a primary-behaviour mechanism with an
        // empty collector still gets a mode, but getDisplayName then launches no job because
        // hasEntries is false.
        if (!hasEntries && !isPrimary) {
            decode("", 28151 - Color.argb(0, 0, 0, 0))
            return null
        }
        return createDeliveryMode(context, transaction)
    }

    /**
     * Listener callback, deliberately empty.
     */
    override fun getDisplayValue(mechanism: DynamicData) {
    }

    /**
     * Stops a run only when a mode exists, the authenticator's collector has types and job is
     * still active; in that case it dismisses the fragment, tells the mode, then cancels job.
     */
    public fun getDisplayValue(transaction: Authenticator) {
        val type = transaction.dataCollector
        if (this.deliveryMode == null) return
        if (type == null) return
        if (!hasEntries(type)) return
        val current = this.job
        if (current != null && current.isActive) {
            callsignError.dismissFragment()
            this.deliveryMode?.getDisplayName()
            this.job?.cancel()
        }
    }

    public suspend fun getDisplayName(
        tracker: BehaviorTracker,
        value: String,
        mechanismType: MechanismType,
        sourceUi: SourceUi
    ) {
        // Passes the tracker data to the stored mode; nothing happens if no mode was resolved.
        this.deliveryMode?.AuthenticatorChallengeData(tracker, value, mechanismType, sourceUi)
    }

    /**
     * Listener error callback, ignored here.
     */
    override fun getId(error: Throwable) {
    }

    public fun AuthenticatorChallengeData(): Boolean {
        // True when no run was launched, or when job reached any final state, since isCompleted is
        // also true after failure or cancellation.
        val current = this.job ?: return true
        return current.isCompleted
    }

    public suspend fun getDisplayValue() {
        val current = this.job
        // Suspends until an active run ends and returns at once if there is none.
        if (current != null && current.isActive) {
            current.join()
        }
    }

    public fun getDisplayName(transaction: Authenticator?, activity: Activity) {
        // The mode is stored even when no job is launched, so the forward and stop methods can
        // still reach it.
        val mode = resolveDeliveryMode(activity, transaction)
        this.deliveryMode = mode
        val type = transaction?.dataCollector
        if (mode != null && type != null && hasEntries(type)) {
            // Dispatchers.Main overrides the scope's Main.immediate, so the run starts in a later
            // main-thread dispatch, not inline.
            this.job = scope.launch(Dispatchers.Main) {
                mode.getDisplayValue(activity)
            }
        }
    }

    public fun getAuthenticatorChallengeData(): Boolean {
        val current = this.job
        // isCancelled is true both for an explicit cancel and for failure, so only those cases
        // return false.
        if (current != null && current.isCancelled) {
            return false
        }
        return true
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the scope ends any run still tied to this ViewModel once it is cleared.
        scope.cancel()
    }

    public companion object getDisplayValue {
        private val nameBytes: ByteArray = byteArrayOf()

        private val TAG: String = withStrength::class.java.simpleName

        private val keyMask: Long = 8881537162340999602L

        private fun hasEntries(type: Collector?): Boolean {
            if (type != null) {
                // isNullOrEmpty makes a null list and an empty list both count as no entries.
                return !type.collectorTypes.isNullOrEmpty()
            }
            return false
        }

        private fun isPrimaryBehaviour(tenant: AuthMechanism?): Boolean {
            if (tenant == null) return false
            return tenant.mode == MechanismMode.PRIMARY_BEHAVIOUR
        }

        // Builds a method name from the offsets stored in nameBytes.
        private fun decodeName(count: Byte, start: Byte, shift: Int): String {
            // The result holds count*4+1 bytes. Each byte is the running value at that point,
            // after which the next nameBytes offset is added; every byte becomes a char in the
            // 0-255 range.
            var current = 118 - shift * 3
            val last = count * 4
            var position = 3 - start * 4
            val bytes = ByteArray(last + 1)
            var index = 0
            while (true) {
                position++
                bytes[index] = current.toByte()
                if (index == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
                }
                current += nameBytes[position]
                index++
            }
        }

        // Decodes an encoded string through the reflective helpers of ReflectionCache.
        private fun decode(input: String, seed: Int): String {
            val chars = input.toCharArray()
            val context = SeededDecoderState()
            context.getDisplayName = seed
            val length = chars.size
            val values = LongArray(length)
            context.getAuthenticatorChallengeData = 0
            // The index is kept in the state object; nothing in this loop changes it except the
            // advance call, so termination depends on that helper.
            while (context.getAuthenticatorChallengeData < chars.size) {
                val index = context.getAuthenticatorChallengeData
                values[index] = transform(chars[index], context) xor (keyMask xor -0x5B4F23412B84CF08L)
                advance(context)
            }
            val result = CharArray(length)
            context.getAuthenticatorChallengeData = 0
            // The second pass narrows each long to a char, keeping only its low 16 bits.
            while (context.getAuthenticatorChallengeData < chars.size) {
                val index = context.getAuthenticatorChallengeData
                result[index] = values[index].toInt().toChar()
                advance(context)
            }
            return String(result)
        }

        private fun transform(value: Char, context: SeededDecoderState): Long {
            try {
                val cache = ReflectionCache.methodCache
                // The Method is resolved once under a fixed key and reused from the cache on later
                // calls.
                var method = cache.get(-1370889598)
                if (method == null) {
                    val owner = ReflectionCache.loadClass(
                        TextUtils.getCapsMode("", 0, 0) + 50,
                        TextUtils.lastIndexOf("", '0', 0) + 1770,
                        (33072 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                    ) as Class<*>
                    method = owner.getMethod(
                        decodeName(0, 0, 0),
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                        Any::class.java
                    )
                    cache.put(-1370889598, method)
                }
                return (method as Method).invoke(null, value.code, context, context) as Long
            } catch (e: Throwable) {
                // Rethrowing the cause surfaces the helper's own exception instead of the
                // reflection wrapper.
                throw e.cause ?: e
            }
        }

        private fun advance(context: SeededDecoderState) {
            try {
                val cache = ReflectionCache.methodCache
                // Same lookup-once caching as transform, under its own key.
                var method = cache.get(2088093917)
                if (method == null) {
                    method = (ReflectionCache.loadClass(
                        Gravity.getAbsoluteGravity(0, 0) + 43,
                        511 - TextUtils.getTrimmedLength(""),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    cache.put(2088093917, method)
                }
                (method as Method).invoke(null, context, context)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // The screens' wait for the collection (BaseChallengeFragment.waitIfDataIsBeingCollected):
        // runs getDisplayValue with the caller's continuation, returning COROUTINE_SUSPENDED while
        // the collection job is still running.
        @JvmStatic
        fun dispatch(os: Array<Any?>, i: Int, i1: Int, i2: Int): Any? {
            // os[0] must be this ViewModel and os[1] the caller's continuation, and the integer
            // arguments are not read; if the wait finishes without suspending, its Unit result is
            // returned directly.
            val viewModel = os[0] as withStrength
            @Suppress("UNCHECKED_CAST")
            val completion = os[1] as Continuation<Unit>
            val wait: suspend () -> Unit = { viewModel.getDisplayValue() }
            return wait.startCoroutineUninterceptedOrReturn(completion)
        }
    }
}
