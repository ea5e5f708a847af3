/*
 * Singleton exposing a fixed set of two qualified annotation names, kotlin.internal.NoInfer and
 * kotlin.internal.Exact. The set is built once in a static field, and every call to the getter
 * returns that same instance.
 */
package kotlin.internal.annotations;

import java.util.Set;

import kotlin.collections.SetsKt;
import naming.QualifiedName;

import org.jetbrains.annotations.NotNull;

public final class InternalAnnotations {
    public static final InternalAnnotations INSTANCE = new InternalAnnotations();
    private static final Set annotations = SetsKt.setOf(new QualifiedName[]{new QualifiedName("kotlin.internal.NoInfer"), new QualifiedName("kotlin.internal.Exact")});

    private InternalAnnotations() {
    }

    @NotNull
    public final Set<QualifiedName> getInternalAnnotationsForResolve() {
        return annotations;
    }
}
