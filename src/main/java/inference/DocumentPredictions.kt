/*
 * The class the document classifier gave a scanned page, with its score.
 */
package inference

data class DocumentPredictions(val docClass: String, val confidence: Float)
