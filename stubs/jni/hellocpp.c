/*
 * Stand-in for the game's native library (libhellocpp). The real game is C++ and is not in
 * this repository. This one only implements the call that the Java side makes into the game,
 * and shows what the game received by logging it through android.util.Log, tag "hellocpp".
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL
Java_com_nt_common_NTJniHelper_sendMsgComplete(JNIEnv *env, jclass clazz, jint msgType, jint idx)
{
	char text[64];
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID d;
	if (log == NULL)
		return;
	d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
	if (d == NULL)
		return;
	snprintf(text, sizeof text, "sendMsgComplete msgType=%d idx=%d", (int)msgType, (int)idx);
	(*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "hellocpp"),
			(*env)->NewStringUTF(env, text));
}
