/*
 * Each handler ignores its arguments, makes one call on b_2, then passes null to result.success.
 */
package app.eum

import X9.j_2
import app.plugin.PluginBinding
import com.appdynamics.eumagent.runtime.b_2

fun PluginBinding.flushEum(result: j_2.d_2, arguments: Any?) {
    b_2.o()
    result.success(null)
}

fun PluginBinding.resetEum(result: j_2.d_2, arguments: Any?) {
    b_2.v()
    result.success(null)
}
