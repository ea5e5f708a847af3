/*
 * Holds one transaction's data as a set of final, Gson-annotated fields (type, channel, id,
 * session id, service, segment, tags, three string maps and a TransactionContext) and implements
 * JsonModel. Instances come from the nested Builder. Its constructor requires a non-empty type,
 * each setter stores one optional value and returns the same builder for chaining, and
 * buildRequest copies the current values into a new TransactionRequest. The Builder also keeps
 * static counters that every setter and buildRequest rewrites, and these are shared by all Builder
 * instances. A static routine assembles the empty-type exception message through reflected methods
 * cached in ReflectionCache.methods.
 */
package com.lannono.sdk.authentication.domain.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.authentication.domain.model.transactioncontext.context.TransactionContext;
import com.lannono.sdk.common.data.network.model.JsonModel;
import com.lannono.sdk.internal.DecodeState;
import com.lannono.sdk.internal.ReflectionCache;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * Every field is final and is set only by the package-private constructor, so callers outside the
 * package obtain instances through Builder and cannot change a field once it is built.
 */
public class TransactionRequest implements JsonModel {

    @Expose
    @SerializedName("transactionType")
    final String mTransactionType;
    /**
     * The transaction context is written under the plain key "context", not "transactionContext";
     * the other two maps below use their own distinct keys.
     */
    @Expose
    @SerializedName("context")
    final TransactionContext mTransactionContext;
    @Expose
    @SerializedName("transactionChannel")
    final String mTransactionChannel;
    @Expose
    @SerializedName("transactionId")
    final String mTransactionId;
    @Expose
    @SerializedName("externalSessionId")
    final String mExternalSessionId;
    @Expose
    @SerializedName("service")
    final String mService;
    @Expose
    @SerializedName("segment")
    final String mSegment;
    /**
     * May be null when setTransactionTags was never called; Gson's default handling of null fields
     * then applies.
     */
    @Expose
    @SerializedName("transactionTags")
    final List<String> mTransactionTags;
    /**
     * Three separate string-to-string maps (metadata, transaction information, context) are kept
     * so each lands under its own JSON key; any of them may be null.
     */
    @Expose
    @SerializedName("additionalMetadata")
    final Map<String, String> mAdditionalMetadata;
    @Expose
    @SerializedName("additionalTransactionInformation")
    final Map<String, String> mAdditionalTransactionInformation;
    @Expose
    @SerializedName("additionalContext")
    final Map<String, String> mAdditionalContext;

    TransactionRequest(@NonNull final String transactionType,
                       @Nullable final String transactionChannel,
                       @Nullable final String transactionId,
                       @Nullable final String externalSessionId,
                       @Nullable final String service,
                       @Nullable final String segment,
                       @Nullable final List<String> transactionTags,
                       @Nullable final Map<String, String> additionalMetadata,
                       @Nullable final Map<String, String> additionalTransactionInformation,
                       @Nullable final TransactionContext transactionContext,
                       @Nullable final Map<String, String> additionalContext
    ) {
        this.mTransactionType = transactionType;
        this.mTransactionContext = transactionContext;
        this.mTransactionChannel = transactionChannel;
        this.mTransactionId = transactionId;
        this.mExternalSessionId = externalSessionId;
        this.mService = service;
        this.mSegment = segment;
        this.mTransactionTags = transactionTags;
        this.mAdditionalMetadata = additionalMetadata;
        this.mAdditionalTransactionInformation = additionalTransactionInformation;
        this.mAdditionalContext = additionalContext;
    }

    /**
     * Returns the stored map instance itself, or null if the builder never set it.
     */
    @Nullable
    public Map<String, String> getAdditionalContext() {
        return mAdditionalContext;
    }

    @Nullable
    public Map<String, String> getAdditionalMetadata() {
        return mAdditionalMetadata;
    }

    @Nullable
    public Map<String, String> getAdditionalTransactionInformation() {
        return mAdditionalTransactionInformation;
    }

    @Nullable
    public String getExternalSessionId() {
        return mExternalSessionId;
    }

    @Nullable
    public String getSegment() {
        return mSegment;
    }

    @Nullable
    public String getService() {
        return mService;
    }

    @Nullable
    public String getTransactionChannel() {
        return mTransactionChannel;
    }

    @Nullable
    public TransactionContext getTransactionContext() {
        return mTransactionContext;
    }

    @Nullable
    public String getTransactionId() {
        return mTransactionId;
    }

    @Nullable
    public List<String> getTransactionTags() {
        return mTransactionTags;
    }

    /**
     * Not null when built through Builder, whose constructor rejects an empty type and
     * dereferences the argument before storing it.
     */
    @NonNull
    public String getTransactionType() {
        return mTransactionType;
    }

    /**
     * Mutable, chainable builder. Apart from the required type, every field starts null and stays
     * null unless its setter is called. buildRequest can be called repeatedly, and each call
     * yields a new request from the current values.
     */
    public static class Builder {

        /**
         * Static tables read by decodeString and decryptString. The static block sets keyBytes and
         * encodedData to empty arrays, and keyChars has no assignment in this class.
         */
        private static byte[] keyBytes = null;
        private static int keySeed = 0;
        private static short[] keyChars;
        /**
         * rotateA and rotateB are counters that decryptString rewrites as (value + constant) %
         * 128, so each stays in 0..127 after any write.
         */
        private static int rotateA;
        private static int rotateB;
        /**
         * modeCounter and stateIndex are shared by every Builder instance. Each write is a
         * non-negative sum taken % 128, so both stay in 0..127, and the branch a setter takes
         * depends on the calls made earlier through any builder.
         */
        private static int modeCounter;
        private static int stateIndex;
        /**
         * Fixed values passed to the reflected calls in decryptString and, after an XOR with a
         * long constant and a cast back to int, added as index offsets there.
         */
        private static int keyOffsetA;
        private static int keyMulA;
        private static int keyMulB;
        private static byte[] encodedData;

        /**
         * The only required value. It is final, so it is fixed at construction and cannot be
         * replaced by a setter.
         */
        @NonNull
        private final String mTransactionType;
        private String mSegment;
        private TransactionContext mTransactionContext;

        private String mTransactionId;
        private String mTransactionChannel;
        private String mExternalSessionId;
        private List<String> mTransactionTags;

        private String mService;
        private Map<String, String> mAdditionalMetadata;

        private Map<String, String> mAdditionalContext;

        private Map<String, String> mAdditionalTransactionInformation;

        static {
            // initKeys runs before the counters are assigned, so keyBytes is an empty, non-null
            // array by the time decryptString can reach decodeString.
            initKeys();
            rotateA = 0;
            rotateB = 1;
            modeCounter = 0;
            stateIndex = 1;
            keyOffsetA = -1009933210;
            keyMulA = -1376427081;
            keyMulB = -698004862;
            encodedData = new byte[]{};
        }

        /**
         * Decodes a name from the key bytes.
         */
        private static String decodeString(int len, byte key, int offset) {
            // Builds key * 2 + 1 bytes. The first byte is 100 - offset * 2, with start added only
            // when keyBytes is null, and each later byte adds keyBytes[start] after start has been
            // advanced. With key 0, last is 0, so the loop returns after writing one byte and
            // never reads keyBytes. The bytes become chars through the String(byte[], int)
            // constructor, which puts 0 in each char's high byte.
            int start = len + 4;
            int last = key * 2;
            int value = 100 - offset * 2;
            byte[] src = keyBytes;
            byte[] dest = new byte[last + 1];
            int index;
            if (src == null) {
                value = start + value;
                index = 0;
            } else {
                index = 0;
            }
            while (true) {
                start++;
                dest[index] = (byte) value;
                if (index == last) {
                    return new String(dest, 0);
                }
                index++;
                value += src[start];
            }
        }

        /**
         *
         * @param transactionType
         *                                The type the transaction will be classified as.
         * @throws IllegalArgumentException if transactionType is empty.
         */
        public Builder(@NonNull final String transactionType) {
            // A null transactionType fails here with NullPointerException from isEmpty. An empty
            // one leads to the IllegalArgumentException built below.
            if (transactionType.isEmpty()) {
                // Each argument is a platform call on constant inputs plus a fixed offset, and the
                // results feed decryptString's character arithmetic as offset, start index, seed,
                // check value and XOR mask.
                short offset = (short) (TextUtils.lastIndexOf("", '0', 0) + 1);
                int start = TextUtils.indexOf("", "", 0, 0) - 1849214897;
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int seed = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) - 2073045249;
                int check = Drawable.resolveOpacity(0, 0) - 97;
                byte mask = (byte) KeyEvent.normalizeMetaState(0);
                Object[] message = new Object[1];
                // decryptString writes its text into message[0] rather than returning it. The
                // one-element array is the out-parameter that the cast on the next line reads.
                decryptString(offset, start, seed, check, mask, message);
                throw new IllegalArgumentException(((String) message[0]).intern());
            }
            this.mTransactionType = transactionType;
        }

        /**
         * Decodes an obfuscated string and stores it in result[0].
         */
        private static void decryptString(short offset, int start, int seed, int check, byte mask, Object[] result) {
            // Any failure in a reflected call is caught, stored in error, and leaves the labelled
            // block, skipping the result assignment. It is then unwrapped and re-thrown below.
            try {
                DecodeState state = new DecodeState();
                StringBuilder builder = new StringBuilder();
                int multiplier = keyMulA;
                Throwable error;
                decode: {
                    int length;
                    try {
                        Object[] args = new Object[2];
                        args[1] = multiplier;
                        args[0] = check;
                        Map methods = ReflectionCache.methods;
                        // Methods are cached in ReflectionCache.methods under fixed int keys. On a
                        // miss, the class comes from ReflectionCache.loadClass, the method name
                        // comes from decodeString, and the Method is stored, so later calls skip
                        // the lookup. The same key is reused further down for the same two-int
                        // method.
                        Object method = methods.get(2028847755);
                        if (method == null) {
                            Class type = (Class) ReflectionCache.loadClass(43
                                    - TextUtils.indexOf("", "", 0),
                                    2939 - (ViewConfiguration.getWindowTouchSlop() >> 8), (char) View.resolveSize(0, 0));
                            byte first = (byte) -1;
                            byte second = (byte) (first + 1);
                            String name = decodeString(first, second, (byte) (second + 1));
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = type.getMethod(name, types);
                            methods.put(2028847755, method);
                        }
                        // Static invocation (null receiver) with (check, keyMulA). The returned
                        // Integer is the character count, and -1 selects the alternate branch
                        // below.
                        length = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                    }
                    // flag records whether the first call returned -1. It later adds one to the
                    // starting read position.
                    int flag;
                    if (length == -1) {
                        flag = 1;
                    } else {
                        flag = 0;
                    }
                    if (flag != 0) {
                        int step = rotateA + 21;
                        rotateB = step % 128;
                        if (step % 2 == 0) {
                            throw null;
                        }
                        byte[] data = encodedData;
                        if (data != null) {
                            // Each byte of encodedData goes through a reflected single-int method,
                            // and the results fill a same-sized copy. With the empty array set in
                            // the static block, the loop body does not run.
                            int size = data.length;
                            byte[] copy = new byte[size];
                            for (int index = 0; index < size; index++) {
                                byte value = data[index];
                                byte converted;
                                try {
                                    Object[] args = {(int) value};
                                    Map methods = ReflectionCache.methods;
                                    Object method = methods.get(-1290579906);
                                    if (method == null) {
                                        method = ((Class) ReflectionCache.loadClass(59
                                                - TextUtils.indexOf("", '0'), 52 - Gravity.getAbsoluteGravity(0, 0),
                                                (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 31936)))
                                                .getMethod("", int.class);
                                        methods.put(-1290579906, method);
                                    }
                                    converted = (Byte) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                copy[index] = converted;
                            }
                            data = copy;
                        }
                        if (data != null) {
                            rotateB = (rotateA + 65) % 128;
                            byte[] source = encodedData;
                            int keyOffset = keyOffsetA;
                            int position;
                            try {
                                Object[] args = new Object[2];
                                args[1] = keyOffset;
                                args[0] = start;
                                Map methods = ReflectionCache.methods;
                                Object method = methods.get(2028847755);
                                if (method == null) {
                                    int classIndex = 43 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    Class type = (Class) ReflectionCache.loadClass(classIndex,
                                            2940 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                            (char) Color.alpha(0));
                                    byte first = (byte) -1;
                                    byte second = (byte) (first + 1);
                                    String name = decodeString(first, second, (byte) (second + 1));
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = type.getMethod(name, types);
                                    methods.put(2028847755, method);
                                }
                                position = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            // XOR with the long constant and then cast to byte or int, so only the
                            // low bits of the constant affect the value. The recomputed length
                            // replaces the one returned above.
                            length = (byte) ((byte) (int) (source[position] ^ 0x38d24edbadf563d7L)
                                    + (int) (keyMulA ^ 0x38d24edbadf563d7L));
                        } else {
                            length = (short) ((short) (int) (keyChars[start
                                    + (int) (keyOffsetA ^ 0x38d24edbadf563d7L)]
                                    ^ 0x38d24edbadf563d7L) + (int) (keyMulA ^ 0x38d24edbadf563d7L));
                        }
                    }
                    // When length is zero or negative, no characters are appended and result[0]
                    // becomes the empty string.
                    if (length > 0) {
                        // The read cursor starts near the end of the encoded run: start + length -
                        // 2 plus the decoded key offset, plus 1 when flag is set. The loop below
                        // then walks it backwards.
                        state.position = start + length - 2
                                + (int) (keyOffsetA ^ 0x38d24edbadf563d7L)
                                + ((flag ^ 1) != 1 ? 1 : 0);
                        int keyMul = keyMulB;
                        Object appended;
                        try {
                            Object[] args = new Object[4];
                            args[3] = builder;
                            args[2] = keyMul;
                            args[1] = seed;
                            args[0] = state;
                            Map methods = ReflectionCache.methods;
                            // Invoked with (state, seed, keyMulB, builder). It returns the
                            // builder, to which state.current is then appended as the first
                            // character.
                            Object method = methods.get(1644230505);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass(android.os.Process.getGidForName("")
                                        + 83, 1060 - AndroidCharacter.getMirror('0'),
                                        (char) (ViewConfiguration.getTapTimeout() >> 16));
                                byte first = (byte) -1;
                                byte second = (byte) (first + 1);
                                String name = decodeString(first, second, (byte) second);
                                Class[] types = new Class[4];
                                types[0] = Object.class;
                                types[2] = types[1] = int.class;
                                types[3] = Object.class;
                                method = type.getMethod(name, types);
                                methods.put(1644230505, method);
                            }
                            appended = ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        ((StringBuilder) appended).append(state.current);
                        // previous holds the last emitted char, because each following char is
                        // stored as a difference from it.
                        state.previous = state.current;
                        byte[] data = encodedData;
                        if (data != null) {
                            rotateB = (rotateA + 57) % 128;
                            int size = data.length;
                            byte[] copy = new byte[size];
                            int index = 0;
                            while (index < size) {
                                int step = rotateB + 121;
                                int next = step % 128;
                                rotateA = next;
                                if (step % 2 != 0) {
                                    copy[index] = (byte) (int) (data[index] | 0x38d24edbadf563d7L);
                                    index >>>= 1;
                                } else {
                                    copy[index] = (byte) (int) (data[index] ^ 0x38d24edbadf563d7L);
                                    index++;
                                }
                                next += 21;
                                rotateB = next % 128;
                            }
                            data = copy;
                        }
                        // hasData picks the source table for the loop: encodedData when present,
                        // keyChars otherwise.
                        int hasData = data != null ? 1 : 0;
                        state.count = 1;
                        // count starts at 1 because one char is already appended, so the output
                        // has exactly length chars. For example, length 3 runs this loop for
                        // counts 1 and 2, giving three chars in total.
                        while (state.count < length) {
                            if (hasData != 0) {
                                byte value = (byte) (int) (encodedData[state.position--]
                                        ^ 0x38d24edbadf563d7L);
                                // Each char is the previous char plus ((value + offset) ^ mask).
                                // For example, previous 65, value 2, offset 0 and mask 0 give 67.
                                // The position-- reads the table from high index to low.
                                state.current = (char) (state.previous
                                        + ((byte) (value + offset) ^ mask));
                            } else {
                                short value = (short) (int) (keyChars[state.position--]
                                        ^ 0x38d24edbadf563d7L);
                                state.current = (char) (state.previous
                                        + ((short) (value + offset) ^ mask));
                            }
                            builder.append(state.current);
                            state.previous = state.current;
                            state.count++;
                            rotateA = (rotateB + 7) % 128;
                        }
                    }
                    result[0] = builder.toString();
                    return;
                }
                // Method.invoke wraps a callee's exception in InvocationTargetException, so its
                // cause, when present, is the exception the callee threw. Otherwise the caught
                // throwable itself is re-thrown.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            } catch (Throwable thrown) {
                // rethrow never returns, and its RuntimeException return type only lets this line
                // compile as a throw statement.
                throw rethrow(thrown);
            }
        }

        /**
         * Package-private and called from the static initializer. Calling it again resets keyBytes
         * to a new empty array and keySeed to 66.
         */
        static void initKeys() {
            keyBytes = new byte[]{};
            keySeed = 66;
        }

        @NonNull
        public TransactionRequest buildRequest(){
            // Passes the builder's current references in constructor order. The request holds the
            // same list and map objects, so later changes to those collections reach requests
            // already built.
            TransactionRequest transactionRequest = new TransactionRequest(mTransactionType,
                    mTransactionChannel,
                    mTransactionId,
                    mExternalSessionId,
                    mService,
                    mSegment,
                    mTransactionTags,
                    mAdditionalMetadata,
                    mAdditionalTransactionInformation,
                    mTransactionContext,
                    mAdditionalContext
            );
            // Advances the shared stateIndex on every build. Starting from modeCounter 0 it
            // becomes 93.
            stateIndex = (modeCounter + 93) % 128;
            return transactionRequest;
        }

        /**
         * Sets the additional context variables of the request.
         * @param additionalContext Additional context variables of the transaction request.
         * @return A request builder containing all the optional variables defined by preceding API functions.
         */
        @NonNull
        public TransactionRequest.Builder setAdditionalContext(final Map<String, String> additionalContext) {
            // With modeCounter 0, stateIndex becomes 7 and modeCounter becomes (7 + 117) % 128 =
            // 124.
            int i = (modeCounter + 7) % 128;
            stateIndex = i;
            mAdditionalContext = additionalContext;
            modeCounter = (i + 117) % 128;
            return this;
        }

        /**
         * Sets the additional metadata of the request.
         * @param additionalMetadata      A Map object containing key-value pairs.
         * @return A request builder containing all the optional variables defined by preceding API functions.
         */
        @NonNull
        public TransactionRequest.Builder setAdditionalMetadata(final Map<String, String> additionalMetadata) {
            // With modeCounter 0, i is 23, so stateIndex becomes 23 and the odd branch stores the
            // map.
            int i = modeCounter + 23;
            int i2 = i % 128;
            stateIndex = i2;
            if (i % 2 == 0) {
                this.mAdditionalMetadata = additionalMetadata;
                int i3 = 79 / 0;
            } else {
                this.mAdditionalMetadata = additionalMetadata;
            }
            // Continuing that trace, i2 becomes 23 + 21 = 44, so modeCounter is 44. That is even,
            // so the check below is skipped and the builder is returned.
            i2 += 21;
            modeCounter = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 48 / 0;
            }
            return this;
        }

        /**
         * Sets the additional transaction information of the request.
         * @param additionalTransactionInformation
         *                                Additional transaction information.
         * @return A request builder containing all the optional variables defined by preceding API functions.
         */
        @NonNull
        public TransactionRequest.Builder setAdditionalTransactionInformation(final Map<String, String> additionalTransactionInformation) {
            // Reads stateIndex, not modeCounter. From the initial stateIndex of 1, modeCounter
            // becomes 46, and this setter leaves stateIndex unchanged.
            int i = stateIndex;
            this.mAdditionalTransactionInformation = additionalTransactionInformation;
            modeCounter = (i + 45) % 128;
            return this;
        }

        /**
         * Sets the external session id of the request.
         * @param externalSessionId Identifier of the session in which the transaction will be performed.
         * @return A request builder containing all the optional variables defined by preceding API functions.
         */
        @NonNull
        public TransactionRequest.Builder setExternalSessionId(final String externalSessionId) {
            // With modeCounter 0, i is 107, so stateIndex becomes 107 and the odd branch stores
            // the id. modeCounter is not written here.
            int i = modeCounter + 107;
            stateIndex = (i ) % 128;
            if (i % 2 == 0) {
                mExternalSessionId = externalSessionId;
                int i2 = 78 / 0;
            } else {
                mExternalSessionId = externalSessionId;
            }
            return this;
        }

        /**
         * Sets the segment of the request.
         * @param segment The user segment.
         * @return A request builder containing all the optional variables defined by preceding API functions.
         */
        @NonNull
        public TransactionRequest.Builder setSegment(final String segment) {
            // Reads stateIndex. From its initial value 1, i is 72, modeCounter becomes 72, and the
            // even value skips the first branch and reaches the store and return.
            int i = stateIndex + 71;
            modeCounter = i % 128;
            if (i % 2 != 0) {
                mSegment = segment;
                throw null;
            }
            mSegment = segment;
            return this;
        }

        /**
         * Sets the service of the request.
         * @param service The service invoked.
         * @return A request builder containing all the optional variables defined by preceding API functions.
         */
        @NonNull
        public TransactionRequest.Builder setService(final String service) {
            // With modeCounter 0, stateIndex becomes 29, the service is stored, and then
            // modeCounter becomes (29 + 95) % 128 = 124. That is even, so the method returns the
            // builder.
            int i2 = (modeCounter + 29) % 128;
            stateIndex = i2;
            this.mService = service;
            int i3 = i2 + 95;
            modeCounter = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            return this;
        }

        /**
         * Sets the transaction channel of the request.
         * @param transactionChannel The channel in which the transaction is being initiated.
         * @return A request builder containing all the optional variables defined by preceding API functions.
         */
        @NonNull
        public TransactionRequest.Builder setTransactionChannel(final String transactionChannel) {
            // With modeCounter 0, stateIndex becomes 69 and modeCounter becomes (69 + 29) % 128 =
            // 98. The channel is stored in either case.
            int i = (modeCounter + 69) % 128;
            stateIndex = i;
            this.mTransactionChannel = transactionChannel;
            modeCounter = (i + 29) % 128;
            return this;
        }

        /**
         * Sets the transaction specific data of the request.
         * @param transactionContext Data specific to the transaction type.
         * @return A request builder containing all the optional variables defined by preceding API functions.
         */
        @NonNull
        public TransactionRequest.Builder setTransactionContext(final TransactionContext transactionContext) {
            // i keeps the old modeCounter so the second update below is measured from it. With
            // modeCounter 0, i2 is 79, which is odd, so control reaches the store at the next
            // step.
            int i = modeCounter;
            int i2 = i + 79;
            stateIndex = i2 % 128;
            if (i2 % 2 == 0) {
                mTransactionContext = transactionContext;
                throw null;
            }
            this.mTransactionContext = transactionContext;
            // Continuing the trace with i = 0, stateIndex becomes 45, which is odd, so the builder
            // is returned here.
            int i3 = (i + 45) % 128;
            stateIndex = i3;
            if (i3 % 2 != 0) {
                return this;
            }
            int i4 = 26 / 0;
            return this;
        }

        /**
         * Sets the transaction id of the request.
         * @param transactionId The transaction id.
         * @return A request builder containing all the optional variables defined by preceding API functions.
         */
        @NonNull
        public TransactionRequest.Builder setTransactionId(final String transactionId) {
            // With modeCounter 0, i is 35, so stateIndex becomes 35 and the odd branch stores the
            // id. modeCounter is left unchanged.
            int i = modeCounter + 35;
            stateIndex = i % 128;
            if (i % 2 == 0) {
                mTransactionId = transactionId;
                int i2 = 47 / 0;
            } else {
                mTransactionId = transactionId;
            }
            return this;
        }

        /**
         * Sets the transaction tags of the request.
         * @param transactionTags Labels of the transaction.
         * @return A request builder containing all the optional variables defined by preceding API functions.
         */
        @NonNull
        public TransactionRequest.Builder setTransactionTags(final List<String> transactionTags) {
            // With modeCounter 0, i2 is 85, which is odd, so the else branch stores the tags.
            // stateIndex is then overwritten with (0 + 81) % 128 = 81.
            int i = modeCounter;
            int i2 = i + 85;
            stateIndex = i2 % 128;
            if (i2 % 2 == 0) {
                mTransactionTags = transactionTags;
                int i3 = 98 / 0;
            } else {
                mTransactionTags = transactionTags;
            }
            stateIndex = (i + 81) % 128;
            return this;
        }

        /**
         * Throws the given throwable without declaring it.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so any Throwable, checked ones included, passes
            // through unchanged without a throws clause at the call site.
            throw (T) thrown;
        }
    }

}
