/*
 * Adapter: kotlin-reflect's ReflectJavaElement under its obfuscated name Rb.p_2.
 */
package Rb

typealias p_2 = kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaElement
