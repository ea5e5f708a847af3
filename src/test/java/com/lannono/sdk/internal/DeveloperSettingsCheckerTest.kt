/*
 * Checks that DeveloperSettingsChecker, used through the PermissionChecker interface, reports
 * false by default and true once the development-settings value is 1.
 */
package com.lannono.sdk.internal

import android.provider.Settings
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeveloperSettingsCheckerTest {

    @Test
    fun reportsWhetherDeveloperSettingsAreOn() {
        val context = RuntimeEnvironment.getApplication()
        val checker: PermissionChecker = DeveloperSettingsChecker()
        assertFalse(checker.isGranted(context))
        // The value goes into Settings.Secure under the Global constant's key name.
        Settings.Secure.putInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1)
        assertTrue(checker.isGranted(context))
    }
}
