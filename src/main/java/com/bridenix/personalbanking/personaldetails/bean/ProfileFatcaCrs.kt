/*
 * The FATCA/CRS declaration the profile's update screens edit together: the one
 * CustomerOnboardFatca they all read and change.
 */
package com.bridenix.personalbanking.personaldetails.bean

import com.bridenix.personalbanking.models.productselector.CustomerOnboardFatca
import java.io.Serializable

class ProfileFatcaCrs : Serializable {
    var fatcaCrs: CustomerOnboardFatca = CustomerOnboardFatca()
}
