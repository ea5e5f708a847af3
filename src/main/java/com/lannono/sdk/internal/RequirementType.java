/*
 * Builds the collaborators an SDK component needs from an Android Context and an init request, all
 * inside the constructor. These are a content resolver, an accessibility manager, a string
 * resolver over the shared channel cache with lowercase hex output, a context holder, a result
 * map, a copier, and a UI object built reflectively from the singleton config's AuthUiData. Any
 * failure during construction, checked or not, propagates without being declared.
 */
package com.lannono.sdk.internal;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.ImageFormat;
import android.text.AndroidCharacter;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.annotation.NonNull;

import com.lannono.util.HexConverter;

import java.lang.reflect.Constructor;
import java.util.Map;

public final class RequirementType {

    @NonNull
    final StringResolver stringResolver;
    @NonNull
    private final AccessibilityManager accessibilityManager;

    @NonNull
    final ContentResolver contentResolver;
    @NonNull
    final SdkInitRequest request;
    @NonNull
    final ContextHolder appContextHelper;
    @NonNull
    final ResultMap resultMap;

    @NonNull
    final DefaultCopier defaultCopier;

    @NonNull
    final Context context;
    @NonNull
    final Object uiInstance;

    public RequirementType(@NonNull Context context, @NonNull SdkInitRequest request) {
        try {
            SdkConfigHolder authConfig = SdkConfigHolder.Holder.INSTANCE;

            this.contentResolver = context.getContentResolver();
            this.accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
            this.request = request;
            this.stringResolver = new StringResolver(SdkComponents.getInstance().getChannelCache(),
                new HexConverter(HexConverter.OutputCase.LOWERCASE));
            this.appContextHelper = new ContextHolder(context);
            AuthUiData uiData = authConfig.authUiData;
            Object uiDataInstance;

            try {
                // The constructor is resolved reflectively once and cached.
                Map constructorCache = ReflectionCache.methods;
                // The constructor lookup is stored in the shared ReflectionCache.methods map under
                // a fixed integer key, so class loading and getDeclaredConstructor run only on a
                // cache miss.
                Object constructor = constructorCache.get(-1583358570);
                if (constructor == null) {
                    constructor = ((Class) ReflectionCache.loadClass(
                                    ImageFormat.getBitsPerPixel(0) + 61,
                                    AndroidCharacter.getMirror('0') + 4,
                                    (char) (View.MeasureSpec.makeMeasureSpec(0, 0)
                                            + 31936))).getDeclaredConstructor(AuthUiData.class);
                    constructorCache.put(-1583358570, constructor);
                }
                uiDataInstance = ((Constructor) constructor).newInstance(uiData);
            } catch (Throwable e) {
                // Reflection wraps exceptions thrown inside the target constructor, so when the
                // caught throwable has a cause, that cause is rethrown instead to expose the
                // underlying failure.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            this.uiInstance = uiDataInstance;
            this.resultMap = new ResultMap();
            this.defaultCopier = new DefaultCopier();
            this.context = context;
        } catch (Throwable w) {
            // Routing through sneakyThrow lets the constructor throw checked throwables without a
            // throws clause, and the throw keyword tells the compiler this path never completes.
            throw sneakyThrow(w);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast is unchecked and cannot fail at run time, so the original
        // throwable is thrown unchanged.
        throw (T) thrown;
    }
}
