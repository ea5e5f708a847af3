/*
 * Makes the engine a Flutter-hosting activity runs on: a new engine that starts the module's Dart
 * entrypoint named by the activity's SDK id.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartExecutor

object FlutterEngineFactory {

    private const val FLUTTER_ASSETS = "flutter_assets"

    fun createEngine(sdkId: String): FlutterEngine {
        val flutterEngine = FlutterEngine()
        flutterEngine.dartExecutor.executeDartEntrypoint(DartExecutor.DartEntrypoint(FLUTTER_ASSETS, sdkId))
        return flutterEngine
    }
}
