/*
 * Stand-in for the native auth client library libkjniauth (loaded by
 * com.galvedor.dtv2.authserver.jni.AuthServerJni as "libkjniauth", file liblibkjniauth.so).
 * A context holds the ticket manager, ticket name and uri it was created with; authUser makes the
 * context's ticket from them ("manager:name@uri"), getTicket hands it out until clearTicket.
 * Error codes: -16 a null argument or unknown handle, -18 no ticket, -11 no free context.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define MAX_CONTEXTS 64

typedef struct {
	int used;
	char *manager;
	char *name;
	char *uri;
	char *ticket;
} context;

static context contexts[MAX_CONTEXTS];

static char *copy_string(JNIEnv *env, jstring s) {
	const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
	char *copy = strdup(chars);
	(*env)->ReleaseStringUTFChars(env, s, chars);
	return copy;
}

static context *find(jint handle) {
	if (handle < 1 || handle > MAX_CONTEXTS || !contexts[handle - 1].used) return NULL;
	return &contexts[handle - 1];
}

static void clear_ticket(context *c) {
	free(c->ticket);
	c->ticket = NULL;
}

JNIEXPORT jint JNICALL Java_com_galvedor_dtv2_authserver_jni_AuthServerJni_createAuthContext(
		JNIEnv *env, jclass cls, jstring manager, jstring name, jstring uri, jobject parameter) {
	int i;
	if (manager == NULL || name == NULL || uri == NULL || parameter == NULL) return -16;
	for (i = 0; i < MAX_CONTEXTS; i++) {
		if (!contexts[i].used) {
			jfieldID intValue = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, parameter), "intValue", "I");
			contexts[i].used = 1;
			contexts[i].manager = copy_string(env, manager);
			contexts[i].name = copy_string(env, name);
			contexts[i].uri = copy_string(env, uri);
			contexts[i].ticket = NULL;
			(*env)->SetIntField(env, parameter, intValue, i + 1);
			return 0;
		}
	}
	return -11;
}

JNIEXPORT jint JNICALL Java_com_galvedor_dtv2_authserver_jni_AuthServerJni_releaseAuthContext(
		JNIEnv *env, jclass cls, jint handle) {
	context *c = find(handle);
	if (c == NULL) return -16;
	clear_ticket(c);
	free(c->manager);
	free(c->name);
	free(c->uri);
	memset(c, 0, sizeof(context));
	return 0;
}

JNIEXPORT jint JNICALL Java_com_galvedor_dtv2_authserver_jni_AuthServerJni_authContextAuthUser(
		JNIEnv *env, jclass cls, jint handle) {
	context *c = find(handle);
	size_t size;
	if (c == NULL) return -16;
	clear_ticket(c);
	size = strlen(c->manager) + strlen(c->name) + strlen(c->uri) + 3;
	c->ticket = malloc(size);
	snprintf(c->ticket, size, "%s:%s@%s", c->manager, c->name, c->uri);
	return 0;
}

JNIEXPORT jint JNICALL Java_com_galvedor_dtv2_authserver_jni_AuthServerJni_authContextGetTicket(
		JNIEnv *env, jclass cls, jint handle, jobject parameter) {
	context *c = find(handle);
	jbyteArray bytes;
	jsize length;
	if (c == NULL || parameter == NULL) return -16;
	if (c->ticket == NULL) return -18;
	length = (jsize) strlen(c->ticket);
	bytes = (*env)->NewByteArray(env, length);
	(*env)->SetByteArrayRegion(env, bytes, 0, length, (const jbyte *) c->ticket);
	(*env)->SetObjectField(env, parameter,
			(*env)->GetFieldID(env, (*env)->GetObjectClass(env, parameter), "btValue", "[B"), bytes);
	return 0;
}

JNIEXPORT jint JNICALL Java_com_galvedor_dtv2_authserver_jni_AuthServerJni_authContextClearTicket(
		JNIEnv *env, jclass cls, jint handle) {
	context *c = find(handle);
	if (c == NULL) return -16;
	clear_ticket(c);
	return 0;
}
