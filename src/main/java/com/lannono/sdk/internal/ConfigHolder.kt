/*
 * Wraps a single EmptyPlaceholder, exposed as a Java field.
 */
package com.lannono.sdk.internal

class ConfigHolder(@JvmField val placeholder: EmptyPlaceholder)
