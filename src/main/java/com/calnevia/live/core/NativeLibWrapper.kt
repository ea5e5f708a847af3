/*
 * Thin Kotlin front for native functions in the pl_native library: decrypting an asset into a
 * TensorFlow Lite Interpreter, decrypting and encrypting byte arrays, checking a license
 * signature, and copying or resampling image planes between arrays and buffers. loadNativeLibrary
 * must run before any other member, since every external function is resolved from that library
 * and throws UnsatisfiedLinkError until it is loaded.
 */
package com.calnevia.live.core

import core.AppContext
import android.content.res.AssetManager
import androidx.annotation.Keep
import com.calnevia.live.security.model.License
import java.nio.ByteBuffer
import org.tensorflow.lite.Interpreter

object NativeLibWrapper {

    private external fun decryptAsset(assetManager: AssetManager, filename: String): Interpreter?

    private external fun decryptByteArray(data: ByteArray): ByteArray

    private external fun encryptByteArray(data: ByteArray): ByteArray

    private external fun isLicenseValid(jarray: ByteArray, message: ByteArray, sign: ByteArray): Boolean

    /**
     * Reads the asset through the application-wide context's AssetManager; a null result comes
     * straight from the native side.
     */
    fun loadInterpreter(filename: String): Interpreter? = decryptAsset(AppContext.getContext().assets, filename)

    fun decryptData(data: ByteArray): ByteArray = decryptByteArray(data)

    fun encryptData(data: ByteArray): ByteArray = encryptByteArray(data)

    @Keep
    external fun copyPlane(
        from: ByteArray, fromOffset: Int, fromRowStride: Int, fromPixelStride: Int,
        to: ByteBuffer,
        toRowStride: Int, toPixelStride: Int,
        width: Int, height: Int
    ): Boolean

    fun loadNativeLibrary() = System.loadLibrary("pl_native")

    /**
     * Each License field is passed as the UTF-8 bytes of its string as it stands, so the payload
     * text is not decoded before the native check.
     */
    fun verifyLicense(license: License) =
        isLicenseValid(
            license.encodedPublicKey.toByteArray(),
            license.payloadB64.toByteArray(),
            license.signature.toByteArray()
        )

    @Keep
    external fun extractPlaneCropped(
        from: ByteBuffer,
        fromRowStride: Int, fromPixelStride: Int, fromLeft: Int, fromTop: Int, fromRight: Int, fromBottom: Int,
        to: ByteArray,
        toOffset: Int, toPixelStride: Int, toShift: Int
    ): Boolean

    @Keep
    external fun putPairsSwapped(
        to: ByteBuffer,
        position: Int,
        from: ByteArray, offset: Int,
        count: Int
    ): Boolean

    @Keep
    external fun sampleNV12(
        to: ByteArray,
        from: ByteArray,
        width: Int, height: Int, sample: Int
    ): Boolean
}
