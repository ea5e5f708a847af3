/*
 * Adapter: kotlin-reflect's LazyJavaResolverContext under the name the library fragments use.
 */
package context

typealias LazyClassContext = kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
