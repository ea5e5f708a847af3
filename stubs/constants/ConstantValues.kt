/*
 * Adapter: kotlin-reflect's compile-time constant values under the names the library fragments use.
 */
package constants

typealias ConstantValue = kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue<*>

typealias StringValue = kotlin.reflect.jvm.internal.impl.resolve.constants.StringValue
