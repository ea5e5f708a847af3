/*
 * Adapter: kotlin-reflect's JavaSourceElement (a_2) and JavaSourceElementFactory (b_2) under their
 * obfuscated names.
 */
package ac

typealias a_2 = kotlin.reflect.jvm.internal.impl.load.java.sources.JavaSourceElement

typealias b_2 = kotlin.reflect.jvm.internal.impl.load.java.sources.JavaSourceElementFactory
