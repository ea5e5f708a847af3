/*
 * Checks that JavaSourceElementFactory.source keeps the reflected class as its element, as the
 * same instance, and gives the no-source-file marker as its containing file.
 */
package app.element

import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass
import org.junit.Assert.assertSame
import org.junit.Test

class JavaSourceElementFactoryTest {

    @Test
    fun wrapsAReflectedElementWithoutASourceFile() {
        val element = ReflectJavaClass(String::class.java)

        val source = JavaSourceElementFactory.source(element)

        assertSame(element, source.javaElement)
        assertSame(SourceFile.NO_SOURCE_FILE, source.containingFile)
    }
}
