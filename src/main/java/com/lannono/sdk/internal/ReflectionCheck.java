/*
 * Calls ReflectionHelper.invokeStaticInt with a random int and yields true when the returned value
 * differs from the one passed in. check hands checkReflection to o_2.f and applies B with the
 * value from authRequirement.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import ia.o_2;

import java.security.SecureRandom;

public final class ReflectionCheck implements IntegrityCheck {
    @NonNull private final SchedulerSource authRequirement;
    @NonNull private final SecureRandom random;
    @NonNull private final ReflectionHelper reflection;

    public ReflectionCheck(@NonNull ReflectionHelper reflection) {
        this.reflection = reflection;
        SdkConfigHolder probeConfig = ((SdkConfigHolder.Holder) null).INSTANCE;
        this.authRequirement = new SdkSchedulers();
        this.random = new SecureRandom();
    }

    @WorkerThread
    private o_2<Boolean> checkReflection() {
        // A new SecureRandom value is drawn on each call, so a fixed reply matches only by rare
        // chance. An ErrorWrapper from the helper is passed to o_2.l instead of a result.
        final int expected = random.nextInt();
        int actual;
        try {
            actual = ReflectionHelper.invokeStaticInt(expected);
        } catch (ErrorWrapper e) {
            return o_2.l(e);
        }
        if (actual == expected) {
            return o_2.s(false);
        } else {
            return o_2.s(true);
        }
    }

    @Override
    @NonNull
    public final o_2<Boolean> check() {
        final ReflectionCheck check = this;
        return o_2.f(() -> check.checkReflection()).B(authRequirement.getAuthenticatorChallengeData());
    }
}
