/*
 * Callbacks to start progress, optionally with a message, update it by percentage, and end it.
 */
package com.bridenix.personalbanking.common.listener

interface ProgressIndicator {
    fun onStartProgress()
    fun onStartProgressWithMessage(message:String)
    fun onEndProgress()
    fun onUpdateProgress(percentage:Int)
}
