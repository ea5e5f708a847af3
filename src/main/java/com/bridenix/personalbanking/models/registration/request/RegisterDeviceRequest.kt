/*
 * Registers this device, by its id, for the customer.
 */
package com.bridenix.personalbanking.models.registration.request

import java.io.Serializable

class RegisterDeviceRequest : Serializable {
    var deviceID: String? = null
}
