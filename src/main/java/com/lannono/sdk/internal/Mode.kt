/*
 * One of an AdditionalContext's named modes; no member of it is used.
 */
package com.lannono.sdk.internal

class Mode
