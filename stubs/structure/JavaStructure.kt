/*
 * Adapter: kotlin-reflect's Java structure model (a field, an annotation) under the names the
 * library fragments use.
 */
package structure

typealias JavaField = kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField

typealias ContainingDeclaration = kotlin.reflect.jvm.internal.impl.load.java.structure.JavaAnnotation
