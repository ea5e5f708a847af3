/*
 * A dot-separated qualified name such as kotlin.internal.NoInfer, equal to another of the same text.
 */
package naming

data class QualifiedName(val name: String)
