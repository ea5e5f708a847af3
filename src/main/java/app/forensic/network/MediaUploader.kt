/*
 * Sends captured liveness media to a forensics backend over an authenticated HTTP API and keeps
 * the token session those calls need. The inner authenticator handles an auth challenge by
 * blocking until ensureToken yields a token. It then retries the request once, with the token
 * header and a marker tag. Token responses go through storeToken, which replaces the session and
 * reports the new token pair to the optional callback. uploadToFolder adds optional extra files to
 * each attachment, drops duplicates and media already in the target folder, and uploads the rest
 * one at a time through uploadSingleFile, reporting progress through a state flow.
 */
package app.forensic.network

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import app.logging.LogDispatcher
import app.logging.StatusCallback
import app.util.FileUtils
import app.util2.gson
import callback.FetchCallback
import com.calnevia.live.api.model.AddFolderResponse
import com.calnevia.live.api.model.AuthResponse
import com.calnevia.live.api.model.Media
import com.calnevia.live.api.model.Payload
import core.AppContext
import errors.FailureResult
import errors.MissingSessionException
import java.io.FileInputStream
import java.util.UUID
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.flow.MutableStateFlow
import liveness2.LicenseCallback
import liveness2.LivenessSdk
import mapping.toAbstractMedia
import media.Attachment
import media.Attachment.PhotoAttachment
import media.Attachment.ShotSetAttachment
import media.Attachment.VideoAttachment
import com.calnevia.live.core.model.PureLiveMediaTag as ChallengeType
import com.calnevia.live.core.model.PureLiveUploadResult as FolderUploadResult
import tagging.RequestTagger
import okhttp3.Authenticator
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.Route
import state.UploadState

/**
 * A session must exist before uploadEntries or ensureToken can proceed; the first constructor
 * always creates one, the second only when both tokens are given.
 */
class MediaUploader {

    /**
     * expireTime is in epoch seconds, since ensureToken compares it with the current time divided
     * by 1000; a session with an expireToken and expireTime 0 is refreshed on its first use.
     */
    internal class TokenSession(
        val accessToken: String,
        val expireToken: String?,
        val expireTime: Long
    )

    /**
     * Marker attached as a request tag on retried requests; the authenticator returns null for any
     * request carrying it, so a request is retried with a new token at most once.
     */
    object ForensicTag

    private val baseUrl: String
    private var session: TokenSession?
    internal val api: ForensicsApi
    /**
     * Receives this uploader, the new access token and the new expire token each time storeToken
     * replaces the session; null for the single-token constructor.
     */
    private val tokenCallback: ((MediaUploader, String, String) -> Unit)?

    inner class TokenAuthenticator : Authenticator {
        override fun authenticate(route: Route?, response: Response): Request? {
            // Requests to URLs the factory excludes for this base URL are never retried, and
            // neither are requests that already carry ForensicTag.
            val isExcluded = ForensicsApi.ApiFactory.isExcludedUrl(baseUrl, response.request().url())
            val isUsingExpireToken =
                response.request().tag(ForensicTag::class.java) != null
            if (isExcluded || isUsingExpireToken) {
                return null
            }

            var newRequest: Request? = null
            // authenticate must return the retry request directly, so the latch turns the
            // callback-based ensureToken into a blocking wait; when no refresh is needed,
            // onSuccess runs inside ensureToken and the latch is already at zero before await.
            val latch = CountDownLatch(1)

            val call = ensureToken(object : LicenseCallback<String> {
                override fun onSuccess(result: String) {
                    val builder = response.request().newBuilder()
                        .header("X-Forensic-Access-Token", result)
                        .tag(ForensicTag::class.java, ForensicTag)

                    RequestTagger.tag(builder)

                    newRequest = builder.build()
                    latch.countDown()
                }


                // newRequest stays null here, so authenticate returns null and the original
                // challenged response is passed back to the caller.
                override fun onError(error: FailureResult) {
                    latch.countDown()
                }
            })

            // If the wait is interrupted, any pending refresh is cancelled before the exception is
            // rethrown; call is null when the cached token was used.
            try {
                latch.await()
            } catch (e: Throwable) {
                call?.cancel()
                throw e
            }

            return newRequest
        }
    }

    constructor(baseUrl: String, token: String) {
        this.baseUrl = baseUrl
        api = ForensicsApi.ApiFactory.createApi(baseUrl, TokenAuthenticator())
        // With no expire token this session is never refreshed, and ensureToken always hands back
        // the given token.
        session = TokenSession(token, null, 0)
        tokenCallback = null
    }

    constructor(
        baseUrl: String, token: String?, expireToken: String?,
        tokenCallback: ((MediaUploader, String, String) -> Unit)
    ) {
        this.baseUrl = baseUrl
        api = ForensicsApi.ApiFactory.createApi(baseUrl, TokenAuthenticator())
        // Unless both tokens are given the session is null, and uploadEntries and ensureToken fail
        // until storeToken sets one.
        session = if (token != null && expireToken != null) {
            TokenSession(
                token,
                expireToken,
                0
            )
        } else {
            null
        }
        this.tokenCallback = tokenCallback
    }

    /**
     * Returns the refresh call when it launches one, or null after reporting the cached token
     * synchronously; for example, with expireTime 10000 and the clock at 6000 seconds the
     * difference is 4000, which is under the limit, so a refresh starts.
     */
    private fun ensureToken(callback: LicenseCallback<String>): ServiceCall? {
        val session = session ?: throw MissingSessionException()
        // Refresh when the access token expires within 5000 seconds
        return if (session.expireToken != null && session.expireTime - System.currentTimeMillis() / 1000 < 5000) {
            launchOnMain({ refreshAccessToken(session) }, callback)
        } else {
            callback.onSuccess(session.accessToken)
            null
        }
    }

    /**
     * Starts the fetch continuation through launchOnMain and returns the call handle that
     * launchOnMain gives back.
     */
    fun upload(callback: FetchCallback): ServiceCall? {
        return launchOnMain({ fetchAbTestingConfigs() }, callback)
    }

    /**
     * Without a session the callback fails immediately and nothing is launched.
     */
    fun uploadEntries(entries: ArrayList<app.logging.ActionEvent>, callback: StatusCallback): ServiceCall? {
        return if (session == null) {
            callback.onError(FailureResult())
            null
        } else {
            launchOnMain({ sendSessions(entries) }, callback)
        }
    }

    fun extractAccessToken(response: AuthResponse): String {
        return storeToken(response)
    }

    /**
     * All three fields must be present; otherwise a FailureResult is thrown and the previous
     * session stays in place.
     */
    private fun storeToken(response: AuthResponse): String {
        val token = response.accessToken
        val expireToken = response.expireToken
        val expireTime = response.expireDate?.toLong()
        if (token == null || expireToken == null || expireTime == null) {
            throw FailureResult("No token received")
        }

        // The session is replaced before the callback runs, so a callback that reads this uploader
        // already sees the new token.
        session = TokenSession(token, expireToken, expireTime)
        tokenCallback?.let { it(this, token, expireToken) }
        return token
    }

    /**
     * Upload media to existing folder (optional) or create new folder
     * @param attachments Media attachments from multiple challenges
     * @param metaData Folder metadata to store on server
     * @param existingFolderId Optional existing folder to upload to
     * @return Folder upload result containing folder id and list of existing and uploaded media
     */
    suspend fun uploadToFolder(
        attachments: List<Attachment>,
        metaData: Map<String, String>?,
        existingFolderId: String?,
        progressUpdater: MutableStateFlow<UploadState>? = null
    ): FolderUploadResult {
        // An empty attachment list is rejected with a FailureResult instead of creating an empty
        // folder.
        if (attachments.isNotEmpty()) {
            // A failed folder lookup is passed on to the caller, so nothing is uploaded without
            // knowing the media already in the folder.
            val existingMedia = existingFolderId?.let {
                try {
                    api.getFolder(it).media
                } catch (e: Throwable) {
                    throw e
                }
            }
            // A new folder is created only when no existing id is given.
            val folderId =
                existingFolderId ?: LivenessSdk.getService().createFolder(metaData).folderId
            val commonAttachments = attachments.map {
                // When enabled, a video's best-shot path becomes an extra photo attachment; a null
                // path adds nothing.
                val bestShot = if (AppContext.isBestShotEnabled() && it is VideoAttachment) {
                    it.bestShotPath?.run(::PhotoAttachment)
                } else {
                    null
                }
                val shotSet = if (AppContext.isShotSetEnabled() && it is VideoAttachment) {
                    // Any failure while reading frames or zipping is caught here and drops only
                    // the shot set, not the video itself.
                    val pathToZip = runCatching {
                        val bitmaps = MediaMetadataRetriever().run {
                            try {
                            FileInputStream(it.videoPath).use { stream -> setDataSource(stream.fd) }
                            val duration =
                                extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
                                    ?: 0L
                            // The duration metadata is in milliseconds and getFrameAtTime takes
                            // microseconds; a 4000 ms video gives frames at 0, 1,600,000 µs for
                            // VideoSelfieScan or 2,000,000 µs otherwise, and 4,000,000 µs. A
                            // missing duration makes all three frames come from the start.
                            val durationInMicrosec = duration * 1000
                            val first = getFrameAtTime(0)
                            val second = getFrameAtTime(
                                (durationInMicrosec / if (it.tag == ChallengeType.VideoSelfieScan) 2.5 else 2.0).toLong()
                            )
                            val third =
                                getFrameAtTime(durationInMicrosec)
                            // Frames the retriever cannot return are dropped, so the zip holds one
                            // to three images, each scaled to 240 by 320 without filtering.
                            listOfNotNull(first, second, third).map { bitmap ->
                                Bitmap.createScaledBitmap(
                                    bitmap,
                                    240,
                                    320,
                                    false
                                )
                            }
                            } finally {
                                release()
                            }
                        }
                        FileUtils.zipBitmaps(AppContext.getApplicationContext(), ArrayList(bitmaps))
                    }.getOrNull()
                    // A missing or zero-length zip is treated like a failure and adds no shot set.
                    val file = if (pathToZip?.exists() == true && pathToZip.length() > 0
                    ) pathToZip else null
                    file?.run {
                        ShotSetAttachment(it.tag, absolutePath, listOf("supp_ondeviceframe"))
                    }
                } else {
                    null
                }
                // Each source yields itself followed by its optional extras; the nulls are removed
                // after flattening.
                listOf(it, bestShot, shotSet)
            }.flatten().filterNotNull().let { files ->
                val hasMap = HashMap<String, Boolean>()
                // Keeps only the first attachment with each file name, because put returns null
                // only for a name not seen before; two attachments sharing a file name are
                // uploaded once.
                files.map {
                    if (hasMap.put(it.file.name, true) == null) {
                        it
                    } else {
                        null
                    }
                }.filterNotNull()
            }
            val existingMediaName = existingMedia?.map { it.originalName } ?: emptyList()
            // Files whose name matches the original name of media already in the folder are
            // skipped.
            val pendingAttachments = commonAttachments
                .filterNot { existingMediaName.contains(it.file.name) }
            val mediaList = pendingAttachments
                .mapIndexed { i, attachment ->
                    progressUpdater?.value =
                        UploadState.Uploading(attachment.toAbstractMedia(), i, pendingAttachments.size)
                    // Uploads run one after another in list order, since each suspend call
                    // finishes before mapIndexed moves on; only the first media returned by each
                    // upload is kept, and uploads that return none are dropped.
                    LivenessSdk.getService().uploadSingleFile(
                        attachment.isVideo,
                        attachment.file.readBytes(),
                        attachment.generateName(),
                        attachment.file.name,
                        folderId,
                        attachment.tag!!,
                        attachment.additionalTags,
                        object : ProgressRequestBody.ProgressListener {
                            override fun onProgress(percentage: Int) {
                                progressUpdater?.value = UploadState.Uploading(
                                    attachment.toAbstractMedia(),
                                    i,
                                    pendingAttachments.size,
                                    percentage
                                )
                            }
                        }
                    ).getOrNull(0)
                }.let {
                    it.filterNotNull()
                }
            // Existing media come first, followed by the newly uploaded media in upload order.
            return FolderUploadResult(folderId, (existingMedia ?: emptyList()) + mediaList)
        } else {
            throw FailureResult("List shouldn't be empty")
        }
    }

    /**
     * Builds metadata JSON from the phone info, then merges the caller's entries and the device id
     * into its folder:meta_data object when that object is present; because addProperty overwrites
     * existing keys, the device id wins over a caller key with the same name.
     */
    private suspend fun createFolder(metaData: Map<String, String>?): AddFolderResponse {
        val metaDataPayload =
            Payload(metaData = Payload.MetaData(createPhoneInfo()))
        val metaDataJson = gson.toJsonTree(metaDataPayload).asJsonObject
        metaDataJson?.getAsJsonObject("folder:meta_data")?.also { meta ->
            metaData?.forEach {
                meta.addProperty(it.key, it.value)
            }
            meta.addProperty("device_id", AppContext.getDeviceId())
        }
        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), metaDataJson.toString())
        // Each request gets a new random request id.
        return api.addFolder(requestId = UUID.randomUUID().toString(), payload = requestBody)
    }

    /**
     * The bytes go in one multipart part named randomName, with originalName as its filename; a
     * second part carries JSON metadata that lists the media's tags under the same randomName.
     */
    suspend fun uploadSingleFile(
        isVideo: Boolean,
        fileBytes: ByteArray,
        randomName: String,
        originalName: String,
        folderId: String,
        tag: ChallengeType,
        tags: List<String>?,
        listener: ProgressRequestBody.ProgressListener
    ): List<Media> {
        LogDispatcher.logMessage("PureLiveLivenessSDK", "Try upload ${tag.value}")
        LogDispatcher.logMessage("PureLiveLivenessSDK", "Size: ${fileBytes.size/1024} KB")
        val mediaRequestBody =
            ProgressRequestBody(
                fileBytes,
                MediaType.parse("multipart/form-data")!!,
                listener
            )
        val mediaPart = MultipartBody.Part.createFormData(randomName, originalName, mediaRequestBody)
        val metaData = Payload.MetaData(createPhoneInfo())
        // Videos are tagged as a portrait video selfie plus the challenge tag, photos with the
        // challenge tag only, and extra tags are appended in both cases; a photo with tags [x]
        // gets [tagName, x].
        val mediaMetaDataPayload = Payload(
            metaData = metaData,
            mediaTags = mapOf(
                randomName to (
                        if (isVideo) listOf("video_selfie", tag.value, "orientation_portrait")
                        else listOf(tag.value)
                        ) + (tags ?: emptyList())
            )
        )
        val metaDataRequestBody =
            RequestBody.create(MediaType.parse("multipart/form-data"), gson.toJson(mediaMetaDataPayload))
        val addMediaResponse =
            api.uploadMedia(
                requestId = UUID.randomUUID().toString(),
                folder_id = folderId,
                media = mediaPart,
                payload = metaDataRequestBody
            )
        // Reached only when uploadMedia returns without throwing; the logged media id is that of
        // the first returned entry, or null when none came back.
        LogDispatcher.logMessage("PureLiveLivenessSDK", "Successful upload. Folder id: ${folderId}")
        LogDispatcher.logMessage("PureLiveLivenessSDK", "Successful upload. Media id: ${addMediaResponse.firstOrNull()?.mediaId}")
        return addMediaResponse
    }
}
