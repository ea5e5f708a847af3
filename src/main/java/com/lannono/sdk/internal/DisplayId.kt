/*
 * The display id an AdditionalContext is made for; no member of it is called.
 */
package com.lannono.sdk.internal

class DisplayId
