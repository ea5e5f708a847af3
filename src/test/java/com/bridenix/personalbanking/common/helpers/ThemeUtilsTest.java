/*
 * Checks two helpers: the theme resource chosen from the brand saved in preferences, and whether a
 * date string in a given pattern names today.
 */
package com.bridenix.personalbanking.common.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bridenix.personalbanking.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeUtilsTest {

    @Test
    public void themeFollowsTheSavedBrand() {
        // Preferences must be initialised before reading; with no brand saved the default AppTheme
        // comes back, and saving Islamic switches both the theme and isIslamicTheme.
        FABSharedPref.init(RuntimeEnvironment.getApplication());
        assertEquals(R.style.AppTheme, ThemeUtils.getTheme());
        FABSharedPref.saveString(FABSharedPref.BRAND, "Islamic");
        assertEquals(R.style.AppTheme_Islamic, ThemeUtils.getTheme());
        assertTrue(CommonUtils.isIslamicTheme());
    }

    @Test
    public void todayIsRecognisedInTheGivenFormat() {
        String format = "dd MMM yyyy";
        // Today is formatted with the same pattern and English month names, so it matches; a past
        // date and text that cannot be parsed both give false instead of throwing.
        assertTrue(CommonUtils.checkIfTodayDate(new SimpleDateFormat(format, Locale.ENGLISH).format(new Date()), format));
        assertFalse(CommonUtils.checkIfTodayDate("01 Jan 2001", format));
        assertFalse(CommonUtils.checkIfTodayDate("yesterday", format));
    }
}
