/*
 * Stand-in for Flutter's EventChannel (the engine is not rebuilt): a named stream on a
 * BinaryMessenger. Dart's "listen" and "cancel" calls on the channel go to the StreamHandler; the
 * events the handler puts into its EventSink are sent to Dart as envelopes ([event],
 * [code, message, details]; null ends the stream).
 */
package io.flutter.plugin.common;

import java.util.Arrays;
import java.util.Collections;

public class EventChannel {
    private final BinaryMessenger messenger;
    private final String name;

    public EventChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setStreamHandler(final StreamHandler handler) {
        messenger.setMessageHandler(name, handler == null ? null : new BinaryMessenger.BinaryMessageHandler() {
            @Override
            public void onMessage(Object message, BinaryMessenger.BinaryReply reply) {
                MethodCall call = (MethodCall) message;
                try {
                    if ("listen".equals(call.method)) {
                        handler.onListen(call.arguments, new EventSink() {
                            @Override
                            public void success(Object event) {
                                messenger.send(name, Collections.singletonList(event), null);
                            }

                            @Override
                            public void error(String errorCode, String errorMessage, Object errorDetails) {
                                messenger.send(name, Arrays.asList(errorCode, errorMessage, errorDetails), null);
                            }

                            @Override
                            public void endOfStream() {
                                messenger.send(name, null, null);
                            }
                        });
                    } else if ("cancel".equals(call.method)) {
                        handler.onCancel(call.arguments);
                    } else {
                        reply.reply(null);
                        return;
                    }
                    reply.reply(Collections.singletonList(null));
                } catch (RuntimeException e) {
                    reply.reply(Arrays.asList("error", e.getMessage(), null));
                }
            }
        });
    }

    public interface StreamHandler {
        void onListen(Object arguments, EventSink events);

        void onCancel(Object arguments);
    }

    public interface EventSink {
        void success(Object event);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void endOfStream();
    }
}
