/*
 * Adapter: kotlin-reflect's Java annotation descriptor, its TypeUsage and the name of @Deprecated's
 * message argument (kept internal by the library) under the names the library fragments use.
 */
package app.annotations

import naming.Name

typealias LazyAnnotationDescriptor = kotlin.reflect.jvm.internal.impl.load.java.components.JavaAnnotationDescriptor

typealias HttpClientConfig = kotlin.reflect.jvm.internal.impl.types.TypeUsage

object Detector {
    val DEPRECATED_ANNOTATION_MESSAGE: Name = Name.identifier("message")
}
