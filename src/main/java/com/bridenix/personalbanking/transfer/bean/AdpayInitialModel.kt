/*
 * One item of the prepaid card introduction: its title and description.
 */
package com.bridenix.personalbanking.transfer.bean

class AdpayInitialModel(val title: String, val description: String)
