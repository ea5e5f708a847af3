/*
 * The route a Flutter-hosted journey starts at, handed to NTBISLCCActivity's route callback, whose
 * invoke runs natively; no caller names a member of it.
 */
package com.bridenix.personalbanking.ntbislamiccc

class SDKInitialRoute
