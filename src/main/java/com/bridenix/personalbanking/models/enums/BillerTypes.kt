/*
 * The billers a payment can go to; a biller's name picks its type.
 */
package com.bridenix.personalbanking.models.enums

enum class BillerTypes {
    ETISALAT,
    DU,
    SALIK;

    companion object {
        /** The type whose name is the biller's name (any case), or null for another biller. */
        @JvmStatic
        fun getBillerType(billerName: String?): BillerTypes? =
            values().firstOrNull { it.name.equals(billerName?.trim(), ignoreCase = true) }
    }
}
