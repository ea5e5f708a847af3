/*
 * Base activity that has Dagger inject its fields during onCreate and hands the injected
 * dispatching injector to components that ask this activity for one.
 */
package com.bridenix.personalbanking.crossselling

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.common.helpers.PbLogger
import com.bridenix.personalbanking.stores.DeepLinkDataStore
import com.bridenix.personalbanking.stores.DocumentScanJourneyDataStore
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

abstract class AbstractDaggerActivity : NavigationComponentActivity(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /** The stored journey flows and deep link that screens route by. */
    val documentScanJourneyDataStore = DocumentScanJourneyDataStore()
    val deepLinkDataStore = DeepLinkDataStore()

    /** Logs an error the screen met and carried on from. */
    fun reportError(exception: Exception) {
        PbLogger.e(javaClass.simpleName, exception.message, exception)
    }

    /**
     * Null when there is no primary navigation fragment; last() throws if that fragment has no
     * child fragments.
     */
    val FragmentManager.currentNavigationFragment: Fragment?
        get() = primaryNavigationFragment?.childFragmentManager?.fragments?.last()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so androidInjector is already set when anything the
        // superclass creates asks for it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }


}
