/*
 * Stand-in for Flutter's MethodChannel (the engine is not rebuilt): a named channel on a
 * BinaryMessenger. A call arriving from Dart goes to the handler, and its Result is sent back as
 * Flutter's envelopes are laid out: [result] for success, [code, message, details] for an error,
 * no reply (null) for a method not implemented. A handler that throws answers with an "error"
 * envelope. invokeMethod sends a call the other way, to Dart, and reads Dart's reply envelope back
 * into the Result given.
 */
package io.flutter.plugin.common;

import android.util.Log;

import java.util.Arrays;
import java.util.Collections;

public class MethodChannel {
    private static final String TAG = "MethodChannel#";

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, final Result callback) {
        messenger.send(name, new MethodCall(method, arguments), callback == null ? null
                : new BinaryMessenger.BinaryReply() {
                    @Override
                    public void reply(Object reply) {
                        if (reply == null) {
                            callback.notImplemented();
                        } else if (((java.util.List<?>) reply).size() == 1) {
                            callback.success(((java.util.List<?>) reply).get(0));
                        } else {
                            java.util.List<?> error = (java.util.List<?>) reply;
                            callback.error((String) error.get(0), (String) error.get(1), error.get(2));
                        }
                    }
                });
    }

    public void setMethodCallHandler(final MethodCallHandler handler) {
        messenger.setMessageHandler(name, new BinaryMessenger.BinaryMessageHandler() {
            @Override
            public void onMessage(Object message, final BinaryMessenger.BinaryReply reply) {
                try {
                    handler.onMethodCall((MethodCall) message, new Result() {
                        @Override
                        public void success(Object result) {
                            reply.reply(Collections.singletonList(result));
                        }

                        @Override
                        public void error(String errorCode, String errorMessage, Object errorDetails) {
                            reply.reply(Arrays.asList(errorCode, errorMessage, errorDetails));
                        }

                        @Override
                        public void notImplemented() {
                            reply.reply(null);
                        }
                    });
                } catch (RuntimeException e) {
                    Log.e(TAG + name, "Failed to handle method call", e);
                    reply.reply(Arrays.asList("error", e.getMessage(), null));
                }
            }
        });
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }
}
