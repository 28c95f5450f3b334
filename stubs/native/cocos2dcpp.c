/* Stand-in for libcocos2dcpp.so, the game's native side: each call AiTa makes is logged through
   android.util.Log under the tag cocos2dcpp. */
#include <jni.h>
#include <stdio.h>

static void logCall(JNIEnv *env, const char *name, jint value) {
	char line[64];
	snprintf(line, sizeof line, "%s %d", name, (int) value);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "cocos2dcpp"), (*env)->NewStringUTF(env, line));
}

JNIEXPORT void JNICALL Java_org_cocos2dx_AiTa_AiTa_comAir5Call(JNIEnv *env, jobject self, jint cmd) {
	logCall(env, "comAir5Call", cmd);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_AiTa_AiTa_setLanguage(JNIEnv *env, jclass cls, jint language) {
	logCall(env, "setLanguage", language);
}
