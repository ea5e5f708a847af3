/*
 * Adapter: kotlin-reflect's Name (one identifier) under the name the library fragments use.
 */
package naming

typealias Name = kotlin.reflect.jvm.internal.impl.name.Name
