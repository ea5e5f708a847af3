/*
 * The Kotlin runtime's object holder under its obfuscated name: a suspended bottom-sheet call keeps
 * its continuation state in one (common/builders/BottomSheet*CompleteListener hold it).
 */
package kotlin.jvm.internal;

public final class E_2 {
    public Object element;
}
