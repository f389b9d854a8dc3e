/* Stand-in for libkeys, the native library that security.SecurityPass loads.
 * It holds no key: each method answers the Java system property
 * garsanor.keys.<methodName> (e.g. -Dgarsanor.keys.getNativeKey3=...), or "" when it is unset. */
#include <jni.h>

static jstring setting(JNIEnv *env, const char *property)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    if (system == NULL)
        return NULL;
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    if (getProperty == NULL)
        return NULL;
    jstring name = (*env)->NewStringUTF(env, property);
    jstring unset = (*env)->NewStringUTF(env, "");
    if (name == NULL || unset == NULL)
        return NULL;
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, name, unset);
}

#define KEY(method) \
    JNIEXPORT jstring JNICALL Java_security_SecurityPass_##method(JNIEnv *env, jobject self) \
    { \
        (void) self; \
        return setting(env, "garsanor.keys." #method); \
    }

KEY(getEncryptorRealm)
KEY(getNativeKey1)
KEY(getNativeKey2)
KEY(getNativeKey3)
KEY(getNativeKey4)
