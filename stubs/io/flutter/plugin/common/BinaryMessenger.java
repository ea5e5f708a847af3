/*
 * Stand-in for Flutter's BinaryMessenger (the engine is not rebuilt): the link between Dart and
 * the host on which channels register their handlers. Messages travel as objects (a MethodCall in,
 * a reply envelope out) instead of codec-encoded bytes; an engine stand-in implements it.
 */
package io.flutter.plugin.common;

public interface BinaryMessenger {

    /** Registers the handler for messages arriving on channel. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    /**
     * Sends message to the Dart side of channel; callback gets Dart's reply. With no Dart code
     * listening, as here by default, the reply is null.
     */
    default void send(String channel, Object message, BinaryReply callback) {
        if (callback != null) {
            callback.reply(null);
        }
    }

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    interface BinaryReply {
        /** Sends the reply back; null means no handler took the message. */
        void reply(Object reply);
    }
}
