/*
 * Both handlers read widget interval data from an argument map, pass it to b_2 and answer through
 * result; beginWidgetInterval generates the UUID itself and returns it as a string in the form
 * reportWidgetInterval parses.
 */
package app.eum

import X9.j_2
import app.plugin.PluginBinding
import com.appdynamics.eumagent.runtime.b_2
import java.util.UUID

fun PluginBinding.reportWidgetInterval(result: j_2.d_2, arguments: Any?) {
    val args = arguments as HashMap<*, *>
    val name = args["widgetName"] as? String
    val uuid = UUID.fromString(args["uuidString"] as String)
    val start = args["startDate"] as Long
    val end = args["endDate"] as Long
    b_2.D(name, uuid, start, end)
    result.success(null)
}

fun PluginBinding.beginWidgetInterval(result: j_2.d_2, arguments: Any?) {
    val args = arguments as HashMap<*, *>
    val name = args["widgetName"] as? String
    val startDate = args["startDate"] as Long
    val uuid = UUID.randomUUID()
    b_2.E(name, uuid, startDate)
    result.success(uuid.toString())
}
