/*
 * Adapter: kotlinx-coroutines-rx2's rxSingle under its obfuscated file class Qc.i_2 (b = rxSingle).
 */
package Qc

import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.rxSingle
import kotlin.coroutines.CoroutineContext

object i_2 {

    @JvmStatic
    fun <T : Any> b(context: CoroutineContext, block: suspend CoroutineScope.() -> T): Single<T> =
        rxSingle(context, block)
}
