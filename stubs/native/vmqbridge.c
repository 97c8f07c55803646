/*
 * Stand-in for vmqbridge, the native bridge of the performance charts to the external SQL
 * analysis tool: each native method of oracle.sysman.vdkt.vmq.vdktvmq.VdktVmqJavaOleBridge hands
 * its call to the Java stand-in of the tool, oracle.sysman.vdk.VdkSqlAnalysisTool. The bridge's
 * native object is the handle the tool gives it (kept in the field m_nativeObj); each call on the
 * tool passes it. An exception the tool throws stays pending for the caller.
 */
#include <jni.h>

#define TOOL "oracle/sysman/vdk/VdkSqlAnalysisTool"

static jmethodID toolMethod(JNIEnv *env, jclass *cls, const char *name, const char *sig)
{
  *cls = (*env)->FindClass(env, TOOL);
  if (*cls == NULL)
    return NULL;
  return (*env)->GetStaticMethodID(env, *cls, name, sig);
}

static jfieldID handleField(JNIEnv *env, jobject self)
{
  return (*env)->GetFieldID(env, (*env)->GetObjectClass(env, self), "m_nativeObj", "I");
}

static jint handle(JNIEnv *env, jobject self)
{
  jfieldID f = handleField(env, self);
  return (f == NULL) ? 0 : (*env)->GetIntField(env, self, f);
}

JNIEXPORT jint JNICALL
Java_oracle_sysman_vdkt_vmq_vdktvmq_VdktVmqJavaOleBridge_initNativeObject(JNIEnv *env, jobject self)
{
  jclass cls;
  jfieldID f;
  jint h;
  jmethodID m = toolMethod(env, &cls, "initNativeObject", "()I");
  if (m == NULL)
    return 0;
  h = (*env)->CallStaticIntMethod(env, cls, m);
  if ((*env)->ExceptionCheck(env))
    return 0;
  f = handleField(env, self);
  if (f != NULL)
    (*env)->SetIntField(env, self, f, h);
  return h;
}

JNIEXPORT void JNICALL
Java_oracle_sysman_vdkt_vmq_vdktvmq_VdktVmqJavaOleBridge_CleanupNativeObject(JNIEnv *env, jobject self)
{
  jclass cls;
  jmethodID m = toolMethod(env, &cls, "cleanupNativeObject", "(I)V");
  if (m != NULL)
    (*env)->CallStaticVoidMethod(env, cls, m, handle(env, self));
}

JNIEXPORT jboolean JNICALL
Java_oracle_sysman_vdkt_vmq_vdktvmq_VdktVmqJavaOleBridge_LaunchVMQ(JNIEnv *env, jobject self)
{
  jclass cls;
  jmethodID m = toolMethod(env, &cls, "launchVMQ", "(I)Z");
  if (m == NULL)
    return JNI_FALSE;
  return (*env)->CallStaticBooleanMethod(env, cls, m, handle(env, self));
}

JNIEXPORT void JNICALL
Java_oracle_sysman_vdkt_vmq_vdktvmq_VdktVmqJavaOleBridge_ConnectToRepository(JNIEnv *env, jobject self,
    jstring repUsername, jstring repPassword, jstring repService, jstring omsUsername, jstring omsDomain)
{
  jclass cls;
  jmethodID m = toolMethod(env, &cls, "connectToRepository",
    "(ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
  if (m != NULL)
    (*env)->CallStaticVoidMethod(env, cls, m, handle(env, self), repUsername, repPassword, repService,
                                 omsUsername, omsDomain);
}

JNIEXPORT void JNICALL
Java_oracle_sysman_vdkt_vmq_vdktvmq_VdktVmqJavaOleBridge_ConnectToTargetDb(JNIEnv *env, jobject self,
    jstring tarUsername, jstring tarPassword, jstring tarService, jstring tarServiceTNS)
{
  jclass cls;
  jmethodID m = toolMethod(env, &cls, "connectToTargetDb",
    "(ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");
  if (m != NULL)
    (*env)->CallStaticVoidMethod(env, cls, m, handle(env, self), tarUsername, tarPassword, tarService,
                                 tarServiceTNS);
}

JNIEXPORT void JNICALL
Java_oracle_sysman_vdkt_vmq_vdktvmq_VdktVmqJavaOleBridge_AddSQLObject(JNIEnv *env, jobject self,
    jstring tarService, jstring pmName, jstring sqlStatement, jobjectArray statNames,
    jobjectArray statValues)
{
  jclass cls;
  jmethodID m = toolMethod(env, &cls, "addSQLObject",
    "(ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;[Ljava/lang/String;[Ljava/lang/String;)V");
  if (m != NULL)
    (*env)->CallStaticVoidMethod(env, cls, m, handle(env, self), tarService, pmName, sqlStatement,
                                 statNames, statValues);
}

JNIEXPORT jboolean JNICALL
Java_oracle_sysman_vdkt_vmq_vdktvmq_VdktVmqJavaOleBridge_AddSQLStatement(JNIEnv *env, jobject self,
    jstring tarService, jstring pmName, jstring sqlStatement)
{
  jclass cls;
  jmethodID m = toolMethod(env, &cls, "addSQLStatement",
    "(ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;)Z");
  if (m == NULL)
    return JNI_FALSE;
  return (*env)->CallStaticBooleanMethod(env, cls, m, handle(env, self), tarService, pmName,
                                         sqlStatement);
}

JNIEXPORT jboolean JNICALL
Java_oracle_sysman_vdkt_vmq_vdktvmq_VdktVmqJavaOleBridge_AddSQLAddress(JNIEnv *env, jobject self,
    jstring tarService, jstring pmName, jstring sqlAddress, jstring sqlHashValue, jstring sessionOwner,
    jobjectArray statNames, jobjectArray statValues)
{
  jclass cls;
  jmethodID m = toolMethod(env, &cls, "addSQLAddress",
    "(ILjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;"
    "[Ljava/lang/String;[Ljava/lang/String;)Z");
  if (m == NULL)
    return JNI_FALSE;
  return (*env)->CallStaticBooleanMethod(env, cls, m, handle(env, self), tarService, pmName,
                                         sqlAddress, sqlHashValue, sessionOwner, statNames, statValues);
}

JNIEXPORT void JNICALL
Java_oracle_sysman_vdkt_vmq_vdktvmq_VdktVmqJavaOleBridge_SetStatistics(JNIEnv *env, jobject self,
    jobjectArray statNames, jobjectArray statValues)
{
  jclass cls;
  jmethodID m = toolMethod(env, &cls, "setStatistics",
                           "(I[Ljava/lang/String;[Ljava/lang/String;)V");
  if (m != NULL)
    (*env)->CallStaticVoidMethod(env, cls, m, handle(env, self), statNames, statValues);
}

JNIEXPORT void JNICALL
Java_oracle_sysman_vdkt_vmq_vdktvmq_VdktVmqJavaOleBridge_UpdateStatisticView(JNIEnv *env, jobject self)
{
  jclass cls;
  jmethodID m = toolMethod(env, &cls, "updateStatisticView", "(I)V");
  if (m != NULL)
    (*env)->CallStaticVoidMethod(env, cls, m, handle(env, self));
}

JNIEXPORT jstring JNICALL
Java_oracle_sysman_vdkt_vmq_vdktvmq_VdktVmqJavaOleBridge_getMessage(JNIEnv *env, jobject self,
                                                                     jint msgid)
{
  jclass cls;
  jmethodID m = toolMethod(env, &cls, "getMessage", "(I)Ljava/lang/String;");
  if (m == NULL)
    return NULL;
  return (jstring) (*env)->CallStaticObjectMethod(env, cls, m, msgid);
}
