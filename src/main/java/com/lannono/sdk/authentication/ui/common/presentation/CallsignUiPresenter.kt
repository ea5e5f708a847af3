package com.lannono.sdk.authentication.ui.common.presentation

import androidx.annotation.MainThread

/**
 * Presenter responsible for handling the SDK's UX.
 *
 */
interface CallsignUiPresenter {

    /**
     * Finishes the presented flow.
     */
    @MainThread
    fun finish()
}
