/*
 * Immutable description of how a Java type is used, with helpers that copy it and change one
 * field.
 */
package app.javatypes

import app.annotations.HttpClientConfig
import app.declarations.TypeParameter
import app.typesystem.ConcreteType

data class JavaTypeAttributes(
    val howThisTypeIsUsed: HttpClientConfig,
    val flexibility: TypeFlexibility = TypeFlexibility.INFLEXIBLE,
    val isForAnnotationParameter: Boolean = false,
    val visitedTypeParameters: Set<TypeParameter>? = null,
    val defaultType: ConcreteType? = null
) {
    fun withDefaultType(newDefaultType: ConcreteType?) = copy(defaultType = newDefaultType)

    fun withFlexibility(newFlexibility: TypeFlexibility) = copy(flexibility = newFlexibility)

    /**
     * When no set exists yet, this creates a one-element set. Otherwise it builds a new set with
     * the parameter added and leaves the receiver's set unchanged.
     */
    fun withVisitedTypeParameter(typeParameter: TypeParameter) = copy(
        visitedTypeParameters = (visitedTypeParameters?.plus(typeParameter) ?: setOf(typeParameter))
    )
}
