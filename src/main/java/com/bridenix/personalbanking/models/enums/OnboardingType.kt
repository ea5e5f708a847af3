/*
 * New-to-bank onboarding: conventional or Islamic.
 */
package com.bridenix.personalbanking.models.enums

enum class OnboardingType {
    NTB_CONV,
    NTB_ISL
}
