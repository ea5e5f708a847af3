/*
 * An action the authentication screen parks while it is below STARTED and replays in
 * onPostResume: a progress-dialog change, a refresh of the current screen, or a back navigation.
 */
package com.lannono.sdk.internal

interface PendingAction

class PendingRefresh : PendingAction

class PendingBackNavigation : PendingAction
