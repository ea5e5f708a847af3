/*
 * The monitoring agent's Flutter plugin. Attached to an engine, it opens the agent's method channel
 * and answers each call from Dart with the app.eum handler of that name, passing the call's
 * arguments; a name it has no handler for is answered as not implemented.
 */
package app.plugin

import X9.i_2
import X9.j_2
import app.eum.beginWidgetInterval
import app.eum.flushEum
import app.eum.reportWidgetInterval
import app.eum.resetEum
import io.flutter.embedding.engine.plugins.FlutterPlugin

class PluginBinding : FlutterPlugin, j_2.c_2 {
    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        j_2(binding.binaryMessenger, CHANNEL).setMethodCallHandler(this)
    }

    override fun a(call: i_2, result: j_2.d_2) {
        when (call.method) {
            "flushEum" -> flushEum(result, call.arguments)
            "resetEum" -> resetEum(result, call.arguments)
            "reportWidgetInterval" -> reportWidgetInterval(result, call.arguments)
            "beginWidgetInterval" -> beginWidgetInterval(result, call.arguments)
            else -> result.notImplemented()
        }
    }

    companion object {
        const val CHANNEL = "appdynamics_mobilesdk"
    }
}
