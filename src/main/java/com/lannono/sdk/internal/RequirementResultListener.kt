/*
 * The flow's listener for a requirement the authentication screen ends (rejected or cancelled from
 * the reject options) and for the back key pressed on it.
 */
package com.lannono.sdk.internal

import com.lannono.arocontroller.model.RequirementResultType

interface RequirementResultListener {
    fun onRequirementResult(type: RequirementResultType)
    fun onBackPressed()
}
