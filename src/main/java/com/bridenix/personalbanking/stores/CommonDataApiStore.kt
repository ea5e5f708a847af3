/*
 * The common data every screen may need from the bank's back end: the static master data per
 * entity key, kept in AppCache under "static_data" once fetched (ThemeChangeActivity drops it so
 * that later loads fetch again), and the customer's app language.
 */
package com.bridenix.personalbanking.stores

import com.bridenix.personalbanking.common.helpers.AppCache
import com.bridenix.personalbanking.common.helpers.PbLogger
import com.bridenix.personalbanking.common.listener.ProgressIndicator
import com.bridenix.personalbanking.models.ErrorInfo
import com.bridenix.personalbanking.models.bank.response.StaticData
import com.bridenix.personalbanking.models.content.response.FetchStaticDataResponse

object CommonDataApiStore {
    const val STATIC_DATA = "static_data"

    /**
     * The static data under key: from the cache when it holds the key, else from the back end,
     * whose answer is added to the cache. Either way the response's map holds every key cached so
     * far. progressIndicator is told when a request starts and ends.
     */
    @JvmStatic
    fun fetchStaticDataWithKey(
        key: String,
        onSuccess: (FetchStaticDataResponse) -> Unit,
        onError: ((ErrorInfo?) -> Unit)?,
        progressIndicator: ProgressIndicator?
    ) {
        @Suppress("UNCHECKED_CAST")
        val cached = AppCache.getValueOfAppCache(STATIC_DATA) as? HashMap<String, List<StaticData?>>
        if (cached != null && cached.containsKey(key)) {
            onSuccess(FetchStaticDataResponse().also { it.staticMasterDataMap = HashMap(cached) })
            return
        }
        progressIndicator?.onStartProgress()
        ApiClient.call(ApiClient.getApi().fetchStaticData(key), { response ->
            progressIndicator?.onEndProgress()
            val map = HashMap(cached ?: HashMap())
            response.staticMasterDataMap?.let { map.putAll(it) }
            AppCache.addToAppCache(STATIC_DATA, map)
            response.staticMasterDataMap = HashMap(map)
            onSuccess(response)
        }, { info ->
            progressIndicator?.onEndProgress()
            PbLogger.e("CommonDataApiStore", info.message)
            onError?.invoke(info)
        })
    }

    /** Tells the back end the customer's language; onComplete runs once it answered, either way. */
    @JvmStatic
    fun changeLanguageApiStore(language: String, onComplete: () -> Unit) {
        ApiClient.call(ApiClient.getApi().changeLanguage(mapOf("language" to language)), {
            onComplete()
        }, { info ->
            PbLogger.e("CommonDataApiStore", info.message)
            onComplete()
        })
    }
}
