/*
 * Entry points for initialization, the liveness screen intent and media upload through one lazily
 * built MediaUploader. The config's observer, onConfigFieldSet, drops the cached uploader and the
 * stored session tokens when the base URL or permanent token changes, so the next getService call
 * rebuilds it from current settings. Tokens refreshed by an uploader are saved only while it is
 * still the current service.
 */
package liveness2

import android.content.Context
import android.content.Intent
import app.logging.ActionEvent
import app.logging.LogDispatcher
import callback.ErrorCallback
import com.calnevia.live.screens.LivenessActivity
import com.calnevia.live.core.NativeLibWrapper
import core.AppContext
import core.FlagStore
import errors.FailureResult
import license.LicenseManager
import app.forensic.network.MediaUploader
import app.forensic.network.createPhoneInfo
import app.forensic.network.launchOnMain
import app.util.PreferenceStore
import app.util2.gson
import app.util2.withLocale
import com.calnevia.live.core.model.PureLiveAbstractMedia
import com.calnevia.live.core.model.PureLiveUploadResult
import com.calnevia.live.security.model.LicenseSource as OzLicense
import media.Attachment as Media
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.UUID

object LivenessSdk {

    private const val SERVER_URL_KEY = "com.ozforensics.liveness.sdk.SERVER_URL"
    private const val TOKEN_KEY = "com.ozforensics.liveness.sdk.TOKEN"
    private const val EXPIRE_TOKEN_KEY = "com.ozforensics.liveness.sdk.EXPIRE_TOKEN"

    private var contextReference: WeakReference<CancelCallback>? = null
    /**
     * Built on first access from the saved URL; that value is assigned before the observer exists,
     * so it is not written back to preferences.
     */
    private val configLazy = lazy {
        LivenessConfig(
            PreferenceStore.getPreference(SERVER_URL_KEY),
            ::onConfigFieldSet
        )
    }
    fun getConfig(): LivenessConfig = configLazy.value
    private var cachedService: MediaUploader? = null
    private val sessionId = UUID.randomUUID().toString()

    @JvmStatic
    fun submitMedia(
        mediaList: List<Media>,
        reviewConfig: LicenseCallback<PureLiveUploadResult>?,
        metaInfo: Map<String, String>?
    ) = launchOnMain({
        getService().uploadToFolder(mediaList, metaInfo, null)
    }, reviewConfig)

    /**
     * Explicit attempt settings win; otherwise the counts come from AppContext and may be null,
     * e.g. with no settings and no stored counts both are passed as null.
     */
    @JvmStatic
    fun createLivenessIntent(
        actions: ArrayList<ChallengeType>
    ): Intent = LivenessActivity.createIntent(
        AppContext.getContext(),
        actions.map { it.name }.toTypedArray(),
        getConfig().attemptSettings.let { if (it != null) it.singleCount else AppContext.getAttemptsCount()?.single },
        getConfig().attemptSettings.let { if (it != null) it.commonCount else AppContext.getAttemptsCount()?.common },
        getConfig().allowDebugVisualization
    )

    @JvmStatic
    fun initialize(
        context: Context,
        licenseSources: List<OzLicense>,
        errorCallback: ErrorCallback?
    ) {
        // Any exception from context setup, logging or license initialization is reported through
        // errorCallback as a FailureResult instead of being thrown; with a null callback it is
        // dropped.
        runCatching {
            NativeLibWrapper.loadNativeLibrary()
            AppContext.init(context)
            LogDispatcher.enqueueEntry(ActionEvent.Builder(ActionEvent.Type.SESSION_INIT).build())
            // Resets the flag that onConfigFieldSet writes, so a new session starts with no
            // pending URL change.
            FlagStore.setServerUrlChanged(false)
            LicenseManager.initialize(
                context,
                licenseSources,
                errorCallback
            ) {
                FlagStore.setLicenseError(null)
            }
        }.onFailure { error ->
            errorCallback?.onError(FailureResult(error.message, error))
        }
    }

    @JvmStatic
    fun setContextReference(reference: WeakReference<CancelCallback>?) {
        contextReference = reference
    }

    fun getContextReference(): WeakReference<CancelCallback>? = contextReference

    /** The error LivenessActivity's result carries, null when it ended with media. */
    fun getErrorMessage(data: Intent?): String? = data?.getStringExtra("com.ozforensics.liveness.sdk.ERROR_MESSAGE")

    /** The media LivenessActivity's result carries, empty when there is none. */
    fun getMediaResult(data: Intent?): List<PureLiveAbstractMedia> =
        data?.getParcelableArrayExtra("com.ozforensics.liveness.sdk.MEDIA_RESULT")?.map { it as PureLiveAbstractMedia } ?: emptyList()

    fun getPhoneInfoJson(): String {
        val info = createPhoneInfo()
        return gson.toJson(info)
    }

    fun getSessionId(): String = sessionId

    fun hasStoredCredentials(): Boolean {
        return PreferenceStore.getPreference(SERVER_URL_KEY) != null
                && PreferenceStore.getPreference(TOKEN_KEY) != null
                && PreferenceStore.getPreference(EXPIRE_TOKEN_KEY) != null
    }

    internal fun onTokenChanged(service: MediaUploader, token: String, expireToken: String) {
        // Refreshes from an uploader replaced after a config change are discarded; if none is
        // cached, getService builds a new one, which never equals the caller.
        if (service == getService()) PreferenceStore.putPreferences(
            TOKEN_KEY to token,
            EXPIRE_TOKEN_KEY to expireToken
        )
    }

    fun getService(): MediaUploader {
        var service = cachedService
        if (service == null) {
            // The config URL comes first, then the saved URL, then an empty string.
            var baseUrl = getConfig().baseURL

            if (baseUrl == null) {
                baseUrl = PreferenceStore.getPreference(SERVER_URL_KEY) ?: ""
            }

            val permanentToken = getConfig().permanentAccessToken
            // A permanent token needs no refresh callback; otherwise the saved session and expiry
            // tokens seed the uploader, and refreshes return through onTokenChanged.
            service = if (permanentToken != null) MediaUploader(baseUrl, permanentToken)
            else MediaUploader(
                baseUrl,
                PreferenceStore.getPreference(TOKEN_KEY),
                PreferenceStore.getPreference(EXPIRE_TOKEN_KEY),
                ::onTokenChanged
            )
            cachedService = service
        }
        return service
    }

    private fun onConfigFieldSet(
        config: LivenessConfig,
        field: LivenessConfig.ConfigField,
        configChanged: Boolean
    ) {
        val urlChanged = field == LivenessConfig.ConfigField.BASE_URL && configChanged
        val tokenChanged = field == LivenessConfig.ConfigField.PERMANENT_ACCESS_TOKEN && configChanged
        // A localization change rebuilds the localized context from the classifier's current
        // locale.
        if (field == LivenessConfig.ConfigField.LOCALIZATION && configChanged) {
            AppContext.setLocalizedContext(
                AppContext.getApplicationContext().withLocale(config.currentLocale?.let { Locale(it) })
            )
        }
        if (urlChanged || tokenChanged) {
            // A new server or token invalidates the cached service and the stored session token
            cachedService = null
            // Saves the current base URL even when only the token changed, and removes both
            // session tokens.
            PreferenceStore.putPreferences(
                SERVER_URL_KEY to config.baseURL,
                TOKEN_KEY to null,
                EXPIRE_TOKEN_KEY to null
            )
        }
        // Written on every assignment, so setting any other field afterwards resets the flag to
        // false.
        FlagStore.setServerUrlChanged(urlChanged)
    }

    enum class ChallengeType {
        Smile,
        ZoomIn,
        ZoomOut, EyeBlink, HeadUp, HeadDown, HeadLeft, HeadRight, Scan, Blank, OneShot
    }
}
