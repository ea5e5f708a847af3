/*
 * Adapter: kotlinx-coroutines-rx2's rxSingle under its obfuscated file class Qc.i_2 (b = rxSingle, handed on as ia.o_2).
 */
package Qc

import ia.o_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.rxSingle
import kotlin.coroutines.CoroutineContext

object i_2 {

    @JvmStatic
    fun <T : Any> b(context: CoroutineContext, block: suspend CoroutineScope.() -> T): o_2<T> =
        o_2.from(rxSingle(context, block))
}
