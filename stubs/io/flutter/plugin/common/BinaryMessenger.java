/*
 * Stand-in for Flutter's BinaryMessenger (the engine is not rebuilt): the link between Dart and
 * the host on which channels register their handlers. Messages travel as objects (a MethodCall in,
 * a reply envelope out) instead of codec-encoded bytes; an engine stand-in implements it.
 */
package io.flutter.plugin.common;

public interface BinaryMessenger {

    /** Registers the handler for messages arriving on channel. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    interface BinaryReply {
        /** Sends the reply back; null means no handler took the message. */
        void reply(Object reply);
    }
}
