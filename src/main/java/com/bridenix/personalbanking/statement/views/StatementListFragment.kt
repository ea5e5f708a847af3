/*
 * The statement list DownloadStatementActivity shows, handed the product type and product it
 * lists statements for.
 */
package com.bridenix.personalbanking.statement.views

import androidx.fragment.app.Fragment
import com.bridenix.personalbanking.models.customer.IProduct

class StatementListFragment : Fragment() {

    var productType: String? = null
        private set
    var product: IProduct? = null
        private set

    fun setProductDetails(productType: String?, product: IProduct?) {
        this.productType = productType
        this.product = product
    }
}
