/* Native library fg: the game's JNI entry points. */
#include <jni.h>

/* Game.jniInitEngine: the scene the game goes on with; the one made in Java. */
JNIEXPORT jobject JNICALL
Java_com_midavel_bugs_Game_jniInitEngine(JNIEnv *env, jobject thiz, jobject game, jobject gameScene)
{
	return gameScene;
}

/* GameScene.compute: whether first is greater than second. */
JNIEXPORT jboolean JNICALL
Java_com_midavel_bugs_GameScene_compute(JNIEnv *env, jobject scene, jfloat first, jfloat second)
{
	return first > second ? JNI_TRUE : JNI_FALSE;
}
