/*
 * The stream handler of the network event channel: holds the sink of the Dart listener while one
 * is listening, so network events reach the Flutter module, and drops it when Dart cancels.
 */
package com.bridenix.personalbanking.flutter.personalbanking

import io.flutter.plugin.common.EventChannel

const val NETWORK_CHANNEL = "com.bridenix.network"

object NetworkManager : EventChannel.StreamHandler {

    private var eventSink: EventChannel.EventSink? = null

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        eventSink = events
    }

    override fun onCancel(arguments: Any?) {
        eventSink = null
    }
}
