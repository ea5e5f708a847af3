/*
 * Shows a settings screen that lists the available themes and applies the one the user picks. The
 * list is read from the app cache and handed to ThemeChangeAdapter. A selection is turned into a
 * fixed theme key and passed to the view model. When the view model's themeChangedObserver emits,
 * updateTheme saves the key and reloads the screen. Loading and error LiveData show and hide the
 * progress dialog, and an error's retry rebuilds the list.
 */
package com.bridenix.personalbanking.settings.views

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bridenix.personalbanking.R
import com.bridenix.personalbanking.common.builders.NavigationComponentActivity
import com.bridenix.personalbanking.common.builders.Router
import com.bridenix.personalbanking.common.helpers.AppCache
import com.bridenix.personalbanking.common.helpers.FABSharedPref
import com.bridenix.personalbanking.databinding.ActivityThemeChangeBinding
import com.bridenix.personalbanking.dsk.CallSignUtils
import com.bridenix.personalbanking.models.AppState
import com.bridenix.personalbanking.models.SessionContext
import com.bridenix.personalbanking.settings.adapter.OnThemeSelectedListener
import com.bridenix.personalbanking.settings.adapter.ThemeChangeAdapter
import com.bridenix.personalbanking.stores.CommonDataApiStore

class ThemeChangeActivity : NavigationComponentActivity() {
    private lateinit var bindingView: ActivityThemeChangeBinding
    private lateinit var viewModel: ThemeChangeViewModel

    override fun isUplift(): Boolean = true

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingView = ActivityThemeChangeBinding.inflate(layoutInflater)
        setContentView(bindingView.root)
        // The toolbar lookup must come after setContentView, because findViewById only searches
        // the content view already set.
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        viewModel =
            ViewModelProvider(this)[ThemeChangeViewModel::class.java]
        val tag = getString(R.string.personal_banking_main_tab_settings_label)
        setupToolbar(toolbar, R.menu.toolbar_menu, tag)
        enableBackNavigation()
        setToolBarTitle(getString(R.string.personal_banking_setting_theme))
        setUpThemeAdapter()
        viewModel.apply {
            // The `!!` throws if the view model ever posts a null theme.
            themeChangedObserver.observe(this@ThemeChangeActivity) { this@ThemeChangeActivity.updateTheme(it!!) }
            showLoading.observe(this@ThemeChangeActivity) { showProgresDialog() }
            dismissLoading.observe(this@ThemeChangeActivity) { hideProgressDialog() }
            showError.observe(this@ThemeChangeActivity) { errorInfo ->
                showError(errorInfo) {
                    setUpThemeAdapter()
                }
            }
        }
    }

    private fun setUpThemeAdapter() {
        val listKey = "theme_list"
        // If the cache has no "theme_list" entry, or it is not a List, only "Classic" is shown;
        // the cast checks only that it is a List, not its element type.
        val list =
            (AppCache.getValueOfAppCache(listKey) as? List<String>)?.toList() ?: listOf("Classic")
        bindingView.apply {
            recyclerView.setHasFixedSize(true)
            recyclerView.isNestedScrollingEnabled = true
            recyclerView.layoutManager = LinearLayoutManager(this@ThemeChangeActivity)
            val adapter =
                ThemeChangeAdapter(this@ThemeChangeActivity,
                    list, object : OnThemeSelectedListener {
                        override fun onThemeSelected(position: Int, isChecked: Boolean, themeName: String) {
                            // themeName is matched against the localized labels, but the key sent
                            // on is always the fixed English name, e.g. the Islamic label sends
                            // "Islamic"; a name that matches none of the five labels does nothing.
                            when (themeName) {
                                getString(R.string.personal_banking_classic) -> viewModel.updateTheme("Classic")
                                getString(R.string.personal_banking_islamic) -> viewModel.updateTheme("Islamic")
                                getString(R.string.personal_banking_setting_private_banking) -> viewModel.updateTheme("Private Banking")
                                getString(R.string.personal_banking_setting_elite) -> viewModel.updateTheme("Elite")
                                getString(R.string.personal_banking_setting_elite_world) -> viewModel.updateTheme(
                                    "Elite World"
                                )
                            }
                        }
                    })
            recyclerView.adapter = adapter
        }
    }

    private fun updateTheme(appTheme: String) {
        // The brand is saved and "static_data" removed from the cache before any reload, so later
        // loads see the new theme.
        FABSharedPref.saveString(FABSharedPref.BRAND, appTheme)
        AppCache.deleteCacheObject("static_data")
        val  appState= SessionContext.getAppState()
        // Only an authenticated session reloads common data in the current language and goes to
        // the home screen. Navigation and finish() do not wait for that call, whose callback only
        // hides the dialog.
        if(appState== AppState.AUTHENTICATED){
            showProgresDialog()
            CommonDataApiStore.changeLanguageApiStore(getmAppLanguage()) {
                hideProgressDialog()
            }
            Router.HOME.navigateToActivity(this@ThemeChangeActivity)
            finish()
        }
        // This and the locale recreation run whether or not the session is authenticated.
        CallSignUtils.intializeCallsignWithConfiguration()
        recreateWithNextLocale(this@ThemeChangeActivity)
    }
}
