/*
 * Adapter: kotlin-reflect's SourceFile under its obfuscated name Lb.a0_2.
 */
package Lb

typealias a0_2 = kotlin.reflect.jvm.internal.impl.descriptors.SourceFile
