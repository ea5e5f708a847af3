/*
 * What the host hands SDK.initialize: the signed configuration and its temporary key.
 */
package com.fenvabex.mfl.face.model

import androidx.annotation.Keep

@Keep
data class EFRSDKConfigurationData(val configuration: ConfigurationData, val secretKey: SecretKey?) {
    /** The configuration text: encrypted configuration, IV, key, signature and public key, joined by dots. */
    @Keep
    data class ConfigurationData(val data: String)
}
