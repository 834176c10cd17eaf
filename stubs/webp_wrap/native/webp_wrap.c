/*
 * Stand-in for the app's JNI library webp_wrap (a SWIG wrapper of Google's libwebp with the app's
 * animated-WebP helpers). Each function hands on to Debian's libwebp, libwebpdemux and libwebpmux.
 * Frame indices given by Java are 1-based (as WebPDemuxGetFrame); array slots are 0-based.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <webp/decode.h>
#include <webp/demux.h>
#include <webp/encode.h>
#include <webp/mux.h>

static jbyteArray to_java(JNIEnv *env, const uint8_t *data, size_t size) {
  jbyteArray out = (*env)->NewByteArray(env, (jsize)size);
  if (out != NULL && size > 0) (*env)->SetByteArrayRegion(env, out, 0, (jsize)size, (const jbyte *)data);
  return out;
}

/* Opens a demuxer over a copy of the Java bytes; the caller frees both. */
static WebPDemuxer *open_demux(JNIEnv *env, jbyteArray contents, jlong length, uint8_t **copy) {
  jsize n = (*env)->GetArrayLength(env, contents);
  if (length < 0 || length > n) length = n;
  *copy = (uint8_t *)malloc(length > 0 ? (size_t)length : 1);
  (*env)->GetByteArrayRegion(env, contents, 0, (jsize)length, (jbyte *)*copy);
  WebPData data = {*copy, (size_t)length};
  return WebPDemux(&data);
}

/* Reads one demux frame's settings; returns 0 when the frame does not exist. */
static int frame_info(JNIEnv *env, jbyteArray contents, jlong length, jint index, int *duration, int *blend, int *dispose) {
  uint8_t *copy;
  WebPDemuxer *demux = open_demux(env, contents, length, &copy);
  int ok = 0;
  WebPIterator iter;
  if (demux != NULL && WebPDemuxGetFrame(demux, index, &iter)) {
    *duration = iter.duration;
    *blend = iter.blend_method == WEBP_MUX_BLEND ? 0 : 1;
    *dispose = iter.dispose_method == WEBP_MUX_DISPOSE_NONE ? 0 : 1;
    WebPDemuxReleaseIterator(&iter);
    ok = 1;
  }
  WebPDemuxDelete(demux);
  free(copy);
  return ok;
}

JNIEXPORT jbyteArray JNICALL Java_com_google_webp_libwebpJNI_WebPEncodeRGBA(JNIEnv *env, jclass cls, jbyteArray rgba, jint width, jint height, jint stride, jfloat quality) {
  jbyte *pixels = (*env)->GetByteArrayElements(env, rgba, NULL);
  uint8_t *output = NULL;
  size_t size = WebPEncodeRGBA((const uint8_t *)pixels, width, height, stride, quality, &output);
  (*env)->ReleaseByteArrayElements(env, rgba, pixels, JNI_ABORT);
  jbyteArray out = to_java(env, output, size);
  WebPFree(output);
  return out;
}

JNIEXPORT jint JNICALL Java_com_google_webp_libwebpJNI_getFrameCount(JNIEnv *env, jclass cls, jbyteArray contents, jint length) {
  uint8_t *copy;
  WebPDemuxer *demux = open_demux(env, contents, length, &copy);
  jint count = demux == NULL ? -1 : (jint)WebPDemuxGetI(demux, WEBP_FF_FRAME_COUNT);
  WebPDemuxDelete(demux);
  free(copy);
  return count;
}

/* The whole canvas at the given frame, as a lossless standalone WebP. */
JNIEXPORT jbyteArray JNICALL Java_com_google_webp_libwebpJNI_getFrameData(JNIEnv *env, jclass cls, jbyteArray contents, jint length, jintArray frameDataSize, jintArray usesDefaultSettings, jint index) {
  jsize n = (*env)->GetArrayLength(env, contents);
  if (length < 0 || length > n) length = n;
  uint8_t *copy = (uint8_t *)malloc(length > 0 ? (size_t)length : 1);
  (*env)->GetByteArrayRegion(env, contents, 0, length, (jbyte *)copy);
  WebPData data = {copy, (size_t)length};
  WebPAnimDecoderOptions options;
  WebPAnimDecoderOptionsInit(&options);
  options.color_mode = MODE_RGBA;
  WebPAnimDecoder *decoder = WebPAnimDecoderNew(&data, &options);
  uint8_t *encoded = NULL;
  size_t encodedSize = 0;
  if (decoder != NULL) {
    WebPAnimInfo info;
    WebPAnimDecoderGetInfo(decoder, &info);
    uint8_t *canvas = NULL;
    int timestamp = 0;
    for (int i = 1; i <= index && WebPAnimDecoderHasMoreFrames(decoder); i++) {
      if (!WebPAnimDecoderGetNext(decoder, &canvas, &timestamp)) { canvas = NULL; break; }
      if (i < index) canvas = NULL;
    }
    if (canvas != NULL) {
      encodedSize = WebPEncodeLosslessRGBA(canvas, info.canvas_width, info.canvas_height, info.canvas_width * 4, &encoded);
    }
    WebPAnimDecoderDelete(decoder);
  }
  free(copy);
  jint size = (jint)encodedSize, one = 1;
  (*env)->SetIntArrayRegion(env, frameDataSize, 0, 1, &size);
  (*env)->SetIntArrayRegion(env, usesDefaultSettings, 0, 1, &one);
  jbyteArray out = to_java(env, encoded, encodedSize);
  WebPFree(encoded);
  return out;
}

JNIEXPORT jint JNICALL Java_com_google_webp_libwebpJNI_getFrameBlendingOption(JNIEnv *env, jclass cls, jbyteArray contents, jint length, jint index) {
  int duration, blend, dispose;
  return frame_info(env, contents, length, index, &duration, &blend, &dispose) ? blend : -1;
}

JNIEXPORT jint JNICALL Java_com_google_webp_libwebpJNI_getFrameDisposeMethod(JNIEnv *env, jclass cls, jbyteArray contents, jint length, jint index) {
  int duration, blend, dispose;
  return frame_info(env, contents, length, index, &duration, &blend, &dispose) ? dispose : -1;
}

JNIEXPORT jint JNICALL Java_com_ixtebex_stickers_utils_WebpUtils_getFrameDuration(JNIEnv *env, jclass cls, jbyteArray contents, jlong length, jint index) {
  int duration, blend, dispose;
  return frame_info(env, contents, length, index, &duration, &blend, &dispose) ? duration : -1;
}

/* Native arrays: frames (uint8_t*[]), sizes (size_t[]) and ints; they live until the process ends. */
JNIEXPORT jlong JNICALL Java_com_google_webp_libwebpJNI_create_1new_1frame_1buffer(JNIEnv *env, jclass cls, jint count) {
  return (jlong)(intptr_t)calloc(count > 0 ? count : 1, sizeof(uint8_t *));
}

JNIEXPORT jlong JNICALL Java_com_google_webp_libwebpJNI_create_1new_1frames_1sizes_1array(JNIEnv *env, jclass cls, jint count) {
  return (jlong)(intptr_t)calloc(count > 0 ? count : 1, sizeof(size_t));
}

JNIEXPORT jlong JNICALL Java_com_google_webp_libwebpJNI_creatNativeIntArray(JNIEnv *env, jclass cls, jint count) {
  return (jlong)(intptr_t)calloc(count > 0 ? count : 1, sizeof(int));
}

JNIEXPORT void JNICALL Java_com_google_webp_libwebpJNI_set_1frame(JNIEnv *env, jclass cls, jlong frames, jint index, jbyteArray frame, jint length) {
  uint8_t **slots = (uint8_t **)(intptr_t)frames;
  free(slots[index]);
  slots[index] = (uint8_t *)malloc(length > 0 ? (size_t)length : 1);
  (*env)->GetByteArrayRegion(env, frame, 0, length, (jbyte *)slots[index]);
}

JNIEXPORT void JNICALL Java_com_google_webp_libwebpJNI_add_1size(JNIEnv *env, jclass cls, jlong sizes, jint index, jint size) {
  ((size_t *)(intptr_t)sizes)[index] = (size_t)size;
}

JNIEXPORT void JNICALL Java_com_google_webp_libwebpJNI_addToNativeIntArray(JNIEnv *env, jclass cls, jlong array, jint index, jint value) {
  ((int *)(intptr_t)array)[index] = value;
}

/* Muxes the encoded frames into one looping animated WebP. */
JNIEXPORT jbyteArray JNICALL Java_com_google_webp_libwebpJNI_create_1webpAnimation(JNIEnv *env, jclass cls, jlong frames, jlong sizes, jintArray dataSize, jintArray usesDefaultSettings, jint count, jlong durations, jlong blends, jlong disposes) {
  uint8_t **frameData = (uint8_t **)(intptr_t)frames;
  size_t *frameSizes = (size_t *)(intptr_t)sizes;
  int *frameDurations = (int *)(intptr_t)durations;
  int *frameBlends = (int *)(intptr_t)blends;
  int *frameDisposes = (int *)(intptr_t)disposes;
  WebPMux *mux = WebPMuxNew();
  for (int i = 0; i < count; i++) {
    WebPMuxFrameInfo info;
    memset(&info, 0, sizeof(info));
    info.bitstream.bytes = frameData[i];
    info.bitstream.size = frameSizes[i];
    info.duration = frameDurations[i];
    info.id = WEBP_CHUNK_ANMF;
    info.blend_method = frameBlends[i] == 0 ? WEBP_MUX_BLEND : WEBP_MUX_NO_BLEND;
    info.dispose_method = frameDisposes[i] == 0 ? WEBP_MUX_DISPOSE_NONE : WEBP_MUX_DISPOSE_BACKGROUND;
    WebPMuxPushFrame(mux, &info, 1);
  }
  WebPMuxAnimParams params = {0, 0};
  WebPMuxSetAnimationParams(mux, &params);
  WebPData assembled = {NULL, 0};
  WebPMuxError err = WebPMuxAssemble(mux, &assembled);
  WebPMuxDelete(mux);
  jint size = err == WEBP_MUX_OK ? (jint)assembled.size : 0, one = 1;
  (*env)->SetIntArrayRegion(env, dataSize, 0, 1, &size);
  (*env)->SetIntArrayRegion(env, usesDefaultSettings, 0, 1, &one);
  jbyteArray out = to_java(env, assembled.bytes, size);
  WebPDataClear(&assembled);
  return out;
}
