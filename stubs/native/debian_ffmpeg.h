/*
 * Shared by the videoutils and audiofactory stand-ins: runs Debian's ffmpeg or ffprobe (found on
 * PATH) with the given arguments and waits for it. Part of the stand-ins, not the maker's code.
 */
#include <fcntl.h>
#include <jni.h>
#include <spawn.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/wait.h>
#include <unistd.h>

extern char **environ;

/*
 * Runs argv (NULL-terminated). When out is given, the first outlen-1 bytes that the program
 * prints are kept there; otherwise its output is dropped. Returns 0 when it exits with 0, else -1.
 */
static int run_ffmpeg(char *const argv[], char *out, size_t outlen)
{
    int fds[2];
    if (pipe(fds) != 0) return -1;
    posix_spawn_file_actions_t actions;
    posix_spawn_file_actions_init(&actions);
    posix_spawn_file_actions_adddup2(&actions, fds[1], STDOUT_FILENO);
    posix_spawn_file_actions_addopen(&actions, STDERR_FILENO, "/dev/null", O_WRONLY, 0);
    posix_spawn_file_actions_addclose(&actions, fds[0]);
    posix_spawn_file_actions_addclose(&actions, fds[1]);
    pid_t pid;
    int spawned = posix_spawnp(&pid, argv[0], &actions, NULL, argv, environ);
    posix_spawn_file_actions_destroy(&actions);
    close(fds[1]);
    size_t used = 0;
    char buf[4096];
    ssize_t n;
    while ((n = read(fds[0], buf, sizeof buf)) > 0) {
        if (out && used + 1 < outlen) {
            size_t take = (size_t) n < outlen - 1 - used ? (size_t) n : outlen - 1 - used;
            memcpy(out + used, buf, take);
            used += take;
        }
    }
    close(fds[0]);
    if (out && outlen) out[used] = '\0';
    if (spawned != 0) return -1;
    int status;
    if (waitpid(pid, &status, 0) < 0) return -1;
    return WIFEXITED(status) && WEXITSTATUS(status) == 0 ? 0 : -1;
}

/* ffprobe's value of one entry (e.g. "format=duration"), of the given stream ("a:0") or none, as a number; 0 when unknown. */
static double probe(const char *path, const char *stream, const char *entry)
{
    char out[64];
    char *argv[12] = {"ffprobe", "-v", "error", "-show_entries", (char *) entry, "-of", "csv=p=0"};
    int n = 7;
    if (stream) { argv[n++] = "-select_streams"; argv[n++] = (char *) stream; }
    argv[n++] = (char *) path;
    argv[n] = NULL;
    if (path == NULL || run_ffmpeg(argv, out, sizeof out) != 0) return 0;
    return atof(out);
}

/* A Java string's UTF-8 chars, released by release; NULL for a null string. */
static const char *chars(JNIEnv *env, jstring s)
{
    return s ? (*env)->GetStringUTFChars(env, s, NULL) : NULL;
}

static void release(JNIEnv *env, jstring s, const char *c)
{
    if (c) (*env)->ReleaseStringUTFChars(env, s, c);
}
