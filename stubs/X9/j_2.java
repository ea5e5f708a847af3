/*
 * Adapter: Flutter's MethodChannel (stand-in in io.flutter.plugin.common) under its obfuscated
 * name, with its Result (d_2) and MethodCallHandler (c_2, whose onMethodCall is named a; a handler
 * implements either a or onMethodCall(i_2, d_2), each handing on to the other).
 */
package X9;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class j_2 extends MethodChannel {

    public j_2(BinaryMessenger messenger, String name) {
        super(messenger, name);
    }

    public interface d_2 extends MethodChannel.Result {

        static d_2 from(final MethodChannel.Result result) {
            if (result instanceof d_2) {
                return (d_2) result;
            }
            return new d_2() {
                @Override
                public void success(Object value) {
                    result.success(value);
                }

                @Override
                public void error(String errorCode, String errorMessage, Object errorDetails) {
                    result.error(errorCode, errorMessage, errorDetails);
                }

                @Override
                public void notImplemented() {
                    result.notImplemented();
                }
            };
        }
    }

    public interface c_2 extends MethodChannel.MethodCallHandler {

        default void a(i_2 call, d_2 result) {
            onMethodCall(call, result);
        }

        default void onMethodCall(i_2 call, d_2 result) {
            a(call, result);
        }

        @Override
        default void onMethodCall(MethodCall call, MethodChannel.Result result) {
            a(call instanceof i_2 ? (i_2) call : new i_2(call.method, call.arguments), d_2.from(result));
        }
    }
}
