/*
 * Wraps an incoming element in a JavaSourceElement whose containing file is always the fixed
 * a0_2.a value.
 */
package app.element

import ac.a_2
import ac.b_2
import bc.l_2
import Lb.a0_2
import Rb.p_2

object JavaSourceElementFactory : b_2 {

    override fun a(
        javaElement: l_2
    ): a_2 = JavaSourceElement(javaElement as p_2)

    class JavaSourceElement(override val javaElement: p_2) : a_2 {

        override fun getContainingFile(): a0_2 = a0_2.a

        override fun toString(): String = "${JavaSourceElement::class.java.name}: $javaElement"
    }
}
