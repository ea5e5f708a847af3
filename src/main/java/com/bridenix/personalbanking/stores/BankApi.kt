/*
 * The requests the app makes of the bank's back end, as ApiClient's Retrofit service.
 */
package com.bridenix.personalbanking.stores

import com.bridenix.personalbanking.models.DefaultAPIResponse
import com.bridenix.personalbanking.models.content.response.FetchStaticDataResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BankApi {
    /** The static master data under the entity keys, comma-separated. */
    @GET("content/static-data")
    fun fetchStaticData(@Query("keys") keys: String): Single<FetchStaticDataResponse>

    /** The language the customer reads the app in ("language"). */
    @POST("customer/language")
    fun changeLanguage(@Body body: Map<String, String?>): Single<DefaultAPIResponse>

    /** The device's push token and the push server that issued it ("pushServer", "token"). */
    @POST("device/push-token")
    fun updatePushToken(@Body body: Map<String, String?>): Single<DefaultAPIResponse>
}
