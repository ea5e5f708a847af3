/*
 * Adapter: Flutter's MethodCall (stand-in in io.flutter.plugin.common) under its obfuscated name.
 */
package X9;

import io.flutter.plugin.common.MethodCall;

public class i_2 extends MethodCall {

    public i_2(String method, Object arguments) {
        super(method, arguments);
    }
}
