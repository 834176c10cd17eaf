/* Stand-in for libnativelayoutpredicitons, the word predictor of the native-script layout (its
 * real model can't be had). It works from the native_words.db asset that ships with the app
 * (lines "latin<TAB>native word<TAB>frequency"); the count and code-point tables the real model
 * also reads are not needed for this. prefixSearch gives the native words that start with the
 * typed prefix, most frequent first. */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include "../../nativepredictor/native/assetfile.h"

typedef struct { char *native; int freq; } Word;
typedef struct { char *text; Word *words; int count; } Model;

static int by_freq(const void *x, const void *y) {
    return ((const Word *) y)->freq - ((const Word *) x)->freq;
}

JNIEXPORT jlong JNICALL
Java_com_ixtebex_suggestions_nativesuggestions_nativelayoutpredicitons_NativeLayoutPredictor_loadNative(
        JNIEnv *env, jobject self, jstring wordsFileName, jstring codesFileName, jstring codePointFileName,
        jobject assetManager) {
    char *text = read_asset(env, assetManager, wordsFileName);
    if (text == NULL) return 0;
    Model *m = calloc(1, sizeof(Model));
    m->text = text;
    int cap = 64;
    m->words = malloc(sizeof(Word) * cap);
    char *cursor = text, *f[3];
    int n;
    while ((n = next_record(&cursor, f, 3)) > 0) {
        if (n < 3) continue;
        if (m->count == cap) { cap *= 2; m->words = realloc(m->words, sizeof(Word) * cap); }
        m->words[m->count++] = (Word) {f[1], atoi(f[2])};
    }
    qsort(m->words, m->count, sizeof(Word), by_freq);
    return (jlong) (intptr_t) m;
}

JNIEXPORT jobjectArray JNICALL
Java_com_ixtebex_suggestions_nativesuggestions_nativelayoutpredicitons_NativeLayoutPredictor_prefixSearch(
        JNIEnv *env, jobject self, jlong handle, jstring prefixString, jint upperLimit) {
    Model *m = (Model *) (intptr_t) handle;
    if (m == NULL || prefixString == NULL) return to_string_array(env, NULL, 0);
    const char *prefix = (*env)->GetStringUTFChars(env, prefixString, NULL);
    size_t plen = strlen(prefix);
    const char **items = malloc(sizeof(char *) * (m->count + 1));
    int found = 0;
    for (int i = 0; i < m->count && found < upperLimit; i++) {
        if (strncmp(m->words[i].native, prefix, plen) != 0) continue;
        int dup = 0;
        for (int j = 0; j < found; j++) if (strcmp(items[j], m->words[i].native) == 0) dup = 1;
        if (!dup) items[found++] = m->words[i].native;
    }
    (*env)->ReleaseStringUTFChars(env, prefixString, prefix);
    jobjectArray result = to_string_array(env, items, found);
    free(items);
    return result;
}
