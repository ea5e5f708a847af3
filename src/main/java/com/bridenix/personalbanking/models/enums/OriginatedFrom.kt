/*
 * Where an onboarding journey was started from (a marketing link or a business unit); the
 * product selector's native code maps its sources to these.
 */
package com.bridenix.personalbanking.models.enums

enum class OriginatedFrom {

}
