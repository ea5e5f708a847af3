/*
 * Marks the frame processing of the challenges (processFrame, checkFace) as experimental; the
 * challenges opt in to it.
 */
package liveness3

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalProcessors
