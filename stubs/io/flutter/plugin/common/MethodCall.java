/*
 * Stand-in for Flutter's MethodCall (the engine is not rebuilt): a method name and its arguments,
 * as decoded from a call made by Dart.
 */
package io.flutter.plugin.common;

public class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
