/*
 * What the authentication screen (AuthenticationActivity) offers the SDK's flow: whether it is
 * started, the fragment it shows, showing a new one on its back stack, going back, refreshing the
 * current one, and keeping the progress dialog up.
 */
package com.lannono.sdk.internal

import androidx.fragment.app.Fragment

interface AuthenticationNavigator {
    fun isRunning(): Boolean

    fun currentFragment(): Fragment?

    fun showFragment(fragment: Fragment)

    fun setDialogSuppressed(suppressed: Boolean?)

    fun navigateBack()

    fun refreshCurrentFragment(skip: Boolean)
}
