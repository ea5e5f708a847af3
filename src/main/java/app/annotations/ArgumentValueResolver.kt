/*
 * Interface for resolving the constant value of a Java field from its descriptor. The nested
 * NullArgumentResolver ignores both arguments and always returns null.
 */
package app.annotations

import constants.ConstantValue
import descriptors.FieldDescriptor
import structure.JavaField

interface ArgumentValueResolver {
    fun resolveValue(field: JavaField, descriptor: FieldDescriptor): ConstantValue?

    object NullArgumentResolver : ArgumentValueResolver {
        override fun resolveValue(field: JavaField, descriptor: FieldDescriptor): ConstantValue? {
            return null
        }
    }
}
