/*
 * Function-typed callback that takes a nullable IProduct and holds a DashboardActivity reference,
 * so it can stand in for a lambda.
 */
package com.bridenix.personalbanking.home2.screen

import com.bridenix.personalbanking.models.customer.IProduct

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "UNUSED")
private class DashboardProductCallback(
    private val activity: DashboardActivity
) : (IProduct?) -> Unit {
    override fun invoke(product: IProduct?) {
    }
}
