/*
 * Stand-in for the app's JNI library "deshcrypto" (com.ixtebex.crypto.DeshCrypto#getKeyBytes).
 * The real library hands out the app's HMAC key; this stand-in hands out a fixed local key so
 * that DeshCrypto.hmacHex runs end to end. It is not the product's key.
 */
#include <jni.h>
#include <string.h>

static const char STAND_IN_KEY[] = "deshcrypto-stand-in-key-32-bytes";

JNIEXPORT jbyteArray JNICALL
Java_com_ixtebex_crypto_DeshCrypto_getKeyBytes(JNIEnv *env, jobject self)
{
    jsize length = (jsize) strlen(STAND_IN_KEY);
    jbyteArray key = (*env)->NewByteArray(env, length);
    if (key == NULL) {
        return NULL;
    }
    (*env)->SetByteArrayRegion(env, key, 0, length, (const jbyte *) STAND_IN_KEY);
    return key;
}
