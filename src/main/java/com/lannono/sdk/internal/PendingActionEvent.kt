/*
 * What a challenge screen has left to do when it next starts: show the reject options it was asked
 * for while stopped, or finish an authentication already under way.
 */
package com.lannono.sdk.internal

open class PendingActionEvent

class RejectOptionsPending : PendingActionEvent()

class AuthenticationInProgress : PendingActionEvent()

/**
 * A challenge screen that keeps its pending action across starts instead of clearing it in onStart.
 */
interface KeepsPendingAction
