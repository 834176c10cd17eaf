/* Stand-in for libnativepredictor, the native word predictor of the native script (its real code
 * can't be had). It works from two assets that ship with the app:
 *   native_words.db  lines "latin<TAB>native word<TAB>frequency": the words and their Latin spelling
 *   native_lm.db     lines "previous word<TAB>next word<TAB>frequency": the language model
 * and answers prefix searches (Latin prefix -> native words, native prefix -> native words) and
 * next-word predictions, ranked by frequency (plus the pair's frequency when contextual ranking
 * is asked for and the previous word fits). */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include "assetfile.h"

typedef struct { char *latin; char *native; int freq; } Word;
typedef struct { char *prev; char *next; int freq; } Pair;
typedef struct {
    char *wordsText; Word *words; int wordCount;
    char *lmText; Pair *pairs; int pairCount;
} Model;

typedef struct { const char *a; const char *b; int score; int contextual; } Hit;

static int by_score(const void *x, const void *y) {
    return ((const Hit *) y)->score - ((const Hit *) x)->score;
}

static int pair_freq(Model *m, const char *prev, const char *next) {
    if (prev == NULL) return 0;
    for (int i = 0; i < m->pairCount; i++) {
        if (strcmp(m->pairs[i].prev, prev) == 0 && strcmp(m->pairs[i].next, next) == 0) return m->pairs[i].freq;
    }
    return 0;
}

/* The nearest previous word, or NULL. The caller frees nothing; the string is copied. */
static char *first_prev_word(JNIEnv *env, jobjectArray prevWords, char *out, size_t outSize) {
    if (prevWords == NULL || (*env)->GetArrayLength(env, prevWords) == 0) return NULL;
    jstring s = (jstring) (*env)->GetObjectArrayElement(env, prevWords, 0);
    if (s == NULL) return NULL;
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    strncpy(out, c, outSize - 1);
    out[outSize - 1] = 0;
    (*env)->ReleaseStringUTFChars(env, s, c);
    return out[0] ? out : NULL;
}

JNIEXPORT jlong JNICALL
Java_com_ixtebex_suggestions_nativesuggestions_nativepredictor_NativePredictor_load(
        JNIEnv *env, jobject self, jstring fileName, jobject assetManager) {
    char *text = read_asset(env, assetManager, fileName);
    if (text == NULL) return 0;
    Model *m = calloc(1, sizeof(Model));
    m->wordsText = text;
    int cap = 64;
    m->words = malloc(sizeof(Word) * cap);
    char *cursor = text, *f[3];
    int n;
    while ((n = next_record(&cursor, f, 3)) > 0) {
        if (n < 3) continue;
        if (m->wordCount == cap) { cap *= 2; m->words = realloc(m->words, sizeof(Word) * cap); }
        m->words[m->wordCount].latin = f[0];
        m->words[m->wordCount].native = f[1];
        m->words[m->wordCount].freq = atoi(f[2]);
        m->wordCount++;
    }
    return (jlong) (intptr_t) m;
}

JNIEXPORT jboolean JNICALL
Java_com_ixtebex_suggestions_nativesuggestions_nativepredictor_NativePredictor_loadLm(
        JNIEnv *env, jobject self, jlong handle, jstring fileName, jobject assetManager) {
    Model *m = (Model *) (intptr_t) handle;
    if (m == NULL) return JNI_FALSE;
    char *text = read_asset(env, assetManager, fileName);
    if (text == NULL) return JNI_FALSE;
    m->lmText = text;
    int cap = 64;
    m->pairs = malloc(sizeof(Pair) * cap);
    char *cursor = text, *f[3];
    int n;
    while ((n = next_record(&cursor, f, 3)) > 0) {
        if (n < 3) continue;
        if (m->pairCount == cap) { cap *= 2; m->pairs = realloc(m->pairs, sizeof(Pair) * cap); }
        m->pairs[m->pairCount].prev = f[0];
        m->pairs[m->pairCount].next = f[1];
        m->pairs[m->pairCount].freq = atoi(f[2]);
        m->pairCount++;
    }
    return JNI_TRUE;
}

/* Triples: Latin word, native word, "1" when the previous word raised its rank, else "0". */
JNIEXPORT jobjectArray JNICALL
Java_com_ixtebex_suggestions_nativesuggestions_nativepredictor_NativePredictor_transliterationPrefixSearch(
        JNIEnv *env, jobject self, jlong handle, jobjectArray prevWords, jstring word, jint count,
        jboolean useContextualRanking) {
    Model *m = (Model *) (intptr_t) handle;
    if (m == NULL || word == NULL) return NULL;
    char prevBuf[256];
    const char *prev = useContextualRanking ? first_prev_word(env, prevWords, prevBuf, sizeof prevBuf) : NULL;
    const char *prefix = (*env)->GetStringUTFChars(env, word, NULL);
    size_t plen = strlen(prefix);
    Hit *hits = malloc(sizeof(Hit) * (m->wordCount + 1));
    int found = 0;
    for (int i = 0; i < m->wordCount; i++) {
        if (strncmp(m->words[i].latin, prefix, plen) != 0) continue;
        int ctx = pair_freq(m, prev, m->words[i].native);
        /* an exact spelling ranks first */
        int exact = strcmp(m->words[i].latin, prefix) == 0 ? 1000 : 0;
        hits[found++] = (Hit) {m->words[i].latin, m->words[i].native, m->words[i].freq + ctx + exact, ctx > 0};
    }
    (*env)->ReleaseStringUTFChars(env, word, prefix);
    qsort(hits, found, sizeof(Hit), by_score);
    if (found > count) found = count;
    const char **items = malloc(sizeof(char *) * (found * 3 + 1));
    for (int i = 0; i < found; i++) {
        items[i * 3] = hits[i].a;
        items[i * 3 + 1] = hits[i].b;
        items[i * 3 + 2] = hits[i].contextual ? "1" : "0";
    }
    jobjectArray result = to_string_array(env, items, found * 3);
    free(items);
    free(hits);
    return result;
}

/* Pairs: native word, "1" when the previous word raised its rank, else "0". */
JNIEXPORT jobjectArray JNICALL
Java_com_ixtebex_suggestions_nativesuggestions_nativepredictor_NativePredictor_nativeLayoutPrefixSearch(
        JNIEnv *env, jobject self, jlong handle, jobjectArray prevWords, jstring prefixString, jint count,
        jboolean useContextualRanking) {
    Model *m = (Model *) (intptr_t) handle;
    if (m == NULL || prefixString == NULL) return NULL;
    char prevBuf[256];
    const char *prev = useContextualRanking ? first_prev_word(env, prevWords, prevBuf, sizeof prevBuf) : NULL;
    const char *prefix = (*env)->GetStringUTFChars(env, prefixString, NULL);
    size_t plen = strlen(prefix);
    Hit *hits = malloc(sizeof(Hit) * (m->wordCount + 1));
    int found = 0;
    for (int i = 0; i < m->wordCount; i++) {
        if (strncmp(m->words[i].native, prefix, plen) != 0) continue;
        int dup = 0;
        for (int j = 0; j < found; j++) if (strcmp(hits[j].a, m->words[i].native) == 0) dup = 1;
        if (dup) continue;
        int ctx = pair_freq(m, prev, m->words[i].native);
        hits[found++] = (Hit) {m->words[i].native, NULL, m->words[i].freq + ctx, ctx > 0};
    }
    (*env)->ReleaseStringUTFChars(env, prefixString, prefix);
    qsort(hits, found, sizeof(Hit), by_score);
    if (found > count) found = count;
    const char **items = malloc(sizeof(char *) * (found * 2 + 1));
    for (int i = 0; i < found; i++) {
        items[i * 2] = hits[i].a;
        items[i * 2 + 1] = hits[i].contextual ? "1" : "0";
    }
    jobjectArray result = to_string_array(env, items, found * 2);
    free(items);
    free(hits);
    return result;
}

/* The words that follow the previous word in the language model, most frequent first. */
JNIEXPORT jobjectArray JNICALL
Java_com_ixtebex_suggestions_nativesuggestions_nativepredictor_NativePredictor_getNextWords(
        JNIEnv *env, jobject self, jlong handle, jobjectArray prevWords, jint count) {
    Model *m = (Model *) (intptr_t) handle;
    if (m == NULL) return NULL;
    char prevBuf[256];
    const char *prev = first_prev_word(env, prevWords, prevBuf, sizeof prevBuf);
    Hit *hits = malloc(sizeof(Hit) * (m->pairCount + 1));
    int found = 0;
    for (int i = 0; prev != NULL && i < m->pairCount; i++) {
        if (strcmp(m->pairs[i].prev, prev) == 0) hits[found++] = (Hit) {m->pairs[i].next, NULL, m->pairs[i].freq, 1};
    }
    qsort(hits, found, sizeof(Hit), by_score);
    if (found > count) found = count;
    const char **items = malloc(sizeof(char *) * (found + 1));
    for (int i = 0; i < found; i++) items[i] = hits[i].a;
    jobjectArray result = to_string_array(env, items, found);
    free(items);
    free(hits);
    return result;
}
