/*
 * Makes the service provider bean of a biller name.
 */
package com.bridenix.personalbanking.payments.utils

import com.bridenix.personalbanking.payments.beans.ServiceProviderBean

object ServiceProviderFactory {

    @JvmStatic
    fun getServiceProvider(billerName: String?): ServiceProviderBean = ServiceProviderBean(title = billerName)
}
