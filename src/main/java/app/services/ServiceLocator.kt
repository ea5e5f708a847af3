/*
 * Holds one shared Analyzer for each of tracking, detection and classification, and can build all
 * three ahead of use on a background thread.
 */
package app.services

import analysis.Classifier
import analysis.Detector
import analysis.Tracker
import api.Analyzer
import kotlin.concurrent.thread

/**
 * Holds the shared service instances. Each one is created lazily on first access.
 */
object ServiceLocator {
    /**
     * Default lazy is synchronized, so a caller reading this during preload waits for the same
     * instance instead of building a second one.
     */
    val tracking: Analyzer by lazy { Tracker() }
    val detection: Analyzer by lazy { Detector() }
    val classification: Analyzer by lazy { Classifier() }

    /** Creates all services on a background thread so later access does not block. */
    fun preload() {
        thread {
            // Reading each property forces its lazy initialization
            tracking
            detection
            classification
        }
    }
}
