/*
 * Creates and loads every model the document scanner uses, in a fixed order, and exposes each
 * through a nullable property that only this class can set. Each model stays null until
 * initializeModels() reaches it. The catch only handles IOException from asset mapping, so a
 * missing file leaves that model and all later ones null while earlier ones stay loaded.
 * Interpreter failures, which the model classes rethrow as RuntimeException, escape this method.
 */
package app.valvono

import logging.Logger
import android.content.res.AssetManager
import java.io.IOException

class TfliteModelManager(
    private val assetManager: AssetManager
) {
    var documentSegmenter: TfliteDetector? = null
        private set
    var invertedDocClassifier: TfliteClassifier? = null
        private set
    var gccClassifier: TfliteClassifier? = null
        private set
    var mrzDetector: TfliteDetector? = null
        private set
    var passportDetector: TfliteDetector? = null
        private set

    fun initializeModels() {
        Logger.log("invoked")
        try {
            // Initialize models
            documentSegmenter = TfliteDetector("tflite/Document_Segmentation_YOLO_n_416_30_integer_quant.tflite",
                416, 1, assetManager,0.25f, 0.25f, 4).also { it.load() }
            // The arguments follow TfliteDetector's parameter order: 416 input size, 1 class,
            // score and IoU thresholds of 0.25, and 4 threads.

            gccClassifier = TfliteClassifier("tflite/GCC_Classification_n_640_15_int8.tflite", assetManager, 4).also { it.load() }

            invertedDocClassifier = TfliteClassifier("tflite/Doc_Classification_Inverted_Normal_n_320_10_int8.tflite", assetManager, 4).also { it.load() }

            mrzDetector = TfliteDetector("tflite/GCC_ALL_MRZ_LINES_n_640_30_V1_int8.tflite",
                640,28, assetManager,0.25f, 0.25f, 4).also { it.load() }

            passportDetector = TfliteDetector("tflite/Passport_CATEGORY_All_n_640_30_int8.tflite",
                640,31, assetManager,0.25f, 0.25f, 4).also { it.load() }

            Logger.log("TFLiteModelManager:initializeModels-> models loaded successfully.")
        } catch (e: IOException) {
            Logger.error("TFLiteModelManager:initializeModels-> Error:${e.message}")
        }
    }
}
