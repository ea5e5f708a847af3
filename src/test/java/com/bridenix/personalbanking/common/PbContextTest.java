/*
 * Checks that wrapping the application context with a language code gives resources set for that
 * language: for "ar" the test expects ar-AE as the first locale and a right-to-left layout
 * direction.
 */
package com.bridenix.personalbanking.common;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PbContextTest {
    /**
     * Runs after each test to put the JVM-wide default locale back to US, so one test's language
     * cannot leak into the next.
     */
    @After
    public void resetLocale() {
        Locale.setDefault(Locale.US);
    }

    @Test
    public void wrappedContextResolvesInTheChosenLanguage() {
        Context context = PbContext.wrap(RuntimeEnvironment.getApplication(), "ar");
        assertEquals(new Locale("ar", "AE"), context.getResources().getConfiguration().getLocales().get(0));
        assertEquals(View.LAYOUT_DIRECTION_RTL, context.getResources().getConfiguration().getLayoutDirection());
    }
}
