/*
 * Stand-in for the native library normero_secret_lib, which com.normero.secret.NormeroSecretUtils
 * loads when the application starts. No job of the app calls any of its native methods (only the
 * unused encrypted-login variants would call encryptRSA), so this library defines none of them:
 * it only lets System.loadLibrary succeed. Built by gcc during the Maven build (see pom.xml).
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
    (void) vm;
    (void) reserved;
    return JNI_VERSION_1_6;
}
