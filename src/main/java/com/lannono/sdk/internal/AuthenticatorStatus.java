/*
 * Holds the state used to turn recorded touch points into scaled screen coordinates: a subject of
 * points, the current TouchData.Transform and a density-based scale. Subject and transform are
 * package-visible and must be set by the caller before points are requested. With no subject, the
 * result is an empty list. The timing holder and listener are stored for other code in the
 * package.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ia.o_2;

import io.reactivex.subjects.d_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Tracks the touch points of an input view.
 * <p>
 * {@link #getPoints()} completes the subject and returns its points mapped through the current
 * {@link TouchData.Transform}.
 */
public final class AuthenticatorStatus {

    public interface TouchListener {

        /** Called when the first touch was detected. */
        void onFirstTouch();
    }

    @NonNull
    final ElapsedTimer timing;
    @NonNull
    final AtomicInteger pendingCount = new AtomicInteger();
    @NonNull
    private final ExternalAuthenticatorFactory factory;
    @Nullable
    d_2 subject;
    @Nullable
    TouchListener listener;
    TouchData.Transform transform;
    /**
     * The density passed to the constructor, which mapX and mapY receive along with each point's
     * coordinates.
     */
    private final float scale;

    public AuthenticatorStatus(
            @NonNull ExternalAuthenticatorFactory factory,
            @NonNull ElapsedTimer timing,
            float density,
            @Nullable TouchListener listener
    ) {
        this.factory = factory;
        this.timing = timing;
        this.scale = density;
        this.listener = listener;
    }

    private TouchData applyTransform(TouchData point) throws Exception {
        // Copied into locals so both coordinates of a point use one transform even if the field is
        // reassigned meanwhile. A null transform makes this method throw.
        final TouchData.Transform transform = this.transform;
        final float scale = this.scale;

        final float x =
                ExternalAuthenticatorFactory.startFromCenter(transform.left, point.mX, transform.width, scale);
        final float y =
                ExternalAuthenticatorFactory.centerFromStart(transform.top, point.mY, transform.height, scale);
        return new TouchData(point, x, y);
    }

    @NonNull
    /* default */ final o_2<List<TouchData>> getPoints() {
        final d_2 subject = this.subject;
        if (subject != null) {
            // The subject is completed before the mapping is attached, and the field is read again
            // for that mapping.
            subject.onComplete();
            return this.subject.v(point -> applyTransform((TouchData) point)).K();
        }

        return o_2.s(Collections.emptyList());
    }
}
