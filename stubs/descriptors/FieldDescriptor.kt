/*
 * Adapter: kotlin-reflect's PropertyDescriptor under the name the library fragments use.
 */
package descriptors

typealias FieldDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
