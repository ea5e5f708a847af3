/*
 * Adapter: kotlin-reflect's JavaElement under its obfuscated name bc.l_2.
 */
package bc

typealias l_2 = kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement
