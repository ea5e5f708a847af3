/*
 * Wraps an incoming element in a JavaSourceElement whose containing file is always the fixed
 * a0_2.NO_SOURCE_FILE value.
 */
package app.element

import ac.a_2
import ac.b_2
import bc.l_2
import Lb.a0_2
import Rb.p_2

object JavaSourceElementFactory : b_2 {

    override fun source(
        javaElement: l_2
    ): a_2 = JavaSourceElement(javaElement as p_2)

    class JavaSourceElement(private val element: p_2) : a_2 {

        override fun getJavaElement(): p_2 = element

        override fun getContainingFile(): a0_2 = a0_2.NO_SOURCE_FILE

        override fun toString(): String = "${JavaSourceElement::class.java.name}: $javaElement"
    }
}
