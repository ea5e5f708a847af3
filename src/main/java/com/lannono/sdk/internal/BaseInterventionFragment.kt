/*
 * Hosts an intervention's UI as a fragment base class: it reads the intervention data from its
 * arguments, creates an InterventionPresenter on attach, turns presenter errors into error dialogs
 * or a default error screen, and forwards chosen response options to the active
 * InterventionHandler. The presenter field is the shared state; it exists only between onAttach
 * and onDestroy, and the error, response and retry paths all check it. The companion object holds
 * two string-deciphering routines that run blocks of characters through keyed rounds. Some steps
 * of those rounds are static methods looked up by reflection and cached by an integer id.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.os.Build
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.appdynamics.eumagent.runtime.c_2
import com.lannono.sdk.authentication.domain.model.intervention.InterventionUiData
import com.lannono.sdk.authentication.domain.model.intervention.ResponseOption
import com.lannono.sdk.authentication.domain.usecase.intervention.InterventionHandler
import com.lannono.sdk.common.domain.bus.ErrorEvent
import java.lang.reflect.Method

/**
 * Abstract representation of the Fragment which hosts an intervention's UI
 */
abstract class BaseInterventionFragment : Fragment(), InterventionPresenter.View {

    /**
     * Created on first use in showErrorDialog. Its onError and onRetry are assigned at the end of
     * that method, after the dialog is built. This still works because the dialog's callbacks read
     * onRetry only when they are invoked.
     */
    private val interventionErrorHandler by lazy {
        InterventionErrorHandler()
    }

    /**
     * Taken once at construction and shared by logger and isInterventionActive.
     */
    private val dependencyProvider = SdkComponents.getInstance()

    /**
     * Resolved on first read only, so fragments that never reach a logging branch never call
     * getAuthMetadata.
     */
    protected val logger: AuthMetadata by lazy {
        dependencyProvider.getAuthMetadata()
    }

    /**
     * @return the [InterventionUiData] associated with this [BaseInterventionFragment]
     */
    val interventionUiData: InterventionUiData by lazy {
        // requireArguments throws if the fragment has no arguments, and checkNotNull throws
        // IllegalStateException if the nested bundle is absent.
        val bundle = checkNotNull(requireArguments().getBundle("CALLSIGN_UI_DATA_KEY"))
        // The entry key is deciphered on each first access and interned. It is not read from
        // INTERVENTION_UI_DATA_KEY.
        val key = decryptKeyName("", 21 - (ViewConfiguration.getTouchSlop() shr 8)).intern()
        // On API 33 and later, the class-checked getParcelable overload is used. Older releases
        // only offer the untyped form.
        val data = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(key, InterventionUiData::class.java)
        } else {
            bundle.getParcelable<InterventionUiData>(key)
        }
        // Throws IllegalStateException when the bundle has no parcelable under the key, so the
        // property is never null.
        checkNotNull(data)
    }

    /**
     * Non-null from onAttach until onDestroy. submitResponseOption and the onError callback test
     * it before use.
     */
    private var interventionPresenter: InterventionPresenter? = null

    /**
     * Recomputed on every read. The dispatch result is cast to CallsignError, and the check is
     * true only when that object's listener is an InterventionHandler.
     */
    private val isInterventionActive: Boolean
        get() = (SdkComponents.dispatch(
            arrayOf<Any?>(dependencyProvider),
            -392157638,
            392157652,
            System.identityHashCode(dependencyProvider),
        ) as CallsignError).listener is InterventionHandler

    /**
     * A new presenter is created and added as a lifecycle observer on each attach, so it receives
     * this fragment's lifecycle events from then on.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        val presenter = InterventionPresenter(this)
        lifecycle.addObserver(presenter)
        interventionPresenter = presenter
    }

    /**
     * The reference is cleared before super.onDestroy, so later presenter-dependent paths take
     * their null branches.
     */
    override fun onDestroy() {
        interventionPresenter = null
        super.onDestroy()
    }

    /**
     * Subclasses restart their step here. It runs through interventionErrorHandler.onRetry, which
     * showErrorDialog assigns.
     */
    abstract fun onRetryEvent()

    /**
     * Shows at most one UI per error event and also installs the handler's error and retry
     * callbacks.
     */
    private fun showErrorDialog(activity: FragmentActivity, errorEvent: com.lannono.sdk.internal.ErrorEvent) {
        if (errorEvent.isConsumed || !isInterventionActive) {
            // The logger is resolved and the message decrypted, but the log call takes neither
            logger
            decryptString(intArrayOf(), KeyEvent.normalizeMetaState(0) + 67)
            AuthMetadata.callerName()
            return
        }
        // Marking the event consumed makes any later showError call with the same event return
        // early.
        errorEvent.isConsumed = true
        val errorHandler = interventionErrorHandler
        // When the provider has no dialog fragment for this error, the default error is shown with
        // the original event, not the wrapped one.
        errorHandler
            .dependencies
            .errorDialogProvider()
            .findDialogFragment(errorEvent.error)
            ?.let { dialog ->
                val wrappedErrorEvent = InterventionErrorHandler.toErrorEvent(errorEvent)
                // The dialog gets the wrapped event plus two callbacks: one shows the default
                // error, the other triggers the handler's retry.
                dialog.onErrorEvent(
                    wrappedErrorEvent,
                    { errorHandler.showDefaultError(activity, wrappedErrorEvent) },
                    { errorHandler.onRetry() },
                )
                // A fragment that shows itself as a dialog is added under a fixed tag. Otherwise
                // it can only be embedded in an AuthenticationActivity, which first navigates back
                // and then installs it as the current fragment. Any other activity gets the
                // default error.
                if (dialog.showsDialog) {
                    dialog.show(activity.supportFragmentManager, "InterventionErrorHandler")
                } else {
                    when {
                        activity is AuthenticationActivity -> {
                            activity.navigateBack()
                            activity.setFragment(dialog)
                        }

                        else -> {
                            errorHandler.showDefaultError(
                                activity,
                                wrappedErrorEvent,
                            )
                        }
                    }
                }
            } ?: errorHandler.showDefaultError(
            activity,
            errorEvent,
        )

        // On a fatal error, the event is posted to the presenter's bus if a presenter still
        // exists, and the activity is finished in every case.
        interventionErrorHandler
            .onError = { error, message ->
            interventionPresenter?.let { presenter ->
                SdkException.dispatch(
                    arrayOf<Any?>(error, Throwable(message)),
                    -1826657040,
                    1826657040,
                    System.currentTimeMillis().toInt(),
                ) as SdkException
                presenter.busProvider.getOrgDisplayName().post(ErrorEvent.createErrorEvent(error, message))
            }
            activity.finish()
        }

        // Retry is routed to the subclass's onRetryEvent through a bound reference.
        interventionErrorHandler
            .onRetry = ::onRetryEvent
    }

    /**
     * Called by the presenter. The dialog path needs a host activity, so a detached fragment only
     * takes the logging branch.
     */
    override fun showError(errorEvent: com.lannono.sdk.internal.ErrorEvent) {
        val activity = activity
        if (activity != null) {
            showErrorDialog(activity, errorEvent)
        } else {
            logger
            decryptString(intArrayOf(), (ViewConfiguration.getDoubleTapTimeout() shr 16) + 42)
            AuthMetadata.callerName()
        }
    }

    /**
     * Each lifecycle override passes this fragment to c_2 before calling the superclass method.
     * The same order is used in onPause, onStart and onStop.
     */
    override fun onResume() {
        c_2.n(this)
        super.onResume()
    }

    override fun onPause() {
        c_2.k(this)
        super.onPause()
    }


    override fun onStart() {
        c_2.q(this)
        super.onStart()
    }

    override fun onStop() {
        c_2.t(this)
        super.onStop()
    }

    /**
     * Sends the option's key to the presenter's handler through dispatchNotify. Nothing is sent
     * when the handler is null, and the logging branch runs when there is no presenter.
     */
    protected fun submitResponseOption(
        responseOption: ResponseOption,
    ) {
        val presenter = interventionPresenter
        if (presenter != null) {
            val key = responseOption.key
            presenter.interventionHandler?.let {
                InterventionHandler.dispatchNotify(arrayOf<Any?>(it, key), -1293883114, 1293883114, System.identityHashCode(it))
            }
        } else {
            logger
            decryptString(intArrayOf(), 106 - AndroidCharacter.getMirror('0').code)
            AuthMetadata.callerName()
        }
    }

    companion object {
        /**
         * Table and seed for decodeName.
         */
        private val nameBytes: ByteArray? = byteArrayOf()
        private val nameSeed = 215
        /**
         * Masked round keys. decryptString unmasks them through unmaskKey before every use.
         */
        private val cipherKey: IntArray? = intArrayOf()

        /**
         * Delta table read by decodeKeyName.
         */
        private val keyNameBytes: ByteArray? = byteArrayOf()
        /**
         * The four round constants for decryptKeyName. key0 and key2 are XORed with a long
         * constant and cut to 16 bits before mixing. key1 and key3 go unchanged to the reflective
         * step.
         */
        private val key0 = '\u4666'
        private val key1 = '\uc496'
        private val key2 = '\u5aeb'
        private val key3 = '\ub004'

        /**
         * Deciphered once during class initialisation and interned.
         */
        @JvmField
        val INTERVENTION_UI_DATA_KEY: String =
            decryptString(intArrayOf(), 21 + Math.signum(TypedValue.complexToFloat(0)).toInt()).intern()

        // Each byte becomes the char with the same unsigned value
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })

        // Looks up a cached reflective method, resolving it on first use, and calls it statically
        private fun invokeCached(cacheKey: Int, resolve: () -> Method, vararg args: Any?): Any? {
            // The cache is keyed by the caller's integer id, so the resolver runs only for the
            // first call with that id. The method is invoked with a null receiver, so it must be
            // static.
            try {
                val cache = ReflectionCache.methodCache
                var method = cache[cacheKey]
                if (method == null) {
                    method = resolve()
                    cache[cacheKey] = method
                }
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // A reflective failure arrives as InvocationTargetException. Rethrowing its cause
                // surfaces the target's own exception, while errors without a cause propagate
                // unchanged.
                throw e.cause ?: e
            }
        }

        /**
         * Builds 2*length+1 bytes by delta decoding. The first byte is 104 minus twice the offset,
         * and each following byte adds the next table entry, starting at index start*4+4. For
         * example, length 2 reads four table entries and yields five characters.
         */
        private fun decodeName(offset: Int, start: Short, length: Byte): String {
            var index = start * 4 + 4
            val table = nameBytes
            var value = 104 - offset * 2
            val last = length * 2
            val out = ByteArray(last + 1)
            if (table == null) {
                index++
                value += last
            }
            var position = 0
            while (position != last) {
                out[position] = value.toByte()
                value += table!![index]
                index++
                position++
            }
            out[last] = value.toByte()
            return asciiString(out)
        }

        /**
         * Mirrors decodeName but subtracts deltas. It starts from seed*3+71 at table index 4 minus
         * twice the offset and emits 4*length+1 bytes.
         */
        private fun decodeKeyName(offset: Int, seed: Byte, length: Short): String {
            val last = length * 4
            var index = 4 - offset * 2
            var value = seed * 3 + 71
            val table = keyNameBytes
            val out = ByteArray(last + 1)
            if (table == null) {
                value = index - value
                index++
            }
            var position = 0
            while (position != last) {
                out[position] = value.toByte()
                value -= table!![index]
                position++
                index++
            }
            out[last] = value.toByte()
            return asciiString(out)
        }

        /**
         * Each key word passes through the same cached static int-to-int method, so the lookup
         * happens once for all elements.
         */
        private fun unmaskKey(key: IntArray): IntArray = IntArray(key.size) { i ->
            invokeCached(
                1233940719,
                {
                    (ReflectionCache.loadClass(
                        51 - MotionEvent.axisFromString(""),
                        154 - Color.blue(0),
                        ((Process.myPid() shr 22) + 47780).toChar(),
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                },
                key[i],
            ) as Int
        }

        // Deciphers a string stored as 64-bit blocks with the unmasked round keys
        private fun decryptString(data: IntArray, length: Int): String {
            // state carries the left half in firstValue and the right half in secondValue.
            // thirdValue is the read position in data.
            val state = TransactionRequestBuilder()
            val block = CharArray(4)
            val out = CharArray(data.size * 2)
            // sizedKey only fixes the array size. The keys are unmasked a second time to fill
            // roundKeys.
            val sizedKey = cipherKey?.let { unmaskKey(it) }
            val roundKeys = IntArray(sizedKey!!.size)
            System.arraycopy(cipherKey?.let { unmaskKey(it) }, 0, roundKeys, 0, roundKeys.size)
            state.thirdValue = 0
            // Each pass consumes two ints, a 64-bit block, and writes four chars. data must
            // therefore have an even length.
            while (state.thirdValue < data.size) {
                val position = state.thirdValue
                val first = data[position]
                block[0] = (first shr 16).toChar()
                block[1] = first.toChar()
                block[2] = (data[position + 1] shr 16).toChar()
                block[3] = data[position + 1].toChar()
                state.firstValue = (block[0].code shl 16) + block[1].code
                state.secondValue = (block[2].code shl 16) + block[3].code
                TransactionRequestBuilder.reverse(roundKeys)
                // Each of the 16 rounds XORs the left half with one key and computes a new right
                // half reflectively from the mixed value. It then swaps so the old right half
                // becomes the new left.
                for (round in 0 until 16) {
                    state.firstValue = state.firstValue xor roundKeys[round]
                    val mixed = TransactionRequestBuilder.transform(state.firstValue)
                    val next = invokeCached(
                        -1819369959,
                        {
                            val type = ReflectionCache.loadClass(
                                64 - java.lang.Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()),
                                Process.getGidForName("") + 900,
                                (KeyEvent.keyCodeFromString("") + 30166).toChar(),
                            ) as Class<*>
                            type.getMethod(
                                decodeName(0, 0, 0),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java,
                            )
                        },
                        state,
                        mixed,
                        state,
                        state,
                    ) as Int
                    state.firstValue = state.secondValue
                    state.secondValue = next
                }
                // Undoes the last swap and XORs in keys 16 and 17, so roundKeys needs at least 18
                // entries.
                val oldLeft = state.firstValue
                val oldRight = state.secondValue
                state.secondValue = oldLeft xor roundKeys[16]
                state.firstValue = oldRight xor roundKeys[17]
                block[0] = (state.firstValue ushr 16).toChar()
                block[1] = state.firstValue.toChar()
                block[2] = (state.secondValue ushr 16).toChar()
                block[3] = state.secondValue.toChar()
                TransactionRequestBuilder.reverse(roundKeys)
                // Each int yields two chars, so block n starts at index 2n. For example,
                // thirdValue 2 writes to out[4..7].
                val offset = state.thirdValue * 2
                out[offset] = block[0]
                out[offset + 1] = block[1]
                out[offset + 2] = block[2]
                out[offset + 3] = block[3]
                // Nothing else in this loop changes thirdValue. This call on state must advance
                // it, or the loop never ends.
                invokeCached(
                    1328493454,
                    {
                        val type = ReflectionCache.loadClass(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 44,
                            Math.signum(CdmaCellLocation.convertQuartSecToDecDegrees(0)).toInt() + 1479,
                            ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 58570).toChar(),
                        ) as Class<*>
                        // nameSeed is odd, so the offset is 1 and the start and length are both 0.
                        val nameOffset = (1 and nameSeed).toByte()
                        val nameStart = (nameOffset - 1).toByte()
                        type.getMethod(
                            decodeName(nameOffset.toInt(), nameStart.toShort(), nameStart),
                            Any::class.java,
                            Any::class.java,
                        )
                    },
                    state,
                    state,
                )
            }
            // Keeps only the first length chars. For example, two blocks give eight chars, and
            // length 5 keeps five. length must not exceed data.size*2.
            return String(out, 0, length)
        }

        /**
         * Resolver for the four-int step in decryptKeyName. It is used only through invokeCached,
         * so it runs once per cache id.
         */
        private fun resolveKeyStep(): Method {
            val length = PointF.length(0.0f, 0.0f)
            val type = ReflectionCache.loadClass(
                39 - Color.argb(0, 0, 0, 0),
                1564 - Math.signum(length).toInt(),
                Color.green(0).toChar(),
            ) as Class<*>
            val intType = Int::class.javaPrimitiveType
            return type.getMethod(decodeKeyName(0, 0, 0), intType, intType, intType, intType)
        }

        // Deciphers a string stored as char pairs, 16 rounds per pair
        private fun decryptKeyName(data: String, length: Int): String {
            // Works on char pairs, so an odd-length input would read past the end at position + 1.
            val chars = data.toCharArray()
            val cursor = DecodeCursor()
            val out = CharArray(chars.size)
            cursor.index = 0
            val pair = CharArray(2)
            while (cursor.index < chars.size) {
                val position = cursor.index
                pair[0] = chars[position]
                pair[1] = chars[position + 1]
                // sum falls by 40503 each round. After 16 rounds it has gone from 58224 to
                // -589824.
                var sum = 58224
                for (round in 0 until 16) {
                    val second = pair[1]
                    val first = pair[0]
                    // Mixes the first char with sum and a key-derived value. The reflective step
                    // then combines this with the second char, first >>> 5 and key1 to give the
                    // new second char.
                    val firstMix = (first.code + sum) xor
                        ((first.code shl 4) + (key0.code.toLong() xor 0x3cf25d05f5aa5570L).toInt().toChar().code)
                    val newSecond = invokeCached(
                        -449790901,
                        ::resolveKeyStep,
                        second.code,
                        firstMix,
                        first.code ushr 5,
                        key1.code,
                    ) as Char
                    pair[1] = newSecond
                    val oldFirst = pair[0]
                    // The second half-round uses the new second char, and its result replaces the
                    // first char.
                    val secondMix = (newSecond.code + sum) xor
                        ((newSecond.code shl 4) + (key2.code.toLong() xor 0x3cf25d05f5aa5570L).toInt().toChar().code)
                    pair[0] = invokeCached(
                        -449790901,
                        ::resolveKeyStep,
                        oldFirst.code,
                        secondMix,
                        newSecond.code ushr 5,
                        key3.code,
                    ) as Char
                    sum -= 40503
                }
                val target = cursor.index
                out[target] = pair[0]
                out[target + 1] = pair[1]
                // Stores the pair at the cursor. This reflective call on cursor must advance
                // cursor.index for the loop to finish.
                invokeCached(
                    -901844149,
                    {
                        (ReflectionCache.loadClass(
                            Math.signum(TypedValue.complexToFloat(0)).toInt() + 60,
                            53 - java.lang.Long.signum(SystemClock.elapsedRealtimeNanos()),
                            (31936 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    },
                    cursor,
                    cursor,
                )
            }
            // Truncates to length, which must not exceed the number of input chars.
            return String(out, 0, length)
        }
    }
}
