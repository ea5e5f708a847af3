/*
 * Stand-in: the liveness SDK's native library pl_native (bound by
 * com.calnevia.live.core.NativeLibWrapper). It holds no model key and no licence key: decryptAsset
 * yields no interpreter, isLicenseValid refuses every licence, the byte-array "encryption" of the
 * log journal hands the bytes on unchanged, and the image-plane helpers report that they did
 * nothing.
 */
#include <jni.h>
#include <stddef.h>

static jbyteArray copy_array(JNIEnv *env, jbyteArray data) {
    jsize n = (*env)->GetArrayLength(env, data);
    jbyteArray out = (*env)->NewByteArray(env, n);
    jbyte *bytes = (*env)->GetByteArrayElements(env, data, NULL);
    (*env)->SetByteArrayRegion(env, out, 0, n, bytes);
    (*env)->ReleaseByteArrayElements(env, data, bytes, JNI_ABORT);
    return out;
}

JNIEXPORT jobject JNICALL Java_com_calnevia_live_core_NativeLibWrapper_decryptAsset(
    JNIEnv *env, jobject self, jobject assets, jstring name) {
    return NULL;
}

JNIEXPORT jbyteArray JNICALL Java_com_calnevia_live_core_NativeLibWrapper_decryptByteArray(
    JNIEnv *env, jobject self, jbyteArray data) {
    return copy_array(env, data);
}

JNIEXPORT jbyteArray JNICALL Java_com_calnevia_live_core_NativeLibWrapper_encryptByteArray(
    JNIEnv *env, jobject self, jbyteArray data) {
    return copy_array(env, data);
}

JNIEXPORT jboolean JNICALL Java_com_calnevia_live_core_NativeLibWrapper_isLicenseValid(
    JNIEnv *env, jobject self, jbyteArray key, jbyteArray message, jbyteArray sign) {
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_calnevia_live_core_NativeLibWrapper_copyPlane(
    JNIEnv *env, jobject self, jbyteArray from, jint fromOffset, jint fromRowStride,
    jint fromPixelStride, jobject to, jint toRowStride, jint toPixelStride, jint width, jint height) {
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_calnevia_live_core_NativeLibWrapper_extractPlaneCropped(
    JNIEnv *env, jobject self, jobject from, jint fromRowStride, jint fromPixelStride, jint fromLeft,
    jint fromTop, jint fromRight, jint fromBottom, jbyteArray to, jint toOffset, jint toPixelStride,
    jint toShift) {
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_calnevia_live_core_NativeLibWrapper_putPairsSwapped(
    JNIEnv *env, jobject self, jobject to, jint position, jbyteArray from, jint offset, jint count) {
    return JNI_FALSE;
}

JNIEXPORT jboolean JNICALL Java_com_calnevia_live_core_NativeLibWrapper_sampleNV12(
    JNIEnv *env, jobject self, jbyteArray to, jbyteArray from, jint width, jint height, jint sample) {
    return JNI_FALSE;
}
