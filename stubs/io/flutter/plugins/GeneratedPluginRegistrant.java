/*
 * Stand-in for the registrant the Flutter tool generates for the module's plugins (the Flutter
 * module is not rebuilt): the module's plugin list is not to be had, so it registers none.
 */
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
    private GeneratedPluginRegistrant() {
    }

    public static void registerWith(FlutterEngine flutterEngine) {
    }
}
