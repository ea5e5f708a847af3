/*
 * The events screens post on the app's RxBus.
 */
package com.bridenix.personalbanking.common.service

enum class Event {
    HOME,
    LOGIN,
    LOGOUT_FROM_FLUTTER_SDK,
    RESUME_TIMER_ON_FLUTTER_SDK_EXIT,
    NFC_DEVICE_DETECTED,
    NIN_NFC_DEVICE_DETECTED,
    KYC_T,
    KYC_RETRY_COUNT,
    KYC_PASSPORT_COUNT,
    MY_BENEFICIARY,
    NEW_BENEFICIARY_ADDED,
    REWARDS_UPDATE,
    TRANSFER_HOME,
    ON_PAUSE,
    ON_RESUME
}
