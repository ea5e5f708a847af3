/*
 * Helpers of the instant-payment screens.
 */
package com.bridenix.personalbanking.instantpayment.utils

import androidx.lifecycle.ViewModel
import com.bridenix.personalbanking.common.helpers.AppCache
import com.bridenix.personalbanking.common.helpers.CommonUtils
import com.bridenix.personalbanking.models.ErrorInfo
import com.bridenix.personalbanking.stores.ApiClient
import java.io.Closeable

object IppUtils {
    private const val AANI = "AANI"

    /**
     * Loads the instant-payment (AANI) educational content from the bank's back end, through the
     * API client, for the view model's lifetime; keeps it for CommonUtils.getEducationalContains,
     * then calls onLoaded, or onError with the failure.
     */
    @JvmStatic
    fun loadEducationalContent(viewModel: ViewModel, onLoaded: () -> Unit, onError: ((ErrorInfo) -> Unit)?) {
        val request = ApiClient.call(ApiClient.getApi().fetchEducationalContents(AANI), { response ->
            AppCache.addToAppCache(CommonUtils.EDUCATIONAL_CONTENT_KEY + AANI, response)
            onLoaded()
        }, { error -> onError?.invoke(error) })
        viewModel.addCloseable(Closeable { request.dispose() })
    }
}
