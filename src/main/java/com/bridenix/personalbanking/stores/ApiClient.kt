/*
 * The app's client of the bank's back end: one Retrofit service (Gson bodies, RxJava 2 calls) at
 * the base URL of the KEY_BASE_URL setting (CommonUtils.fetchBaseUrl; unset, this machine). Every
 * request names this install's device id and the app language in its headers. A failed call, or
 * an answer carrying an errorInfo, reaches the caller as an ErrorInfo.
 */
package com.bridenix.personalbanking.stores

import com.bridenix.personalbanking.common.helpers.CommonUtils
import com.bridenix.personalbanking.common.helpers.FABSharedPref
import com.bridenix.personalbanking.models.APIResponse
import com.bridenix.personalbanking.models.ErrorInfo
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    private var baseUrl: String? = null
    private var api: BankApi? = null

    /** The service at the base URL now set; made again when the setting changes. */
    @JvmStatic
    @Synchronized
    fun getApi(): BankApi {
        val url = CommonUtils.fetchBaseUrl()
        if (api == null || url != baseUrl) {
            val client = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    chain.proceed(
                        chain.request().newBuilder()
                            .header("deviceId", CommonUtils.getDeviceId())
                            .header("language", FABSharedPref.getString(FABSharedPref.KEY_SHARED_LANGUAGE, "en"))
                            .build()
                    )
                }
                .build()
            api = Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(BankApi::class.java)
            baseUrl = url
        }
        return api!!
    }

    /**
     * Runs the call off the main thread and answers on it: onSuccess with the response, or
     * onError with the error the back end named (or the failure's message).
     */
    @JvmStatic
    fun <T : APIResponse> call(
        request: Single<T>,
        onSuccess: (T) -> Unit,
        onError: (ErrorInfo) -> Unit
    ): Disposable =
        request.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val error = response.errorInfo
                if (error != null) onError(error) else onSuccess(response)
            }, { throwable -> onError(toErrorInfo(throwable)) })

    /** The errorInfo of an HTTP error's body when it has one, else the failure's message. */
    @JvmStatic
    fun toErrorInfo(throwable: Throwable): ErrorInfo {
        if (throwable is HttpException) {
            val body = try {
                throwable.response()?.errorBody()?.string()
            } catch (e: Exception) {
                null
            }
            val error = try {
                Gson().fromJson(body, APIResponse::class.java)?.errorInfo
            } catch (e: Exception) {
                null
            }
            return error ?: ErrorInfo(message = throwable.message(), code = throwable.code().toString())
        }
        return ErrorInfo(message = throwable.message)
    }
}
