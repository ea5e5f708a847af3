/*
 * The display id an AdditionalContext is keyed by; no member of it is used.
 */
package com.lannono.sdk.internal

class DisplayId
