/*
 * The channel on which a Flutter module routes requests for the call-sign (authentication) journey
 * to the host, opened on every engine the Flutter-hosting activities start. The methods Dart sends
 * on it are not in the recovered code, so each call is answered as not implemented.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel

class CallSignRouterChannel(private val flutterEngine: FlutterEngine) {

    fun registerChannel() {
        MethodChannel(flutterEngine.dartExecutor.binaryMessenger, CHANNEL_NAME)
            .setMethodCallHandler { _, result -> result.notImplemented() }
    }

    companion object {
        const val CHANNEL_NAME = "com.bridenix.callsign.router"
    }
}
