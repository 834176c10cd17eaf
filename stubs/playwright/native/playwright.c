/* Stand-in for libplaywright, the transliteration library (its real finite-state models can't be
 * had). One model format serves both directions: an asset of lines
 *   "w<TAB>source word<TAB>target word"     a known word
 *   "c<TAB>source letters<TAB>target letters" a letter group
 * transliteration.db spells Latin in Devanagari, reverse_transliteration.db the other way. A word
 * is predicted as its known spellings, then as its spelling built from the longest letter groups
 * that match from left to right, then as the known words that it begins. */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>
#include <ctype.h>
#include "../../nativepredictor/native/assetfile.h"

typedef struct { char *from; char *to; } Entry;
typedef struct { char *text; Entry *words; int wordCount; Entry *groups; int groupCount; } Model;

static const char VIRAMA[] = "\xe0\xa5\x8d"; /* U+094D */
static const char SIGN_AA[] = "\xe0\xa4\xbe"; /* U+093E: a word-final "a" after a consonant is long */

static jlong load(JNIEnv *env, jstring fileName, jobject assetManager) {
    char *text = read_asset(env, assetManager, fileName);
    if (text == NULL) return 0;
    Model *m = calloc(1, sizeof(Model));
    m->text = text;
    int wcap = 64, gcap = 256;
    m->words = malloc(sizeof(Entry) * wcap);
    m->groups = malloc(sizeof(Entry) * gcap);
    char *cursor = text, *f[3];
    int n;
    while ((n = next_record(&cursor, f, 3)) > 0) {
        if (n < 3) continue;
        if (f[0][0] == 'w') {
            if (m->wordCount == wcap) { wcap *= 2; m->words = realloc(m->words, sizeof(Entry) * wcap); }
            m->words[m->wordCount++] = (Entry) {f[1], f[2]};
        } else if (f[0][0] == 'c') {
            if (m->groupCount == gcap) { gcap *= 2; m->groups = realloc(m->groups, sizeof(Entry) * gcap); }
            m->groups[m->groupCount++] = (Entry) {f[1], f[2]};
        }
    }
    return (jlong) (intptr_t) m;
}

/* Builds the spelling from letter groups; a final group that ends in a virama loses it. */
static void spell(Model *m, const char *word, char *out, size_t outSize) {
    size_t o = 0, i = 0, len = strlen(word);
    const char *last = NULL;
    const char *lastFrom = NULL;
    out[0] = 0;
    while (i < len) {
        Entry *best = NULL;
        size_t bestLen = 0;
        for (int g = 0; g < m->groupCount; g++) {
            size_t gl = strlen(m->groups[g].from);
            if (gl > bestLen && gl <= len - i && strncmp(word + i, m->groups[g].from, gl) == 0) {
                best = &m->groups[g];
                bestLen = gl;
            }
        }
        const char *piece;
        char single[2] = {0, 0};
        if (best) { piece = best->to; lastFrom = best->from; i += bestLen; } else { single[0] = word[i]; piece = single; lastFrom = NULL; i++; }
        size_t pl = strlen(piece);
        if (o + pl + 1 >= outSize) break;
        memcpy(out + o, piece, pl);
        o += pl;
        out[o] = 0;
        last = piece;
    }
    size_t vl = strlen(VIRAMA);
    if (last && o >= vl && strcmp(out + o - vl, VIRAMA) == 0) {
        out[o - vl] = 0;
    } else if (lastFrom && strlen(lastFrom) > 1 && lastFrom[strlen(lastFrom) - 1] == 'a'
               && lastFrom[strlen(lastFrom) - 2] != 'a' && strchr("eiou", lastFrom[strlen(lastFrom) - 2]) == NULL
               && o + strlen(SIGN_AA) + 1 < outSize && ((unsigned char) out[0]) >= 0xe0) {
        strcat(out, SIGN_AA);
    }
}

static jobjectArray predict(JNIEnv *env, jlong handle, jstring wordString, jint count) {
    Model *m = (Model *) (intptr_t) handle;
    if (m == NULL || wordString == NULL) return NULL;
    const char *raw = (*env)->GetStringUTFChars(env, wordString, NULL);
    char *word = strdup(raw);
    (*env)->ReleaseStringUTFChars(env, wordString, raw);
    for (char *p = word; *p; p++) if ((unsigned char) *p < 128) *p = (char) tolower((unsigned char) *p);
    int max = count > 0 ? count : 1;
    const char **items = malloc(sizeof(char *) * (max + 1));
    int found = 0;
    char spelled[1024];
    size_t wl = strlen(word);
    /* 0: known spellings, 1: built spelling, 2: known words the word begins */
    for (int pass = 0; pass < 3 && found < max; pass++) {
        if (pass == 1) {
            spell(m, word, spelled, sizeof spelled);
            const char *c = spelled;
            int dup = 0;
            for (int j = 0; j < found; j++) if (strcmp(items[j], c) == 0) dup = 1;
            if (!dup && c[0]) items[found++] = c;
            continue;
        }
        for (int i = 0; i < m->wordCount && found < max; i++) {
            int match = pass == 0 ? strcmp(m->words[i].from, word) == 0
                                  : strlen(m->words[i].from) > wl && strncmp(m->words[i].from, word, wl) == 0;
            if (!match) continue;
            int dup = 0;
            for (int j = 0; j < found; j++) if (strcmp(items[j], m->words[i].to) == 0) dup = 1;
            if (!dup) items[found++] = m->words[i].to;
        }
    }
    jobjectArray result = to_string_array(env, items, found);
    free(items);
    free(word);
    return result;
}

JNIEXPORT jlong JNICALL
Java_com_ixtebex_suggestions_nativesuggestions_transliteration_Transliteration_loadModelNative(
        JNIEnv *env, jobject self, jstring fileName, jobject assetManager) {
    return load(env, fileName, assetManager);
}

JNIEXPORT jobjectArray JNICALL
Java_com_ixtebex_suggestions_nativesuggestions_transliteration_Transliteration_predictNative(
        JNIEnv *env, jobject self, jlong handle, jstring word, jint count) {
    return predict(env, handle, word, count);
}

JNIEXPORT jlong JNICALL
Java_com_ixtebex_suggestions_nativesuggestions_reversetransliteration_ReverseTransliteration_loadModelNative(
        JNIEnv *env, jobject self, jstring fileName, jobject assetManager) {
    return load(env, fileName, assetManager);
}

JNIEXPORT jobjectArray JNICALL
Java_com_ixtebex_suggestions_nativesuggestions_reversetransliteration_ReverseTransliteration_predictNative(
        JNIEnv *env, jobject self, jlong handle, jstring devanagari, jint count) {
    return predict(env, handle, devanagari, count);
}
