/*
 * Builds the SDK's HTTP stack. initialise assembles one OkHttpClient from a setup object, adding
 * the request-config, sanitizing, alias, username and user-agent interceptors in that order. It
 * then creates three Retrofit instances on the settings' gateway URL. retrofit and authRetrofit share
 * that client and differ only in the Gson used for JSON; noRedirectRetrofit uses a copy of the
 * client that does not follow redirects. requireRetrofit is the accessor for the main instance.
 */
package com.lannono.sdk.internal

import android.content.pm.ApplicationInfo
import com.google.gson.Gson
import fg.h_2
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Suppress("HasPlatformType")
open class CallsignSdk(
        private val requiredFields: RequestConfig,
        data: AuthUiData,
        keyManager: SecureStorage
) {
    var authRetrofit: Retrofit? = null
    var noRedirectRetrofit: Retrofit? = null
    var retrofit: Retrofit? = null
    private var okHttpClient: OkHttpClient? = null
    val sanitizer = SdkHeadersInterceptor(data, keyManager)
    private val userNameRepo = UserNameStore(OnSuccessCallback())
    private val usernameValidator = AuthInterceptor(data)
    private val aliasNamespace = AliasNamespaceInterceptor()

    @Throws(InitialisationException::class)
    fun initialise(state: SdkSettings) {
        SdkComponents.getInstance()
        val gson: Gson = SdkComponents.createConfiguredGson()
        val i: HttpClientConfig = HttpClientConfig(state)
        val telephonyManager: RequestConfigInterceptor = RequestConfigInterceptor(requiredFields)
        // Application interceptors run in the order they are added, so this sequence is the order
        // each request passes through them.
        i.interceptors.add(telephonyManager)
        i.interceptors.add(sanitizer)
        i.interceptors.add(aliasNamespace)
        i.interceptors.add(usernameValidator)
        val userAgent = UserAgentInterceptor()
        i.interceptors.add(userAgent)
        val httpClientBuilder: OkHttpClient.Builder = i.clientBuilder
        TimeUnit.SECONDS.let {
            // In OkHttp a timeout of 0 means none, so only callTimeout from the setup config
            // bounds a whole call.
            httpClientBuilder.connectTimeout(0, it)
                    .writeTimeout(0, it)
                    .readTimeout(0, it)
                    .callTimeout(i.sdkState.callTimeout.toLong(), it)
        }
        i.clientBuilder.dns(ErrorCallbackWithDetails(LookupTask()))
        // Interceptors collected on the setup object take effect only when copied onto the builder
        // here, before build.
        i.interceptors.forEach { i.clientBuilder.addInterceptor(it) }
        i.networkInterceptors.forEach { i.clientBuilder.addNetworkInterceptor(it) }
        if (!ClientChecks.shouldSkip()) {
            // hands the client factory and the client config to the TLS configurator's dispatcher
            val args = arrayOfNulls<Any>(2)
            val target = i.clientFactory
            args[0] = target
            args[1] = i.sdkState
            TlsClientConfigurator.dispatch(args, -1664438247, 1664438247, System.identityHashCode(target))
        }
        val buildableHttpClient = i.clientBuilder.build()
        okHttpClient = buildableHttpClient
        // Converter factories are tried in the order added, so the plain Gson factory, which
        // accepts any type, has to stay last.
        retrofit = Retrofit.Builder()
                .baseUrl(state.gatewayUrl!!)
                .client(buildableHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(EmptyBodyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(h_2.a())
                .build()
        // Identical to retrofit except that JSON goes through the locator's Gson
        // instead of a default one.
        authRetrofit = Retrofit.Builder()
                .baseUrl(state.gatewayUrl!!)
                .client(buildableHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(EmptyBodyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(h_2.a())
                .build()
        // newBuilder keeps the main client's connection pool, interceptors, DNS and timeouts,
        // changing only redirect handling.
        val okHttpClientNoRedirect = buildableHttpClient.newBuilder()
                .followRedirects(false)
                .build()
        noRedirectRetrofit = Retrofit.Builder()
                .baseUrl(state.gatewayUrl!!)
                .client(okHttpClientNoRedirect)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(EmptyBodyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(h_2.a())
                .build()
    }

    fun requireRetrofit(): Retrofit {
        val isInit = retrofit != null
        val applicationInfo = ApplicationInfoHolder.applicationInfo
        // only builds that are not debuggable skip the initialisation assertion
        if (applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
            return retrofit!!
        }
        // Debuggable builds, and cases where applicationInfo is unknown, get a descriptive
        // AssertionError when initialise has not run.
        if (!isInit) {
            throw AssertionError("ApiClient is not initialised. Call initialise first.")
        }
        return retrofit!!
    }
}
