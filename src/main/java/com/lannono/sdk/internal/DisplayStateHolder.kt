package com.lannono.sdk.internal

/**
 * Holds the display state a [PresentationDisplayDetector] reports with.
 */
class DisplayStateHolder
