/*
 * The KNOWLEDGE authenticator (SdkCore registers it for MechanismType.KNOWLEDGE): the answer is
 * typed into the same text entry screen as ScreenOrientation's, and completes the step the same way.
 */
package com.lannono.sdk.internal

class KnowledgeAuthenticator(sdk: CallsignRxSdk) : ScreenOrientation(sdk)
