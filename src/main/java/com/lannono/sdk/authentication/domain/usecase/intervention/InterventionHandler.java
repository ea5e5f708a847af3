/*
 * Presents an intervention screen during authentication and reports the user's response to a
 * listener as a SUCCESS requirement result. start stores the listener, registers this handler as
 * the flow controller's callback, and keeps the request's display value and its display name
 * converted to content. It then shows either a fragment from the controller's factory or the
 * default InterventionFragment; both receive the mapped UI data inside a nested Bundle. A response
 * arrives through the static dispatchNotify, which fills the mechanism's pendingData before
 * building the result, and release later clears that pendingData, so start must run before any
 * response.
 */
package com.lannono.sdk.authentication.domain.usecase.intervention;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.fragment.app.Fragment;

import com.lannono.arocontroller.model.RequirementResultType;
import com.lannono.sdk.authentication.domain.model.intervention.InterventionUiData;
import com.lannono.sdk.authentication.ui.intervention.InterventionFactory;
import com.lannono.sdk.internal.CallsignError;
import com.lannono.sdk.internal.CipherState;
import com.lannono.sdk.internal.InterventionContent;
import com.lannono.sdk.internal.InterventionFragment;
import com.lannono.sdk.internal.InterventionRequest;
import com.lannono.sdk.internal.InterventionResult;
import com.lannono.sdk.internal.InterventionResultListener;
import com.lannono.sdk.internal.InterventionUiDataMapper;
import com.lannono.sdk.internal.ReflectionCache;
import com.lannono.sdk.internal.ReleasableHandler;
import com.lannono.sdk.internal.SdkComponents;
import com.lannono.sdk.internal.ValuePair;
import com.lannono.sdk.internal.PendingRequirementStep;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * @exclude
 */
public final class InterventionHandler implements ReleasableHandler {
    /**
     * Hosts the fragments, may supply a custom InterventionFactory, and receives this handler as
     * its callback.
     */
    private final CallsignError flowController;
    /**
     * Builds the result for each response; its pendingData holds the display value and content
     * from a response until release clears it.
     */
    private final PendingRequirementStep<InterventionContent> tenantMechanism;

    /**
     * Set by start and read by both UI paths and notifyResult, so it stays null until start has
     * run.
     */
    private InterventionContent unifiedUserId;
    private String displayValue;
    private InterventionResultListener resultListener;

    public InterventionHandler(CallsignError flowController) {
        this.flowController = flowController;
        SdkComponents.getInstance();
        // Created once per handler, so every response from this handler goes through the same
        // builder.
        this.tenantMechanism = SdkComponents.createMechanism();
    }

    /**
     * The request and its getDisplayName() must be non-null, since both are dereferenced before
     * any UI is shown.
     */
    public final void start(InterventionRequest displayId,
                            InterventionResultListener resultListener) {
        int step = stepCounter + 29;
        stepOffset = step % 128;
        this.resultListener = resultListener;
        // The callback is registered before the UI appears, so a response from the shown fragment
        // can reach this handler.
        this.flowController.setCallback(this);

        // Both fields are set before showFactoryUi because the UI bundle is built from
        // unifiedUserId.
        displayValue = displayId.getDisplayValue();
        unifiedUserId = displayId.getDisplayName().toContent();
        showFactoryUi();
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Only the builder's pendingData is cleared; the listener, display value and content stay on
     * the handler.
     */
    @Override
    public final void release() {
        int step = stepCounter + 47;
        int next = step % 128;
        stepOffset = next;
        if (step % 2 == 0) {
            tenantMechanism.pendingData = null;
            throw null;
        }
        tenantMechanism.pendingData = null;
        next += 21;
        stepCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Each constant carries its serialized string, so RESPONSE_TWO is written as "responseTwo"
     * rather than by its enum name.
     */
    public enum UserResponse {
        RESPONSE_ONE("responseOne"),
        RESPONSE_TWO("responseTwo");

        private final String mSerializedName;

        UserResponse(String serializedName) {
            this.mSerializedName = serializedName;
        }

        public final String getSerializedName() {
            return mSerializedName;
        }
    }

    /**
     * A non-null factory from the controller takes precedence; if it is null, the default fragment
     * is shown instead.
     */
    private void showFactoryUi() {
        InterventionFactory interventionFactory = flowController.getInterventionFactory();
        if (interventionFactory != null) {
            int step = stepOffset + 93;
            stepCounter = step % 128;
            showFragment(interventionFactory);
            if (step % 2 != 0) {
                throw null;
            }
            return;
        } else {
            showDefaultUi();
            stepOffset = (stepCounter + 49) % 128;
            return;
        }
    }

    /**
     * The parcelable goes into an inner bundle under a key computed at runtime by decryptString,
     * and that bundle is stored in the outer one under the fixed key "CALLSIGN_UI_DATA_KEY".
     */
    private static Bundle buildUiBundle(InterventionUiData interventionUiData) {
        Bundle uiDataBundle = new Bundle();
        long uptimeMillis = SystemClock.uptimeMillis();
        Object[] obj = new Object[1];
        // The length argument is 1 minus the sign of the uptime: an uptime of 5000 ms gives a sign
        // of 1 and a length of 0, while an uptime of 0 would give 1.
        decryptString("", 1 - (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1)), obj);
        uiDataBundle.putParcelable(((String) obj[0]).intern(),
                interventionUiData);

        Bundle result = new Bundle();
        result.putBundle("CALLSIGN_UI_DATA_KEY", uiDataBundle);
        int step = stepOffset + 57;
        stepCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }

        return result;
    }

    /**
     * create() should hand out a fresh fragment, because setArguments fails on a fragment whose
     * state has already been saved.
     */
    private void showFragment(InterventionFactory interventionFactory) {
        stepOffset = (stepCounter + 17) % 128;
        Fragment interventionFragment = interventionFactory.create();
        interventionFragment.setArguments(
                buildUiBundle(InterventionUiDataMapper.Companion.map(unifiedUserId))
        );

        flowController.presentFragment(interventionFragment);
        int step = stepCounter + 51;
        stepOffset = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Follows the same data path as showFragment but always uses the SDK's own
     * InterventionFragment.
     */
    private void showDefaultUi() {
        int step = stepCounter + 105;
        stepOffset = step % 128;
        InterventionUiData uiData = InterventionUiDataMapper.Companion.map(unifiedUserId);
        Fragment displayName = InterventionFragment.create();
        Bundle bundleGetConfidence = buildUiBundle(uiData);
        displayName.setArguments(bundleGetConfidence);
        flowController.presentFragment(displayName);
        if (step % 2 == 0) {
            throw null;
        }
        int next = stepCounter + 121;
        stepOffset = next % 128;
        if (next % 2 == 0) {
            int trap = 83 / 0;
        }
    }


    /**
     * Assigned once by initStringKey from the static initializer, before decodeString can read it.
     */
    private static byte[] stringKey;
    private static int stringSeed;

    static {
        initStringKey();
    }

    static void initStringKey() {
        stringKey = new byte[]{};
        stringSeed = 204;
    }

    // Builds an obfuscated name from the key table.
    private static String decodeString(byte seed1, int length, short seed2) {
        int iPrime = 105 - seed1 * 6;
        byte[] TEMP_STR_DES = stringKey;
        int len = length * 2 + 1;
        int t = 4 - seed2 * 2;
        byte[] strRes = new byte[len];
        int curPlace = 0;
        if (TEMP_STR_DES == null) {
            iPrime += t;
            t++;
        }
        while (true) {
            strRes[curPlace++] = (byte) iPrime;
            if (curPlace == len) {
                return new String(strRes, 0);
            }
            iPrime += TEMP_STR_DES[t];
            t++;
        }
    }

    // Control-flow counters
    private static int indexSlotA = 0;
    private static int indexSlotB = 1;
    private static int stepCounter = 0;
    private static int stepOffset = 1;

    /**
     * Entry point for a user response: args[0] must be the handler and args[1] the response
     * string. The three int parameters are ignored.
     */
    public static Object dispatchNotify(Object[] args, int index, int item, int workerIndex) {
        return notifyResult(args);
    }

    // Decrypts an obfuscated string and stores the result in seed[0].
    private static void decryptString(String index, int length, Object[] seed) {
        Object result = null;
        Object result2 = null;
        try {
            int slice = indexSlotB + 95;
            indexSlotA = slice % 128;
            if (slice % 2 != 0) {
                int trap = 68 / 0;
                if (index != null) {
                    result2 = index.toCharArray();
                }
            } else if (index != null) {
                result2 = index.toCharArray();
            }
            CipherState deco = new CipherState();
            // Expands the input chars with the key into a working array. The first four chars act
            // as a prefix and are not part of the output.
            char[] data = CipherState
                    .expand(0xE3BECE4323576386L ^ xorKey, (char[]) result2,
                            length);
            deco.position = 4;
            while (deco.position < data.length) {
                deco.offset = deco.position - 4;
                // Each char from index 4 onward is XORed with one of the four prefix chars, picked
                // by position % 4, then passed with its offset and the key to the reflected
                // method.
                long salt = data[deco.position] ^ (long) data[deco.position % 4];
                long toOffset = (long) deco.offset;
                long factor = xorKey;
                try {
                    Map cache = ReflectionCache.methods;
                    // Reflected methods are cached in ReflectionCache.methods under fixed int
                    // keys, so each one is looked up once and then reused.
                    Method methodToInvoke = (Method) cache.get(1602252108);
                    if (methodToInvoke == null) {
                        Class<?> tempClass = (Class) ReflectionCache.loadClass(
                                43 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                (byte) KeyEvent.getModifierMetaStateMask() + 1727,
                                (char) (9303 - (android.os.Process.myTid() >> 22)));
                        byte seedByte = (byte) 1;
                        byte lengthByte = (byte) (seedByte - 1);
                        methodToInvoke = tempClass.getMethod(decodeString(seedByte, lengthByte, lengthByte),
                                new Class[]{Long.TYPE, Long.TYPE, Long.TYPE});
                        cache.put(1602252108, methodToInvoke);
                    }
                    data[deco.position] = (char) methodToInvoke.invoke(null, new Object[]{
                            salt, toOffset, factor});

                    Method advanceMethod = (Method) cache.get(-32578746);
                    if (advanceMethod == null) {
                        Class<?> advanceClass = (Class) ReflectionCache.loadClass(
                                44 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 1258,
                                (char) (KeyEvent.keyCodeFromString("") + 25207));
                        byte zeroByte = (byte) 0;
                        advanceMethod = advanceClass.getMethod(decodeString(zeroByte, zeroByte, zeroByte),
                                Object.class, Object.class);
                        cache.put(-32578746, advanceMethod);
                    }
                    // Advances the position in the shared state; without this call the loop would
                    // not move forward.
                    advanceMethod.invoke(null, deco, deco);
                } catch (Throwable th) {
                    // Method.invoke wraps the target's exception, so the cause is rethrown to
                    // surface the real failure.
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
            }
            // Skips the four prefix chars, so an expanded array of length 10 yields a 6-char
            // string.
            result = new String(data, 4, data.length - 4);
            indexSlotB = (indexSlotA + 33) % 128;
            seed[0] = result;
        } catch (Throwable th) {
            // Rethrows any throwable unchecked, so the method needs no throws clause.
            throw sneakyThrow(th);
        }
    }

    private static long xorKey = -3644301672398931300L;

    /**
     * pendingData is set before build() so the result carries the display value and content.
     * resultListener must be non-null, which holds only after start.
     */
    private static Object notifyResult(Object[] args) {
        InterventionHandler handler = (InterventionHandler) args[0];
        String response = (String) args[1];
        PendingRequirementStep<InterventionContent> tenantId = handler.tenantMechanism;
        String displayValue = handler.displayValue;
        InterventionContent veId = handler.unifiedUserId;
        tenantId.pendingData = new ValuePair<>(displayValue, veId);
        InterventionResult mechanismResult = tenantId.withResult(RequirementResultType.SUCCESS)
                .withResponse(response)
                .build();
        handler.resultListener.onResult(mechanismResult);
        int step = stepCounter + 33;
        stepOffset = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * The cast to T is erased, so a checked exception escapes without being wrapped. The
     * RuntimeException return type lets callers write "throw sneakyThrow(th)".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
