/*
 * Adapter: kotlin-reflect's SimpleType under the name the library fragments use.
 */
package app.typesystem

typealias ConcreteType = kotlin.reflect.jvm.internal.impl.types.SimpleType
