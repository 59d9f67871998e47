/*
 * Stand-in for the ffmpeg binary that the served FFmpegAndroid package (com.writingminds:FFmpegAndroid)
 * bundles as an asset (armeabi-v7a/ffmpeg, an Android ARM program) and copies to the app's files
 * folder to run. Built by build-tools/native-stubs.sh into the assets of the resource apk, where
 * the package finds it; it hands the same arguments to Debian's ffmpeg, whose exit status and
 * output are its own.
 */
#include <stdio.h>
#include <unistd.h>

int main(int argc, char **argv)
{
    (void) argc;
    argv[0] = "ffmpeg";
    execvp("ffmpeg", argv);
    perror("ffmpeg");
    return 127;
}
