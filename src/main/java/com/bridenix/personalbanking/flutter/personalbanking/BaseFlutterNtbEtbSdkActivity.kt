/*
 * An abstract base activity that hosts a Flutter engine and connects it to app session, settings,
 * theme, device data and a document channel. Subclasses must implement getBaseSdkId,
 * onFlutterEngineInitialized and setBaseMethodCallHandler. No Kotlin code here calls them, so any
 * call comes from the external methods or the superclass. Engine creation, channel setup,
 * lifecycle handling, the login-timeout bottom sheet and all field accessors are implemented by
 * the "csnogznemu" native library. The instance fields hold the state those calls share: the
 * engine, three method channels, a pending channel result, the locale tag and the resumed flag.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import android.content.Context
import android.os.Bundle
import android.view.View
import com.bridenix.personalbanking.common.widgets.v2.LoginTimeoutFlutterBottomSheet
import com.bridenix.personalbanking.efr.ocr.DocumentChannel
import com.bridenix.personalbanking.models.AppSession
import com.bridenix.personalbanking.models.Setting
import csnogznemu.Loader
import io.flutter.embedding.android.e_2
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import la.b_2

abstract class BaseFlutterNtbEtbSdkActivity : e_2() {

    private var documentChannel: DocumentChannel? = null
    /**
     * These four lateinit keys are read through the protected getters below, and reading one
     * before native code assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var SETTING: String
    private lateinit var API_KEY: String
    private lateinit var APP_SESSION: String
    private lateinit var APP_THEME: String
    /**
     * This stays null until a sheet is created. It is exposed with isResumed and
     * showLoginTimeoutBottomSheet through the companion's static functions, which take the
     * activity as a parameter.
     */
    private var loginTimeoutBottomSheet: LoginTimeoutFlutterBottomSheet? = null
    private var disposableForIdleTimer: b_2? = null
    private var disposableForBusEvent: b_2? = null
    private var localeLanguageTag: String? = null
    /**
     * This starts false and is reachable from outside the class only through the static isResumed
     * accessor.
     */
    private var isResumed: Boolean = false
    private var flutterEngineObj: FlutterEngine? = null
    /**
     * Holding on to the Result lets a Flutter call be answered after the handler has returned. A
     * Flutter Result is meant to receive exactly one reply.
     */
    private var channelResult: MethodChannel.Result? = null
    private var methodChannel: MethodChannel? = null
    private var mobileOnlyPlatformChannel: MethodChannel? = null
    /**
     * There are three separate channels, so calls from Flutter can arrive on a general channel, a
     * mobile-only channel or a flutter channel, each with its own name constant in the companion.
     */
    private var flutterMethodChannel: MethodChannel? = null

    // Initial field values are supplied by the native library.
    init {
        // The nullable fields and isResumed are first set by their declarations above, then
        // overwritten here with whatever the native array supplies.
        `$csnogznemu$E5a87af30`(this, `$csnogznemu$B5a87af30`())
    }

    companion object {
        /**
         * These channel names and theme keys have no Kotlin value, so every one depends on native
         * assignment before a channel is registered or a theme is compared.
         */
        private lateinit var FLUTTER_CHANNEL: String
        private lateinit var CHANNEL_NAME: String
        private lateinit var APP_D_FLUTTER_CHANNEL_METHOD: String
        private lateinit var THEME_ELITE: String
        private lateinit var THEME_CLASSIC: String
        private lateinit var THEME_ELITE_WORLD: String
        private lateinit var THEME_ISLAMIC: String
        private lateinit var THEME_PRIVATE_BANKING: String
        private lateinit var KEY_APP_D_DATA: String
        private lateinit var UPDATE_ACCESS_TIMER: String
        private lateinit var MOBILE_ONLY_PLATFORM_CHANNEL: String
        private lateinit var OCR_CHANNEL_ID: String

        // Registers the native implementations of this class's external methods.
        init {
            // This runs during class initialisation, before any instance init block, so the
            // externals used there are already registered.
            System.loadLibrary("csnogznemu")
            Loader.l(-268817072)
            `$csnogznemu$COI`()
        }

        @JvmStatic
        private external fun `$csnogznemu$B5a87af30`(): Array<Any?>

        @JvmStatic
        private external fun `$csnogznemu$COI`()

        @JvmStatic
        private external fun `$csnogznemu$E5a87af30`(instance: Any?, values: Any?)

        /**
         * These static functions take the activity explicitly, giving callers outside the class a
         * way to read the private sheet and resumed state and to trigger the private
         * showLoginTimeoutBottomSheet.
         */
        @JvmStatic
        external fun `access$getLoginTimeoutBottomSheet$p`(
            activity: BaseFlutterNtbEtbSdkActivity
        ): LoginTimeoutFlutterBottomSheet?

        @JvmStatic
        external fun `access$isResumed$p`(activity: BaseFlutterNtbEtbSdkActivity): Boolean

        @JvmStatic
        external fun `access$showLoginTimeoutBottomSheet`(activity: BaseFlutterNtbEtbSdkActivity)

        @JvmStatic
        external fun h(activity: BaseFlutterNtbEtbSdkActivity, call: MethodCall, result: MethodChannel.Result)

        @JvmStatic
        external fun i(activity: BaseFlutterNtbEtbSdkActivity)

        @JvmStatic
        external fun j(activity: BaseFlutterNtbEtbSdkActivity, view: View)

        @JvmStatic
        external fun k(activity: BaseFlutterNtbEtbSdkActivity)

        @JvmStatic
        external fun l(activity: BaseFlutterNtbEtbSdkActivity, view: View)

        @JvmStatic
        external fun m(function: Function1<Any?, Unit>, value: Any?)

        @JvmStatic
        private external fun `onCreate$lambda$0`(function: Function1<Any?, Unit>, value: Any?)

        @JvmStatic
        private external fun `onPause$lambda$3`(activity: BaseFlutterNtbEtbSdkActivity)

        @JvmStatic
        private external fun `onResume$lambda$2`(activity: BaseFlutterNtbEtbSdkActivity)

        @JvmStatic
        private external fun `setMethodChannel$lambda$1`(
            activity: BaseFlutterNtbEtbSdkActivity,
            call: MethodCall,
            result: MethodChannel.Result
        )

        @JvmStatic
        private external fun `showLoginTimeoutBottomSheet$lambda$4`(activity: BaseFlutterNtbEtbSdkActivity, view: View)

        @JvmStatic
        private external fun `showLoginTimeoutBottomSheet$lambda$5`(activity: BaseFlutterNtbEtbSdkActivity, view: View)
    }

    /**
     * Being external, lifecycle methods such as this one decide inside the library whether and
     * when the superclass implementation runs.
     */
    external override fun onCreate(savedInstanceState: Bundle?)

    abstract fun getBaseSdkId(): String

    /**
     * The engine this returns is likely the one kept in flutterEngineObj, but only native code
     * connects the two.
     */
    override external fun provideFlutterEngine(context: Context): FlutterEngine

    abstract fun onFlutterEngineInitialized(flutterEngine: FlutterEngine)

    private external fun setMethodChannel(flutterEngine: FlutterEngine)

    /**
     * Subclasses answer the calls that the base handling passes on. Each call's Result must be
     * replied to once, either here or later through channelResult.
     */
    abstract fun setBaseMethodCallHandler(
        call: MethodCall,
        result: MethodChannel.Result
    )

    /**
     * This is open, so subclasses may change the flag, while the base version is native.
     */
    protected open external fun isUplifted(): Boolean

    override external fun onDestroy()

    private external fun showLoginTimeoutBottomSheet()

    /**
     * The returned Map<String, Any?> matches the type captured by the TypeToken subclass next to
     * this class. Gson needs such a subclass because a plain Map class literal loses its type
     * arguments at runtime.
     */
    external protected fun getAdditionalParametersMapFromJsonString(additionalParams: String): Map<String, Any?>

    external protected fun getDefaultParameter(): Map<String, Any?>

    external override fun onPause()

    external override fun onResume()

    external fun generatePbSessionConfigDataObject(sessionId: String): PbSessionConfigData

    external fun generatePbDeviceConfigDataObject(): PbDeviceConfigData

    /**
     * Both coordinate getters return a nullable Double, so callers must handle null. Only getLong
     * is open to overriding.
     */
    external fun getLat(): Double?

    open external fun getLong(): Double?

    private external fun getAppSession(): AppSession?

    private external fun getSettings(): List<Setting?>?

    external fun getAppTheme(): String

    /**
     * These give subclasses read access to the private lateinit key strings and share the same
     * exception if the key is read before it is assigned.
     */
    protected external fun getAPI_KEY(): String

    protected external fun getAPP_SESSION(): String

    protected external fun getAPP_THEME(): String

    protected external fun getSETTING(): String

    /**
     * These get/set pairs wrap the private fields above, but since they are native, reads and
     * writes go through the library rather than plain field access.
     */
    external fun getChannelResult(): MethodChannel.Result?

    external fun setChannelResult(result: MethodChannel.Result?)

    external fun getDocumentChannel(): DocumentChannel?

    external fun setDocumentChannel(channel: DocumentChannel?)

    external fun getFlutterEngineObj(): FlutterEngine?

    external fun setFlutterEngineObj(engine: FlutterEngine?)

    external fun getFlutterMethodChannel(): MethodChannel?

    external fun setFlutterMethodChannel(channel: MethodChannel?)

    external fun getLocaleLanguageTag(): String?

    external fun setLocaleLanguageTag(tag: String?)

    external fun getMethodChannel(): MethodChannel?

    external fun setMethodChannel(channel: MethodChannel?)

    external fun getMobileOnlyPlatformChannel(): MethodChannel?

    external fun setMobileOnlyPlatformChannel(channel: MethodChannel?)
}
