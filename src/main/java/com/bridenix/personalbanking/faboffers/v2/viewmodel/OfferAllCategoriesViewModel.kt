/*
 * The find-offers screen's view model. Opened from the map, it holds the nearby offers handed to
 * it; else it asks the bank's back end, through the API client, for the offer categories
 * (showCategories) and for the offers of the category chosen (offers). The tab first shown is the
 * category the screen was opened for (by title, else by id: categoryId), or the first category
 * when none was named; none when the one named is not listed.
 */
package com.bridenix.personalbanking.faboffers.v2.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bridenix.personalbanking.common.helpers.FABSharedPref
import com.bridenix.personalbanking.models.ErrorInfo
import com.bridenix.personalbanking.models.Offer
import com.bridenix.personalbanking.models.content.response.Items
import com.bridenix.personalbanking.stores.ApiClient
import io.reactivex.disposables.CompositeDisposable
import stringutils.hasText

class OfferAllCategoriesViewModel : ViewModel() {
    var isFromMap = false
    var category = ""
    var categoryId = ""
    val showCategories = MutableLiveData<List<Items>>()
    val nearByOffers = MutableLiveData<List<Items>>()
    val offers = MutableLiveData<List<Offer>>()
    val showError = MutableLiveData<ErrorInfo>()
    var selectedTab = ""
        private set
    private val disposables = CompositeDisposable()

    fun setNearByOffers(offers: List<Items>) {
        nearByOffers.value = offers
    }

    fun loadCategories(category: String, categoryId: String) {
        this.category = category
        this.categoryId = categoryId
        disposables.add(ApiClient.call(ApiClient.getApi().fetchOfferCategories(), { response ->
            showCategories.value = response.categories.orEmpty()
        }, { error -> showError.value = error }))
    }

    /** The title, in the app's language, of the category to show first; null when it is not listed. */
    fun findDefaultTab(): String? {
        val categories = showCategories.value.orEmpty()
        val match = when {
            category.hasText() -> categories.firstOrNull { title(it).equals(category, ignoreCase = true) }
            categoryId.hasText() -> categories.firstOrNull { it.Id == categoryId }
            else -> categories.firstOrNull()
        }
        return match?.let { title(it) }
    }

    /**
     * Whether the category to show first is the first tab, which is selected as it is added; a
     * category named only by id, or not at all, is taken by its title from then on.
     */
    fun isFirstCategorySelected(): Boolean {
        val first = showCategories.value?.firstOrNull() ?: return false
        val default = findDefaultTab() ?: return false
        if (!category.hasText()) category = default
        return title(first) == default
    }

    fun setSelectedTab(title: String) {
        selectedTab = title
    }

    fun loadOffers(category: String) {
        disposables.add(ApiClient.call(ApiClient.getApi().fetchOffers(category), { response ->
            offers.value = response.offers.orEmpty()
        }, { error -> showError.value = error }))
    }

    private fun title(item: Items): String? =
        if (FABSharedPref.getString(FABSharedPref.KEY_SHARED_LANGUAGE, null).equals("ar", true)) item.TitleAR else item.Title

    override fun onCleared() {
        disposables.clear()
    }
}
