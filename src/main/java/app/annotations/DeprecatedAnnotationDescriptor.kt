/*
 * Lazy annotation descriptor with the deprecated origin. Its only argument, the deprecation
 * message, is always "Deprecated in Java". The argument map is built on first access through the
 * context's storage manager.
 */
package app.annotations

import constants.ConstantValue
import constants.StringValue
import context.LazyClassContext
import locking.getValue
import naming.Name
import origin.DeclarationOrigin
import structure.ContainingDeclaration

class DeprecatedAnnotationDescriptor(
    containingDeclaration: ContainingDeclaration?,
    c: LazyClassContext
) : LazyAnnotationDescriptor(
    c,
    containingDeclaration,
    DeclarationOrigin.OriginCompanion.deprecated
) {
    private val valueArguments: Map<Name, ConstantValue> by
        c.storageManager.createLazyValue {
            mapOf(
                Detector.DEPRECATED_ANNOTATION_MESSAGE to
                    StringValue("Deprecated in Java")
            )
        }

    override fun getAllValueArguments(): Map<Name, ConstantValue> = valueArguments
}
