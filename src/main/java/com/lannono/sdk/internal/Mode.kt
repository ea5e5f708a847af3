/*
 * One of an AdditionalContext's modes (its current one, and the named ones); no member of it is called.
 */
package com.lannono.sdk.internal

class Mode
