/*
 * Stand-in for the app's JNI library "deshcpu"
 * (com.ixtebex.common.utils.DeviceCpuCapabilities#readCapabilities). Reads the CPU features of the
 * machine it runs on: bit 0 = NEON (Advanced SIMD), bit 1 = dot product instructions. On a CPU
 * without them (for example x86-64) it answers 0.
 */
#include <jni.h>

#if defined(__aarch64__) || defined(__arm__)
#include <sys/auxv.h>
#endif

JNIEXPORT jint JNICALL
Java_com_ixtebex_common_utils_DeviceCpuCapabilities_readCapabilities(JNIEnv *env, jobject self)
{
    jint capabilities = 0;
#if defined(__aarch64__)
    unsigned long hwcap = getauxval(AT_HWCAP);
    if (hwcap & (1UL << 1)) {   /* HWCAP_ASIMD */
        capabilities |= 1;
    }
    if (hwcap & (1UL << 20)) {  /* HWCAP_ASIMDDP */
        capabilities |= 2;
    }
#elif defined(__arm__)
    unsigned long hwcap = getauxval(AT_HWCAP);
    if (hwcap & (1UL << 12)) {  /* HWCAP_NEON */
        capabilities |= 1;
    }
#endif
    return capabilities;
}
