/*
 * Adapter: kotlin-reflect's TypeParameterDescriptor under the name the library fragments use.
 */
package app.declarations

typealias TypeParameter = kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
