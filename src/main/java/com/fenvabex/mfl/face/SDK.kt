/*
 * Provides the single entry point a host app uses to configure, run and end a face liveness
 * capture. initialize checks the front camera, verifies and decrypts a signed configuration,
 * stores the public key and configuration in executionCommand, saves a license file when needed,
 * and then starts the liveness engine, whose success callback sets the version and isInitialized.
 * startProcess needs that flag and a view set through setMflView; it resets the shared result and
 * starts the capture. When capture ends, DefaultFaceCaptureActionListener either hands the face
 * image to the host for a server verdict or reports result directly. generateXMPData turns face
 * crops into encrypted, metadata-tagged portraits inside that same result.
 */
package com.fenvabex.mfl.face

import lifecycle.ClientActivityStateListener
import execution.ExecutionCommand
import util.DeviceCapabilities
import util.HashUtil
import util.ImageMetadataHelper
import logging.Logger
import metadata.StreamCopier
import liveness2.LicenseCallback
import liveness2.LivenessSdk
import xmp.XmpTemplateSource
import facecrop.FaceCrop
import crypto.SignedPayloadCipher
import resources.LicenseRawResource
import app.util.FileUtils
import attempts.AttemptsSettings
import core.AppContext
import errors.FailureResult
import app.error.InternalRuntimeException

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.ThumbnailUtils
import android.os.Build
import android.provider.Settings
import android.util.Base64

import androidx.annotation.ColorInt
import androidx.annotation.Keep

import com.fenvabex.mfl.face.bestface.Portrait
import com.fenvabex.mfl.face.command.ExecutionFeedback
import com.fenvabex.mfl.face.liveness.Liveness
import com.fenvabex.mfl.face.model.EFRSDKConfigurationData
import com.fenvabex.mfl.face.model.Feedback
import com.fenvabex.mfl.face.model.FeedbackMessage
import com.fenvabex.mfl.face.model.FeedbackMessageDescriptor
import com.fenvabex.mfl.face.model.LivenessConfiguration
import com.fenvabex.mfl.face.model.ProcessStatus
import com.fenvabex.mfl.face.model.SecretKey
import com.fenvabex.mfl.face.purelive.FaceCaptureActionListener
import com.google.gson.Gson
import com.calnevia.live.security.model.LicensePayload
import com.calnevia.live.security.model.LicenseSource

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

@Keep
class SDK private constructor() {


    /**
     * Set only through setMflView; startProcess dereferences it with !!, so setMflView must come
     * before startProcess.
     */
    private var mflView: MFLView? = null

    /**
     * Stays null until the license success callback runs setVersion; generateXMPData reads it with
     * !!, so it needs a completed initialization.
     */
    private var sdkVersion: Version? = null

    /**
     * Set to true only on the UI thread in the license success callback, and never set back to
     * false in this class.
     */
    private var isInitialized: Boolean = false

    @Keep
    fun interface InitializationHandler {

        /**
         * Gets INCOMPATIBLE_HARDWARE, INVALID_CONFIGURATION, INVALID_LICENSE or OK, depending on
         * which step of initialize stops or finishes.
         */
        fun onInitialisationCompleted(code: FeedbackMessage?)
    }

    @Keep
    fun interface CompletionHandler {

        /**
         * Receives the shared result instance that this SDK keeps reusing, so its fields show the
         * state at the time of the call.
         */
        fun onCompleted(result: Result?)
    }

    @Keep
    fun interface FeedbackHandler {

        fun onFeedback(feedback: Feedback?)
    }

    /**
     * Has no members; the single instance below is only handed to executionFeedback in init.
     */
    interface InternalCallback

    /**
     * Stored by startProcess; each listener path that calls it also sets it to null, so a later
     * end event does not report the same run twice.
     */
    @JvmField
    var completionHandler: CompletionHandler? = null

    /**
     * Only startProcess assigns it, and startProcess rejects null.
     */
    var feedbackHandler: FeedbackHandler? = null
        private set

    /**
     * Assigned only after the configuration verifies in initialize; generateXMPData writes its
     * code, expiry and Base64 value into a TemporaryKey block and uses its code for the image
     * trailer.
     */
    @get:JvmName("getHmacSecretKey")
    var hmacSecretKey: SecretKey? = null
        private set

    /**
     * finish fills it with one crop built from the passed face; resetSDKState clears it at the
     * start of each process.
     */
    @JvmField
    var faceCropList: ArrayList<FaceCrop>? = null

    /**
     * The Activity given to initialize, kept by the singleton; it supplies the private
     * directories, the package name and ANDROID_ID.
     */
    @JvmField
    var context: Activity? = null

    /**
     * finish sets it to the absolute path of face_1.jpg in the private faceDir; generateXMPData
     * uses only its file name, and resetSDKState sets it back to null.
     */
    @JvmField
    var faceImageFilePath: String? = null
    @JvmField
    var enableDebug: Boolean = false
    @JvmField
    var frameShape: FrameStyle = FrameStyle.OVAL
    /**
     * Parsed once, when the singleton is created; callers may overwrite it with any ColorInt.
     */
    @JvmField
    @ColorInt
    var frameColorNeutralFeedbackMessage = Color.parseColor("#4CAF50")
    @JvmField
    @ColorInt
    var frameColorWarningFeedbackMessage = Color.parseColor("#F44336")
    @JvmField
    var frameStrokeWidth: Float = 3.0F
    @JvmField
    var frameCornerRadius: Float = 6.0F
    @JvmField
    var hintVerticalPosition: Int = 30



    /**
     * generateXMPData lists the codes of its processingLivenessChecks in the metadata Checks
     * array.
     */
    @JvmField
    val liveness = Liveness()
    @JvmField
    val result = Result()
    /**
     * Holds what crosses method boundaries: the public key and liveness configuration from
     * verifyConfiguration, the image hash from finish, and the license storage used by initialize.
     */
    @JvmField
    val executionCommand = ExecutionCommand()
    @JvmField
    var executionFeedback = ExecutionFeedback(executionCommand)
    /**
     * Registered on the Application by initialize; stopProcess reads the activity it tracks.
     */
    private val clientActivityStateListener = ClientActivityStateListener()

    companion object {

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var _instance: SDK? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): SDK {

            if (_instance == null) {
                synchronized(SDK::class.java) {
                    if (_instance == null) {
                        _instance = SDK()
                        Logger.info("Pure Live SDK instance created.")
                    }
                }
            }

            return _instance!!
        }
    }

    /**
     * stopProcess calls this listener's cancel path when the capture screen is not in front.
     */
    val faceCaptureActionListener: FaceCaptureActionListener = DefaultFaceCaptureActionListener()

    /**
     * Ends the capture. finish hands a passed face to the host for the server
     * (ExecutionFeedbackHandler) and waits for its verdict (ExecutionFeedback.execute); without a
     * passed face the result goes to the host as it is. finishWithError ends as a failure.
     */
    inner class DefaultFaceCaptureActionListener : FaceCaptureActionListener {

        // The face counts only when status is PASSED and the first entry of faceImgList has an
        // image; an empty list yields a null image and goes down the direct-report path.
        fun finish() {
            val image = result.bestFaceResult.faceImgList?.firstOrNull()?.image
            if (result.bestFaceResult.status != ProcessStatus.PASSED || image == null) {
                completionHandler?.onCompleted(result)
                completionHandler = null
                return
            }
            // The one crop carries the raw image and lastWarningMessage as its feedback messages.
            faceCropList = arrayListOf(FaceCrop().apply {
                this.image = image
                feedbackMessages = result.lastWarningMessage
            })
            // Only the path is computed here; nothing is written to it in this method.
            faceImageFilePath = File(ContextWrapper(context).getDir("faceDir", Context.MODE_PRIVATE), "face_1.jpg").absolutePath
            // This hash covers the raw capture bytes, whereas the portrait hash in generateXMPData
            // covers the bytes after metadata and trailer are added.
            executionCommand.imageHash = Base64.encodeToString(HashUtil.hash(image), Base64.NO_WRAP)
            // The host handler is optional; the wait timer below is started even when no handler
            // is set.
            executionFeedback.getExecutionFeedbackHandler()?.onExecutionFeedback(Base64.encodeToString(image, Base64.NO_WRAP))
            executionFeedback.startFeedbackWaitTimer()
        }

        fun finishWithError() = onFaceCaptureFailed()

        // Clears portraits and sets the status and warning to stopped before delivery, so the host
        // sees a STOPPED result with ACTION_STOPPED as its only message.
        override fun onFaceCaptureCancelled() {
            Logger.info("faceCaptureActionListener-> onFaceCaptureCancelled().")
            deletePureliveMedia()
            SDK.getInstance().result.bestFaceResult.portraits.clear()
            SDK.getInstance().result.lastWarningMessage = arrayOf(FeedbackMessage.ACTION_STOPPED)
            SDK.getInstance().result.bestFaceResult.status = ProcessStatus.STOPPED
            if (SDK.getInstance().completionHandler != null) {
                SDK.getInstance().completionHandler!!.onCompleted(SDK.getInstance().result)
            } else {
                Logger.info("FaceCaptureActionListener-> onFaceCaptureCancelled(): completionHandler is null!")
            }
            SDK.getInstance().completionHandler = null
        }

        // Unlike cancel, it leaves result unchanged, so the host receives whatever status and
        // messages the capture recorded.
        override fun onFaceCaptureFailed() {
            Logger.info("faceCaptureActionListener-> onFaceCaptureFailed().")
            deletePureliveMedia()
           if (SDK.getInstance().completionHandler != null) {
                SDK.getInstance().completionHandler!!.onCompleted(SDK.getInstance().result)
               SDK.getInstance().completionHandler = null
            } else {
                Logger.info("faceCaptureActionListener-> onFaceCaptureFailed(): completionHandler is null!")
            }

        }
    }

    @JvmField
    val executionInternalCallback: InternalCallback = object : InternalCallback {
    }

    init {
        executionFeedback.setExecutionInternalCallback(executionInternalCallback)
    }

    /**
     * The first step runs against the core app context, and any exception it throws is only
     * logged, so the local deletion still runs. Each entry in the private pl_media directory is
     * then deleted, and each result is only logged. Nothing is deleted when context is null.
     */
    fun deletePureliveMedia() {
        try {
            FileUtils.checkVideoDirectory(AppContext.getContext())
        } catch (e: Exception) {
            Logger.error("deletePureliveMedia()-> pure live CORE is not initialized.")
        }
        context?.let {
            val contextWrapper = ContextWrapper(it)
            val directory = contextWrapper.getDir("pl_media", Context.MODE_PRIVATE)
            directory.list()!!.map {
                val file = File(directory, it)
                var isDeleted = file.delete()
                Logger.info("deletePureliveMedia()-> media delete status, is deleted:$isDeleted")
            }
        }
    }

    /**
     * For each crop, this builds a JSON-like metadata block wrapped in XMP, copies
     * faceDir/face_1.jpg to face_2.jpg with that block, reads face_2.jpg back, appends a trailer,
     * and then hashes, encrypts and thumbnails the bytes into a Portrait added to result. It needs
     * context, faceImageFilePath and the version to be set, and at least one lastWarningMessage
     * entry.
     */
    fun generateXMPData(faceCaptureResultNonNullable: ArrayList<FaceCrop>, requestId: String?, tsKey: String?) {
        Logger.info("generateXMPData-> Generating meta data and hash for image(s).")

        val imageMetadataHelper = ImageMetadataHelper.getInstance()
        // Holds just the file name, so MediaID comes out as ["face_1.jpg"].
        var listOfFilePaths = ArrayList<String>()
        listOfFilePaths.add(File(faceImageFilePath).name)
        // Build the XMP metadata for each face crop
        for (faceCrop in faceCaptureResultNonNullable) {
            // Configure portrait
            var portrait = Portrait()
            portrait.feedbackMessage = faceCrop.feedbackMessages

            val context = this.context!!
            // Both calls get the same crop bytes, under the names face_1 and face_2; the copy step
            // below reads face_1.jpg from faceDir.
            imageMetadataHelper.embed(faceCrop.image, "face_1", context)
            imageMetadataHelper.embed(faceCrop.image, "face_2", context)
            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            val packageName = context.packageName
            var header = "<x:xmpmeta xmlns:x=\"adobe:ns:meta/\">"
            var nameSpace = StringBuilder().append(header).append("<EFR>")
            nameSpace.append("{\"Device\" :")
            nameSpace.append("\"")

            var manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            // The check ignores case, so manufacturer Maker with model Maker M2 gives "Maker M2",
            // while model M2 gives "Maker M2" too.
            val deviceName = if (model.lowercase(Locale.getDefault()).startsWith(manufacturer.lowercase(Locale.getDefault()))) {
                model
            } else {
                "$manufacturer $model"
            }

            nameSpace.append(deviceName)
            nameSpace.append("\"")
            nameSpace.append(",\"FeedbackMessage\" : [")
            // Each message is written as {"Code" :value} followed by a comma; the setLength below
            // drops the comma after the last one.
            for (feedbackMessage in faceCrop.feedbackMessages) {
                nameSpace.append("{\"Code\" :")
                nameSpace.append(feedbackMessage.value)
                nameSpace.append("},")
            }
            nameSpace.setLength(nameSpace.length - 1)
            nameSpace.append("]")

            // The time is local and formatted in two parts split on the space: the first becomes
            // CreatedDate (yyyyMMdd) and the second CreatedTime (HHmmss).
            val dateFormat =
                SimpleDateFormat("yyyyMMdd HHmmss", Locale.getDefault()).format(Calendar.getInstance().time).split(
                    " "
                )
            nameSpace.append(", \"CreatedDate\" :")
            nameSpace.append("\"")
            nameSpace.append(dateFormat[0])
            nameSpace.append("\"")

            nameSpace.append(", \"CreatedTime\" :")
            nameSpace.append("\"")
            nameSpace.append(dateFormat[1])
            nameSpace.append("\"")

            // Eye coordinates are written as quoted strings, under LeftEye and RightEye inside
            // Landmarks.
            nameSpace.append(",\"Landmarks\" : { \"LeftEye\" : { \"X\" :")
            nameSpace.append("\"")
            nameSpace.append(faceCrop.leftEye.x)
            nameSpace.append("\"")
            nameSpace.append(",\"Y\" :")
            nameSpace.append("\"")
            nameSpace.append(faceCrop.leftEye.y)
            nameSpace.append("\"}")

            nameSpace.append(",\"RightEye\" : { \"X\" :")
            nameSpace.append("\"")
            nameSpace.append(faceCrop.rightEye.x)
            nameSpace.append("\"")
            nameSpace.append(",\"Y\" :")
            nameSpace.append("\"")
            nameSpace.append(faceCrop.rightEye.y)
            nameSpace.append("\"}}")

            nameSpace.append(",\"Checks\" :[")
            for (check in SDK.getInstance().liveness.processingLivenessChecks) {
                nameSpace.append("\"")
                nameSpace.append(check.code.name)
                nameSpace.append("\",")
            }
            nameSpace.setLength(nameSpace.length - 1)
            nameSpace.append("]")

            nameSpace.append(",\"OverallStatus\" :")
            nameSpace.append("\"")
            // Reads element 0, so lastWarningMessage must have at least one entry here.
            nameSpace.append(SDK.getInstance().result.lastWarningMessage[0])
            nameSpace.append("\"")


            nameSpace.append(",\"MediaID\" :[")
            for (media in listOfFilePaths) {
                nameSpace.append("\"")
                nameSpace.append(media)
                nameSpace.append("\",")
            }
            nameSpace.setLength(nameSpace.length - 1)
            nameSpace.append("]")

            nameSpace.append(",\"RequestID\" :")
            nameSpace.append("\"")
            // A null requestId is written as the text null, while a null tsKey below becomes an
            // empty string.
            nameSpace.append(requestId)
            nameSpace.append("\"")

            nameSpace.append(",\"tsKey\" :")
            nameSpace.append("\"")
            nameSpace.append(tsKey ?: "")
            nameSpace.append("\"")

            // Opens the deviceInfo object; the closing brace is the append after the optional
            // TemporaryKey block.
            nameSpace.append(",\"deviceInfo\" : { \"BundleId\" :")
            nameSpace.append("\"")
            nameSpace.append(packageName)
            nameSpace.append("\"")

            nameSpace.append(",\"DeviceType\" :")
            nameSpace.append("\"")
            nameSpace.append("Android")
            nameSpace.append("\"")

            nameSpace.append(",\"Expiry\" :")
            nameSpace.append("\"")
            // This is the locale-formatted expiry date built by setVersion; it is null when no
            // license payload was given.
            nameSpace.append(SDK.getInstance().getVersion()!!.expiryDate)
            nameSpace.append("\"")

            nameSpace.append(",\"OSVersion\" :")
            nameSpace.append("\"")
            nameSpace.append(Build.VERSION.SDK_INT.toString())
            nameSpace.append("\"")

            nameSpace.append(",\"timeStamp\" :")
            nameSpace.append("\"")
            nameSpace.append(System.currentTimeMillis().toString())
            nameSpace.append("\"")

            nameSpace.append(",\"DeviceID\" :")
            nameSpace.append("\"")
            nameSpace.append(androidId)
            nameSpace.append("\"")


            // The TemporaryKey object appears only when a secret key was stored during initialize.
            val key = SDK.getInstance().hmacSecretKey
            if (key != null) {
                nameSpace.append(",\"TemporaryKey\" : { \"code\" :")
                nameSpace.append("\"")
                nameSpace.append(key.code.toString())
                nameSpace.append("\"")

                nameSpace.append(",\"expiry\" :")
                nameSpace.append("\"")
                nameSpace.append(key.expiryDateTime.toString())
                nameSpace.append("\"")

                nameSpace.append(",\"value\" :")
                nameSpace.append("\"")
                nameSpace.append(String(Base64.encode(key.value, Base64.NO_WRAP)))
                nameSpace.append("\"}")
            }
            nameSpace.append("}")

            nameSpace.append(",\"DistanceFromPhone\" :")
            nameSpace.append("\"")
            // toInt truncates toward zero, so a distance of 34.9 is written as "34".
            nameSpace.append(faceCrop.distance.toInt())
            nameSpace.append("\"")

            nameSpace.append(",\"Sharpness\" :")
            nameSpace.append("\"")
            nameSpace.append(-1)
            nameSpace.append("\"")

            nameSpace.append(",\"Tool\" :")
            // Each version part is converted with toInt, so the text reads as major.minor.patch.
            val version = SDK.getInstance().getVersion()
            val versionText = StringBuilder()
                .append(version!!.major.toInt())
                .append(".")
                .append(version.minor.toInt())
                .append(".")
                .append(version.patch.toInt())
                .toString()
            nameSpace.append("\"EFR MobileSDK ").append(versionText).append("\" }")

            nameSpace.append("</EFR>")

            var footer = "</x:xmpmeta>"

            nameSpace.append(footer)

            val xmlString = nameSpace.toString()

            // Save the image with xmp data embedded!
            val directory = ContextWrapper(context).getDir("faceDir", Context.MODE_PRIVATE)
            val faceFile1 = File(directory, "face_1.jpg")
            val destFile = File(directory, "face_2.jpg")
            try {
                FileInputStream(faceFile1).use { faceFileIn ->
                    FileOutputStream(destFile).use { faceFileOut ->
                        val customSource = XmpTemplateSource(xmpData = xmlString)
                        StreamCopier.copy(faceFileIn, faceFileOut, customSource)
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // The finally block still deletes face_1.jpg before continue skips this crop, so a
                // failed copy adds no portrait.
                continue
            } finally {
                val isDeleted = faceFile1.delete()

                Logger.info("INFO-> best face input temp image deleted, is deleted: $isDeleted")
            }

            var fis: FileInputStream? = null

            try {
                fis = FileInputStream(destFile)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                // A missing face_2.jpg also skips the crop without adding a portrait.
                continue
            }
            val baos = ByteArrayOutputStream()
            // Reads in 1024-byte chunks until read returns -1; after a read error, only the bytes
            // read so far are kept.
            var b = ByteArray(1024)
            var bytesRead = 0
            try {
                while (fis!!.read(b).also { bytesRead = it } != -1) {
                    baos.write(b, 0, bytesRead)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try { fis?.close() } catch (e: IOException) { e.printStackTrace() }
                // Deleting face_2.jpg here leaves neither temporary image file on disk after each
                // crop.
                val isDeleted = destFile.delete()
                Logger.info("INFO-> best face image deleted after xmp generation, is deleted: $isDeleted")
            }

            // Uses 0 as the trailer code when no secret key was stored.
            val code: Long = SDK.getInstance().hmacSecretKey?.code ?: 0
            var bytes = baos.toByteArray()
            val dataBaos = ByteArrayOutputStream()
            try {
                val trailer = ImageMetadataHelper.buildTrailer(code)
                dataBaos.write(bytes)
                dataBaos.write(trailer)
            } catch (exception: IOException) {
                exception.printStackTrace()
            }

            bytes = dataBaos.toByteArray()

            // Hashes the final bytes, which include both the embedded metadata and the trailer.
            portrait.imageHash = Base64.encodeToString(HashUtil.hash(bytes), Base64.NO_WRAP)
            var encodedData = Base64.encodeToString(bytes, Base64.NO_WRAP)
            Logger.info("ExecutionCommand.encryptFaceImage() invoked.")
            // Encrypts the Base64 text with the public key that verifyConfiguration stored.
            portrait.image = SignedPayloadCipher.encrypt(encodedData, executionCommand.publicKey)

            // Create thumbnail data for portrait and add into portraits
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            // extractThumbnail scales and center-crops the image to 91 by 130 pixels, which is
            // then JPEG-encoded at quality 100.
            val thumbnail = ThumbnailUtils.extractThumbnail(bitmap, 91, 130)
            val thumbnailBaos = ByteArrayOutputStream()
            thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, thumbnailBaos)
            portrait.thumbnail = Base64.encodeToString(thumbnailBaos.toByteArray(), Base64.NO_WRAP)
            // Add portrait to Result
            SDK.getInstance().result.bestFaceResult.portraits.add(portrait)
        }
    }

    /**
     * Uses the bundled raw license when the path is null or empty, which is what initialize passes
     * when the configuration has no license. Both callbacks switch to the UI thread. An
     * InternalRuntimeException thrown at once reports INVALID_LICENSE on the calling thread; other
     * exceptions are not caught here.
     */
    private fun initialPureLiveSDK(activity: Activity, absolutePath: String?, handler: InitializationHandler) {

        Logger.info("initialPureLiveSDK() invoked.")


        try {
            val licenses: MutableList<LicenseSource> = mutableListOf()
            if (absolutePath.isNullOrEmpty()) {
                Logger.info("initialLivenessSDK()-> file path is invalid, loading license from RAW folder.")
                licenses.add(
                    LicenseSource.RawResource(
                        resId = LicenseRawResource.resId
                    )
                )
            } else {
                Logger.info("initialLivenessSDK()-> loaded pure live license file from local storage.")
                licenses.add(LicenseSource.FilePath(absolutePath))
            }
            LivenessSdk.initialize(activity, licenses, object : LicenseCallback<LicensePayload> {
                override fun onError(connectException: FailureResult) {
                    activity.runOnUiThread {
                        Logger.info("initialLivenessSDK()-> ERROR : ${connectException?.message}")
                        handler.onInitialisationCompleted(FeedbackMessage.INVALID_LICENSE)
                    }
                }

                override fun onSuccess(licensePayload: LicensePayload) {
                    activity.runOnUiThread {
                        Logger.info("initialLivenessSDK()-> SUCCESS.")
                        setVersion(licensePayload)
                        // Both attempt counts are set to 1 before isInitialized becomes true and
                        // OK is reported.
                        val attemptSetting = AttemptsSettings(
                            singleCount = 1,
                            commonCount = 1
                        )
                        LivenessSdk.getConfig().attemptSettings = attemptSetting
                        isInitialized = true
                        handler.onInitialisationCompleted(FeedbackMessage.OK)
                    }
                }
            })
        } catch (e: InternalRuntimeException) {
            Logger.info("initialLivenessSDK()-> EXCEPTION : ${e.message}")
            e.printStackTrace()
            handler.onInitialisationCompleted(FeedbackMessage.INVALID_LICENSE)
        }
    }

    /**
     * Called by startProcess before each capture; it leaves the handlers, the secret key and
     * isInitialized as they are.
     */
    private fun resetSDKState() {
        Logger.info("resetSDKState() invoked.")

        this.result.resetValues()
        this.faceCropList?.clear()
        this.faceImageFilePath = null
    }

    /**
     * The version string is fixed. expires is treated as seconds and multiplied by 1000 into
     * milliseconds for Date, then formatted with the default locale's date style.
     */
    private fun setVersion(payload: LicensePayload?) {
        if (payload == null) {
            sdkVersion = Version(
                "4.1.14",
                null
            )
            return
        }
        val expiryDateString = DateFormat.getDateInstance().format(
            Date((payload.expires!!.toFloat() * 1000.0f).toLong())
        )

        sdkVersion = Version(
            "4.1.14",
            expiryDateString
        )
    }

    fun getVersion(): Version? {
        return sdkVersion
    }

    /**
     * Returns the descriptor table from FeedbackMessageDescriptor without changing it.
     */
    fun getAvailableFeedbackMessages(): Array<FeedbackMessageDescriptor> {
        return FeedbackMessageDescriptor.getFeedbackMessageDescriptor()
    }

    /**
     * The input must split on '.' into at least five parts, in the order shown in the comment
     * below; any parts after the fifth are ignored. The public key is stored before the signature
     * is checked, so it replaces the previous key even when verification fails. Exceptions from
     * decryptAes are not caught here and reach the caller of initialize.
     */
    private fun verifyConfiguration(configurationData: String, activity: Activity): FeedbackMessage {
        // (encryptedConfiguration, iv, encryptedKey, signature, publicKey)
        Logger.info("ExecutionCommand.verifyConfiguration() invoked.")
        val regex = Pattern.compile("\\.")
        val elements = regex.split(configurationData)
        if (elements.size < 5) {
            Logger.info(
                "verifyConfiguration-> invalid configuration, config size is ${elements.size}"
            )
            return FeedbackMessage.INVALID_CONFIGURATION
        }

        val encryptedConfiguration = elements[0]
        val iv = elements[1]
        val encryptedKey = elements[2]
        val signature = elements[3]
        // The fifth part is a Base64 PEM block; the header, footer and line separators are
        // removed, leaving only the key body.
        val publicKey = String(Base64.decode(elements[4], Base64.DEFAULT))
            .replace("-----BEGIN PUBLIC KEY-----", "").replace("${System.lineSeparator()}", "")
            .replace("-----END PUBLIC KEY-----", "")

        executionCommand.publicKey = publicKey

        val decryptedConfiguration = SignedPayloadCipher.decryptAes(encryptedConfiguration, encryptedKey, iv)
        val decryptedConfigurationByteArray = decryptedConfiguration.toByteArray()
        // The signature is checked against this Base64 text of the decrypted configuration, not
        // against the raw JSON.
        val decryptedConfigurationBase64 =
            Base64.encode(decryptedConfigurationByteArray, Base64.DEFAULT)
        val base64DecryptedConfigurationData = String(decryptedConfigurationBase64)

        try {
            val isSignatureVerified = SignedPayloadCipher.verify(
                base64DecryptedConfigurationData, signature, executionCommand.publicKey
            )
            Logger.info("verifyConfiguration-> signature verification status $isSignatureVerified")
            if (!isSignatureVerified) {
                return FeedbackMessage.INVALID_CONFIGURATION
            }
        } catch (e: Exception) {
            Logger.error("verifyConfiguration-> exception thrown ${e.message}")
            return FeedbackMessage.INVALID_CONFIGURATION
        }


        // Removes escaped newline pairs and then every backslash, and unquotes embedded objects:
        // {"a":"{\"b\":1}"} becomes {"a":{"b":1}}.
        val modifiedJsonString = decryptedConfiguration.replace("\\n", "")
            .replace("\\r", "")
            .replace("\\", "")
            .replace("\"{", "{")
            .replace("}\"", "}");
        val configuartionObject =
            Gson().fromJson<LivenessConfiguration>(modifiedJsonString, LivenessConfiguration::class.java)

        // Stored even when the bundle check below fails.
        executionCommand.livenessConfiguration = configuartionObject
        val bundleIds = configuartionObject!!.configuartion?.bundleIds

        // OK only when bundleIds contains activity.packageName exactly; a null list or no match
        // gives INVALID_CONFIGURATION.
        return if (bundleIds != null && bundleIds.any { it == activity.packageName }) {
            Logger.info("verifyConfiguration-> valid bundle id IS available.")
            FeedbackMessage.OK
        } else {
            Logger.info("getConfiguration-> valid bundle id NOT available.")
            FeedbackMessage.INVALID_CONFIGURATION
        }

    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    /**
     * Steps run in a fixed order: store context, front camera check, configuration check, secret
     * key, lifecycle listener, license file, and then engine start. context is set before data is
     * checked, so it changes even when a later step throws or fails.
     */
    fun initialize(activity: Activity?, data: EFRSDKConfigurationData?, handler: InitializationHandler) {
        Logger.info("SDK.initialize() invoked from client application.")

        if (activity == null) throw IllegalArgumentException("SDK initialize called with null activity context.")
        context = activity

        if (data == null) throw IllegalArgumentException("SDK initialize called with null configuration data.")


        if (!DeviceCapabilities.hasFrontCamera()) {
            Logger.info("initialize()-> This device doesn't have front camera.")
            handler.onInitialisationCompleted(FeedbackMessage.INCOMPATIBLE_HARDWARE)
            return
        }

        var message = verifyConfiguration(data.configuration.data, activity)
        if (message != FeedbackMessage.OK) {
            handler.onInitialisationCompleted(message)
        } else {
            hmacSecretKey = data.secretKey
            // Unregistering first keeps the listener registered only once when initialize is
            // called more than once.
            activity.application.unregisterActivityLifecycleCallbacks(clientActivityStateListener)
            activity.application.registerActivityLifecycleCallbacks(clientActivityStateListener)

            Logger.info(
                "ExecutionCommand.verifyLicense() invoked."
            )

            // Check for empty or null license file from configuration
            var licenseFilePath: String? = null
            val livenessConfiguration = executionCommand.livenessConfiguration
            val license = livenessConfiguration?.license
            // The license JSON is written when the file is absent or when the stored update marker
            // is not current; either save needs licenseUpdatedOn to be non-null.
            if (livenessConfiguration != null && license != null) {
                val licenseUpdatedOn = livenessConfiguration.configuartion.licenseUpdatedOn
                val data = Gson().toJson(license)
                val licenseStorage = executionCommand.licenseStorage
                val licenseFile = File(licenseStorage.getLicenseDirectory(activity), "forensics.license")
                if (File(licenseStorage.getLicenseDirectory(activity), "forensics.license").exists()) {
                    Logger.info("validatePureLiveLicenseFile-> license file already exist in local file storage.")
                    if (!licenseStorage.isUpToDate(activity, licenseUpdatedOn)) {
                        Logger.info("validatePureLiveLicenseFile-> saving new license data to file system.")
                        licenseStorage.saveLicense(activity, data)
                        licenseStorage.saveUpdatedOn(activity, licenseUpdatedOn!!)
                    }
                } else {
                    Logger.info("validatePureLiveLicenseFile-> license file is not SAVED yet, need to be CREATED.")
                    licenseStorage.saveLicense(activity, data)
                    licenseStorage.saveUpdatedOn(activity, licenseUpdatedOn!!)
                }
                // The path is passed on even when no write was needed, pointing at the existing
                // forensics.license.
                licenseFilePath = licenseFile.absolutePath

            } else {
                Logger.info("ExecutionCommand.verifyLicense() -> livenessConfiguration or license is NULL.")
                Logger.info("verifyLicense-> null license object from configuration object.")
            }

            // Initialize PureLive SDK
            initialPureLiveSDK(activity, licenseFilePath, handler)
        }
    }


    /**
     * Returns true only when the engine config can be read without a RuntimeException and the
     * success callback has set isInitialized.
     */
    fun isSDKInitialized(): Boolean {
        try {
            val config = LivenessSdk.getConfig().customization
        } catch (exception: RuntimeException) {
            Logger.info("isSDKInitialized-> pure live CORE is not initialized.")
            return false
        }
        Logger.info("isSDKInitialized-> SDK initialization state=$isInitialized")
        return isInitialized
    }

    /**
     * Only the language code is passed on, so Locale("fr", "CA") sets "fr"; a null locale leaves
     * the current setting unchanged.
     */
    fun setLanguage(locale: Locale?, appLocales: List<Locale>) {
        locale?.let {
            LivenessSdk.getConfig().currentLocale = locale.language
        }
    }

    /**
     * Throws for null, so mflView keeps its previous value in that case.
     */
    fun setMflView(view: MFLView?) {
        if (view == null) {
            throw IllegalArgumentException("MFLView should not be null.")
        }
        Logger.info("setMflView() invoked with id= ${view.id}")

        mflView = view
    }

    /**
     * Throws IllegalStateException when initialization has not completed. Both handlers are
     * assigned before their null checks; after that the shared state is reset and the capture is
     * started on mflView.
     */
    fun startProcess(completionHandler: CompletionHandler?, feedbackHandler: FeedbackHandler?) {
        Logger.info("startProcess() invoked, initialisation state is=$isInitialized")
        if (!isInitialized) {
            throw IllegalStateException("SDK is not initialized.")
        }

        this.completionHandler = completionHandler
        this.feedbackHandler = feedbackHandler

        if (this.completionHandler == null) throw IllegalStateException("CompletionHandler cannot not be null.")
        if (this.feedbackHandler == null) throw IllegalStateException("FeedbackHandler cannot not be null.")

        resetSDKState()
        mflView!!.startLivenessActivity()
    }

    /**
     * When the tracked activity is the liveness screen, it is finished and this method does not
     * call the cancel path. Otherwise onFaceCaptureCancelled runs at once and reports STOPPED.
     */
    fun stopProcess() {
        Logger.info("stopProcess() invoked.")
        val currentActivity = clientActivityStateListener.activity
        if (currentActivity != null && currentActivity.localClassName == "com.calnevia.live.screens.LivenessActivity") {
            Logger.info("stopProcess-> pure live camera activity destroyed.")
            currentActivity.finish()
        } else {
            Logger.info("stopProcess-> pure live camera activity not active, closing SDK.")
            faceCaptureActionListener.onFaceCaptureCancelled()
        }
    }

}
