/*
 * The theme screen's view model: a theme the customer picks is sent to the bank's back end
 * through the API client; once it took it, themeChangedObserver gives the theme, for the screen
 * to apply, once: the screen made again in the new theme is not told again.
 */
package com.bridenix.personalbanking.settings.views

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.bridenix.personalbanking.models.ErrorInfo
import com.bridenix.personalbanking.stores.ApiClient
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.atomic.AtomicBoolean

class ThemeChangeViewModel : ViewModel() {
    val showLoading = MutableLiveData<Unit>()
    val dismissLoading = MutableLiveData<Unit>()
    val showError = MutableLiveData<ErrorInfo>()
    val themeChangedObserver: MutableLiveData<String?> = object : MutableLiveData<String?>() {
        private val pending = AtomicBoolean(false)

        override fun observe(owner: LifecycleOwner, observer: Observer<in String?>) {
            super.observe(owner) { if (pending.compareAndSet(true, false)) observer.onChanged(it) }
        }

        override fun setValue(value: String?) {
            pending.set(true)
            super.setValue(value)
        }
    }
    private val disposables = CompositeDisposable()

    /** Sends the theme ("Classic", "Islamic", "Private Banking", "Elite", "Elite World"). */
    fun updateTheme(theme: String) {
        showLoading.value = Unit
        disposables.add(ApiClient.call(ApiClient.getApi().changeTheme(mapOf("theme" to theme)), {
            dismissLoading.value = Unit
            themeChangedObserver.value = theme
        }, { info ->
            dismissLoading.value = Unit
            showError.value = info
        }))
    }

    override fun onCleared() {
        disposables.clear()
    }
}
