/*
 * Adapter: Flutter's FlutterActivity (stand-in in io.flutter.embedding.android) under its
 * obfuscated name.
 */
package io.flutter.embedding.android;

public class e_2 extends FlutterActivity {
}
