/*
 * Stand-in for xpcrto, the native rule engine library of the tuning expert: each native method
 * of the index tuning wizard (oracle.sysman.vdkb.itw) hands its call, with the object it was
 * called on, to the Java stand-in oracle.sysman.vdk.VdkXpRuleEngine, which does the work and
 * calls the wizard's callbacks. An exception the engine throws stays pending for the caller.
 */
#include <jni.h>

#define ENGINE "oracle/sysman/vdk/VdkXpRuleEngine"

static jmethodID engineMethod(JNIEnv *env, jclass *cls, const char *name, const char *sig)
{
  *cls = (*env)->FindClass(env, ENGINE);
  if (*cls == NULL)
    return NULL;
  return (*env)->GetStaticMethodID(env, *cls, name, sig);
}

JNIEXPORT void JNICALL
Java_oracle_sysman_vdkb_itw_VdkbItwNativeExpert_initRuleEngine(JNIEnv *env, jobject self)
{
  jclass cls;
  jmethodID m = engineMethod(env, &cls, "initRuleEngine", "(Ljava/lang/Object;)V");
  if (m != NULL)
    (*env)->CallStaticVoidMethod(env, cls, m, self);
}

JNIEXPORT jboolean JNICALL
Java_oracle_sysman_vdkb_itw_VdkbItwNativeExpert_deleteTuneSession(JNIEnv *env, jobject self,
                                                                  jstring repConnDesc, jint tuneId)
{
  jclass cls;
  jmethodID m = engineMethod(env, &cls, "deleteTuneSession",
                             "(Ljava/lang/Object;Ljava/lang/String;I)Z");
  if (m == NULL)
    return JNI_FALSE;
  return (*env)->CallStaticBooleanMethod(env, cls, m, self, repConnDesc, tuneId);
}

JNIEXPORT jboolean JNICALL
Java_oracle_sysman_vdkb_itw_VdkbItwNativeXPRec_genRecommendations(JNIEnv *env, jobject self,
    jstring repConnStr, jstring targDbConnStr, jstring targDbSvcDisplay, jstring targDbSvcConnectAs,
    jstring domainUser, jstring applType, jboolean refreshWorkload, jboolean worstSQLFocus,
    jobjectArray schemaList)
{
  jclass cls;
  jmethodID m = engineMethod(env, &cls, "genRecommendations",
    "(Ljava/lang/Object;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;"
    "Ljava/lang/String;Ljava/lang/String;ZZ[Ljava/lang/String;)Z");
  if (m == NULL)
    return JNI_FALSE;
  return (*env)->CallStaticBooleanMethod(env, cls, m, self, repConnStr, targDbConnStr,
                                         targDbSvcDisplay, targDbSvcConnectAs, domainUser, applType,
                                         refreshWorkload, worstSQLFocus, schemaList);
}

JNIEXPORT jboolean JNICALL
Java_oracle_sysman_vdkb_itw_VdkbItwNativeXPReports_generateReports(JNIEnv *env, jobject self,
    jstring repConnStr, jint tuneId, jstring scriptName, jstring reportName)
{
  jclass cls;
  jmethodID m = engineMethod(env, &cls, "generateReports",
    "(Ljava/lang/Object;Ljava/lang/String;ILjava/lang/String;Ljava/lang/String;)Z");
  if (m == NULL)
    return JNI_FALSE;
  return (*env)->CallStaticBooleanMethod(env, cls, m, self, repConnStr, tuneId, scriptName,
                                         reportName);
}

JNIEXPORT jboolean JNICALL
Java_oracle_sysman_vdkb_itw_VdkbItwNativeXPImpl_implementRec(JNIEnv *env, jobject self,
    jstring repConnStr, jint tuneId, jboolean implementNow, jstring scrName, jstring rptName,
    jstring expertTSName)
{
  jclass cls;
  jmethodID m = engineMethod(env, &cls, "implementRec",
    "(Ljava/lang/Object;Ljava/lang/String;IZLjava/lang/String;Ljava/lang/String;Ljava/lang/String;)Z");
  if (m == NULL)
    return JNI_FALSE;
  return (*env)->CallStaticBooleanMethod(env, cls, m, self, repConnStr, tuneId, implementNow,
                                         scrName, rptName, expertTSName);
}

JNIEXPORT jboolean JNICALL
Java_oracle_sysman_vdkb_itw_VdkbItwNativeXPThread_cancelThreadOper(JNIEnv *env, jobject self,
                                                                   jint threadId)
{
  jclass cls;
  jmethodID m = engineMethod(env, &cls, "cancelThreadOper", "(Ljava/lang/Object;I)Z");
  if (m == NULL)
    return JNI_FALSE;
  return (*env)->CallStaticBooleanMethod(env, cls, m, self, threadId);
}
