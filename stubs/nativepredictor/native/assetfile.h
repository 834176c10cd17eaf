/* Shared by the stand-ins for libnativepredictor, libplaywright and libnativelayoutpredicitons: reads a whole asset through the AssetManager object the Java side passes (AssetManager.open),
 * the way the real library reads it through AAssetManager. Returns a malloc'd, NUL-terminated
 * buffer, or NULL when the asset cannot be opened. */
#ifndef ASSETFILE_H
#define ASSETFILE_H
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

static char *read_asset(JNIEnv *env, jobject assetManager, jstring fileName) {
    if (assetManager == NULL || fileName == NULL) return NULL;
    jclass amClass = (*env)->GetObjectClass(env, assetManager);
    jmethodID open = (*env)->GetMethodID(env, amClass, "open", "(Ljava/lang/String;)Ljava/io/InputStream;");
    if (open == NULL) { (*env)->ExceptionClear(env); return NULL; }
    jobject in = (*env)->CallObjectMethod(env, assetManager, open, fileName);
    if ((*env)->ExceptionCheck(env) || in == NULL) { (*env)->ExceptionClear(env); return NULL; }
    jclass inClass = (*env)->GetObjectClass(env, in);
    jmethodID read = (*env)->GetMethodID(env, inClass, "read", "([B)I");
    jmethodID close = (*env)->GetMethodID(env, inClass, "close", "()V");
    jbyteArray chunk = (*env)->NewByteArray(env, 8192);
    size_t size = 0, cap = 8192;
    char *buf = malloc(cap + 1);
    for (;;) {
        jint n = (*env)->CallIntMethod(env, in, read, chunk);
        if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionClear(env); free(buf); buf = NULL; break; }
        if (n < 0) break;
        if (size + n > cap) { cap = (size + n) * 2; buf = realloc(buf, cap + 1); }
        (*env)->GetByteArrayRegion(env, chunk, 0, n, (jbyte *) (buf + size));
        size += n;
    }
    (*env)->CallVoidMethod(env, in, close);
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
    if (buf != NULL) buf[size] = 0;
    return buf;
}

/* Splits the next line of *cursor into up to max TAB-separated fields (in place). Skips empty
 * lines and lines starting with '#'. Returns the field count, 0 at the end of the text. */
static int next_record(char **cursor, char **fields, int max) {
    while (**cursor) {
        char *line = *cursor;
        char *end = strchr(line, '\n');
        if (end) { *end = 0; *cursor = end + 1; } else { *cursor = line + strlen(line); }
        size_t len = strlen(line);
        if (len && line[len - 1] == '\r') line[len - 1] = 0;
        if (line[0] == 0 || line[0] == '#') continue;
        int n = 0;
        fields[n++] = line;
        for (char *p = line; *p && n < max; p++) {
            if (*p == '\t') { *p = 0; fields[n++] = p + 1; }
        }
        return n;
    }
    return 0;
}

static jobjectArray to_string_array(JNIEnv *env, const char **items, int count) {
    jclass stringClass = (*env)->FindClass(env, "java/lang/String");
    jobjectArray result = (*env)->NewObjectArray(env, count, stringClass, NULL);
    for (int i = 0; i < count; i++) {
        jstring s = (*env)->NewStringUTF(env, items[i]);
        (*env)->SetObjectArrayElement(env, result, i, s);
        (*env)->DeleteLocalRef(env, s);
    }
    return result;
}
#endif
