/* Stand-in for the game's native library (cocos2dcpp): setMusic logs what it gets through android.util.Log. */
#include <jni.h>

JNIEXPORT void JNICALL Java_com_bm_eling_eling_setMusic(JNIEnv *env, jclass cls, jint music)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "cocos2dcpp"),
			(*env)->NewStringUTF(env, music ? "music on" : "music off"));
}
