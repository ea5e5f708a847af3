/*
 * Listener of a behaviour-collection run (BehaviorCollectionRun; withStrength implements it):
 * getDisplayValue gets the collected behaviour data, getId the error that ended the run.
 */
package com.lannono.sdk.internal

interface BehaviorCollectionListener {

    fun getDisplayValue(mechanism: DynamicData)

    fun getId(error: Throwable)
}
