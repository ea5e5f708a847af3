/*
 * Callbacks for the two answers of a yes or no choice.
 */
package com.bridenix.personalbanking.common.listener

interface YesNoListener {
    fun onYesClicked()
    fun onNoClicked()
}
