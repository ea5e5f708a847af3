/*
 * Helpers of the apply-for-a-product journey.
 */
package com.bridenix.personalbanking.applynewproduct.utils

import com.bridenix.personalbanking.applynewproduct.bean.ApplyProductBean

object ApplyProductUtil {

    /** The product of the product-type code key (PROD_TYPE_..., CRMPRODUCT_...), null for none. */
    @JvmStatic
    fun getProductBean(key: String?): ApplyProductBean? =
        key?.let { ApplyProductBean().apply { code = it } }
}
