/*
 * Adapter: kotlin-reflect's JavaTypeFlexibility under the name the library fragments use.
 */
package app.javatypes

typealias TypeFlexibility = kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility
