/*
 * Stand-in for Flutter's TransparencyMode (the engine is not rebuilt): whether the Flutter UI is
 * drawn opaque or over what lies behind the activity.
 */
package io.flutter.embedding.android;

public enum TransparencyMode {
    opaque,
    transparent
}
