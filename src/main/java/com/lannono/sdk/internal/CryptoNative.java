/*
 * Probe that reports screen information under the key screenInfo, read from the context's
 * Resources captured at construction. call and collect both compute fresh ScreenMetrics from
 * display width, height and density, plus a timestamp taken from the timestamp source.
 * getScreenOrientation separately maps the configuration orientation to a ScreenOrientation value.
 */
package com.lannono.sdk.internal;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.datacollector.ieservice.model.ScreenOrientation;

public final class CryptoNative extends DeviceAttributeCollector {

    @NonNull
    private final TimestampSource valueProvider;

    /**
     * Marked nullable and checked before every use. When absent, metrics fall back to the
     * no-argument ScreenMetrics and orientation to NOT_AVAILABLE.
     */
    @Nullable
    private final Resources resources;

    public CryptoNative(@NonNull final Context context, @NonNull final TimestampSource valueProvider) {
        this.resources = context.getResources();
        this.valueProvider = valueProvider;
    }

    @Override
    public @NonNull
    String getKey() {
        return "screenInfo";
    }

    @Override
    public void collect(@NonNull final CollectionResponse response) {
        response.setValue(getScreenMetrics());
    }

    @Override
    public @NonNull
    Object call() throws Exception {
        return getScreenMetrics();
    }

    public @NonNull ScreenMetrics getScreenMetrics() {
        final ScreenMetrics screenMetrics;
        if (resources != null) {
            final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            final long screenSize = valueProvider.getTimestamp();
            screenMetrics = new ScreenMetrics(displayMetrics.widthPixels, displayMetrics.heightPixels,
                    displayMetrics.density, screenSize);
        } else {
            screenMetrics = new ScreenMetrics();
        }
        return screenMetrics;
    }

    public @Nullable
    ScreenOrientation getScreenOrientation() {
        if (resources == null) {
            return ScreenOrientation.NOT_AVAILABLE;
        }
        final int screenOrientation = resources.getConfiguration().orientation;
        final ScreenOrientation result;
        // Each Configuration constant maps to one ScreenOrientation; for example,
        // ORIENTATION_LANDSCAPE gives LANDSCAPE. Any other value returns null, which is distinct
        // from NOT_AVAILABLE for missing resources.
        switch (screenOrientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                result = ScreenOrientation.PORTRAIT;
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                result = ScreenOrientation.LANDSCAPE;
                break;
            case Configuration.ORIENTATION_SQUARE:
                result = ScreenOrientation.SQUARE;
                break;
            case Configuration.ORIENTATION_UNDEFINED:
                result = ScreenOrientation.UNDEFINED;
                break;
            default:
                result = null;
                break;
        }
        return result;
    }
}
