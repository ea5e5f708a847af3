/*
 * Adapter: the fully qualified annotation names of kotlin-reflect's StandardNames under the name
 * the library fragments use.
 */
package origin

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.name.FqName

object DeclarationOrigin {
    object OriginCompanion {
        val deprecated: FqName = StandardNames.FqNames.deprecated
    }
}
