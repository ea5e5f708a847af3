/*
 * Listener of a behaviour-collection run (withDeliveryMode; withStrength implements it):
 * getDisplayValue gets the collected behaviour data, getId the error that ended the run.
 */
package com.lannono.sdk.internal

interface getUserId {

    fun getDisplayValue(mechanism: DynamicData)

    fun getId(error: Throwable)
}
