/*
 * An abstract Flutter activity base: provideFlutterEngine builds an engine from getBaseSdkId,
 * registers generated plugins, runs the subclass hook and then opens the channel named by
 * ZIMPERIUM_FLUTTER_CHANNEL. On that channel, appDDataFromFlutter calls go to AppDynamics
 * tracking; every other call is stored in channelResult and forwarded to setBaseMethodCallHandler.
 * Each pause and resume posts a main-thread task that notifies Dart through methodChannel.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import android.content.Context
import android.os.Handler
import android.os.Looper

import com.bridenix.personalbanking.appdynamics.AppDynamicsHelper
import com.bridenix.personalbanking.common.helpers.FABSharedPref
import com.bridenix.personalbanking.common.helpers.PbLogger
import com.bridenix.personalbanking.efr.ocr.DocumentChannel

import com.google.gson.Gson
import io.flutter.embedding.android.e_2
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant

abstract class ZimperiumBaseSdkActvity : e_2() {
    /**
     * Overwritten on every call routed to setBaseMethodCallHandler, so after each such call it
     * holds that call's Result.
     */
    var channelResult: MethodChannel.Result? = null
    var flutterMethodChannel: MethodChannel? = null
    var zimperiumFlutterMethodChannel: MethodChannel? = null
    /**
     * Nothing in this class assigns it; while it is null, the pause and resume notifications are
     * skipped.
     */
    var methodChannel: MethodChannel? = null
    var flutterEngineObj: FlutterEngine? = null

    var documentChannel: DocumentChannel? = null
    var localeLanguageTag: String? = null

    abstract fun getBaseSdkId(): String

    abstract fun onFlutterEngineInitialized(flutterEngine: FlutterEngine)

    abstract fun setBaseMethodCallHandler(call: MethodCall, result: MethodChannel.Result)

    override fun onPause() {
        super.onPause()
        // Posting defers the notification until this callback returns, and keeps it on the main
        // thread, where Flutter channel calls must run.
        Handler(Looper.getMainLooper()).post(object : Runnable {
            override fun run() {
                setMethodChannelLambda2()
            }
        })
    }

    private fun setMethodChannelLambda2() {
        if (methodChannel != null) {
            // Passes an empty string as the argument and no callback, so any reply from Dart is
            // ignored.
            methodChannel!!.invokeMethod(
                "flutterMainActivityOnPause",
                ""
            )
        }
    }

    override fun onResume() {
        super.onResume()
        Handler(Looper.getMainLooper()).post(object : Runnable {
            override fun run() {
                setMethodChannelLambda1()
            }
        })
    }

    private fun setMethodChannelLambda1() {
        if (methodChannel != null) {
            methodChannel!!.invokeMethod(
                "flutterMainActivityOnResume",
                ""
            )
        }
    }

    /**
     * The subclass hook gets an engine that is already in flutterEngineObj and already has its
     * generated plugins registered; the channel handler is attached only after the hook returns.
     */
    override fun provideFlutterEngine(context: Context): FlutterEngine {
        // Instantiate a FlutterEngine.
        val flutterEngine = FlutterEngineFactory.createEngine(this.getBaseSdkId())
        flutterEngineObj = flutterEngine
        GeneratedPluginRegistrant.registerWith(flutterEngine)
        onFlutterEngineInitialized(flutterEngine)
        setMethodChannel(flutterEngine)
        return flutterEngine
    }

    private fun setMethodChannelLambda0(
        activity: ZimperiumBaseSdkActvity,
        call: MethodCall,
        result: MethodChannel.Result
    ) {
        // Example: a call named appDDataFromFlutter carrying appDData is logged and tracked, and
        // its result is left unused; any other method name goes to the subclass.
        if (call.method == APP_D_FLUTTER_CHANNEL_METHOD) {
            PbLogger.e("BaseFlutterAppDynamicsActivity", "Args : " + call.argument<String>(KEY_APP_D_DATA))

                // call.argument returns null when appDData is absent, and that null is passed on
                // to fromJson unchanged.
                val response = Gson()
                .fromJson(
                    call.argument<String>(KEY_APP_D_DATA),
                    AppDynamicsFlutterData::class.java
                )
            AppDynamicsHelper.trackFlutterNetworkRequests(
                response
            )
        } else {
            activity.channelResult = result
            activity.setBaseMethodCallHandler(call, result)
        }
    }

    private fun setMethodChannel(flutterEngine: FlutterEngine) {
        // Read again, with "en" as the fallback, each time provideFlutterEngine sets up the
        // channel.
        localeLanguageTag = FABSharedPref.getString(
            FABSharedPref.KEY_SHARED_LANGUAGE,
            "en"
        )
        zimperiumFlutterMethodChannel =
            MethodChannel(flutterEngine.dartExecutor.binaryMessenger, ZIMPERIUM_FLUTTER_CHANNEL)
        zimperiumFlutterMethodChannel!!.setMethodCallHandler { call, result ->
            setMethodChannelLambda0(this, call, result)
        }
    }

    companion object {
        private  val ZIMPERIUM_FLUTTER_CHANNEL: String = "com.bridenix.zimperium"

        private val APP_D_FLUTTER_CHANNEL_METHOD: String = "appDDataFromFlutter"

        private val KEY_APP_D_DATA: String = "appDData"
    }
}
