/*
 * Stand-in for libpl_droidsonroids_gif.so, the Android native library inside the served
 * android-gif-drawable package (pl.droidsonroids.gif), which a desktop JVM cannot load. It holds the
 * GifInfoHandle calls that GifImageView and GifDrawable make when a GIF file is shown: the file is
 * decoded here (LZW, colour tables, transparency, interlacing, frame disposal, delays, loop count)
 * into one ARGB picture per frame, and each rendered frame is handed to the Bitmap with setPixels.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>

typedef struct {
    int width, height, count, loopCount, opaque;
    uint32_t **frames;          /* whole-screen ARGB picture of each frame */
    int *delays;                /* ms */
    char *comment;
    long sourceLength;
    int index, loop, completed; /* index: frame on the bitmap, -1 before the first */
    long long nextTime, remainder;
} Gif;

typedef struct {
    const uint8_t *p, *end;
} Reader;

static int u8(Reader *r) { return r->p < r->end ? *r->p++ : -1; }
static int u16(Reader *r) { int a = u8(r), b = u8(r); return (a < 0 || b < 0) ? -1 : a | b << 8; }

static long long now(void)
{
    struct timespec t;
    clock_gettime(CLOCK_MONOTONIC, &t);
    return (long long) t.tv_sec * 1000 + t.tv_nsec / 1000000;
}

static void throwGif(JNIEnv *env, int code)
{
    jclass type = (*env)->FindClass(env, "pl/droidsonroids/gif/GifIOException");
    jmethodID init = (*env)->GetMethodID(env, type, "<init>", "(ILjava/lang/String;)V");
    (*env)->Throw(env, (jthrowable) (*env)->NewObject(env, type, init, code, NULL));
}

/* Joins an image's data sub-blocks into one buffer. */
static uint8_t *subBlocks(Reader *r, int *length)
{
    uint8_t *data = NULL;
    int size = 0, n;
    while ((n = u8(r)) > 0) {
        if (r->end - r->p < n) break;
        data = realloc(data, size + n);
        memcpy(data + size, r->p, n);
        size += n;
        r->p += n;
    }
    *length = size;
    return data;
}

/* LZW: fills out with up to count colour indices; returns how many were decoded. */
static int lzw(const uint8_t *data, int length, int minSize, uint8_t *out, int count)
{
    uint16_t prefix[4096];
    uint8_t suffix[4096], stack[4097];
    int clear = 1 << minSize, codeSize = minSize + 1, next = clear + 2, old = -1, first = 0;
    int bits = 0, bitCount = 0, pos = 0, done = 0;
    for (int i = 0; i < clear; i++) { prefix[i] = 0; suffix[i] = (uint8_t) i; }
    while (done < count) {
        while (bitCount < codeSize && pos < length) { bits |= data[pos++] << bitCount; bitCount += 8; }
        if (bitCount < codeSize) break;
        int code = bits & ((1 << codeSize) - 1);
        bits >>= codeSize;
        bitCount -= codeSize;
        if (code == clear) { codeSize = minSize + 1; next = clear + 2; old = -1; continue; }
        if (code == clear + 1) break;
        if (old < 0) { out[done++] = suffix[code]; old = first = code; continue; }
        int in = code, top = 0;
        if (code >= next) { stack[top++] = (uint8_t) first; code = old; }
        while (code >= clear) { stack[top++] = suffix[code]; code = prefix[code]; }
        first = suffix[code];
        stack[top++] = (uint8_t) first;
        if (next < 4096) {
            prefix[next] = (uint16_t) old;
            suffix[next] = (uint8_t) first;
            if (++next == 1 << codeSize && codeSize < 12) codeSize++;
        }
        old = in;
        while (top > 0 && done < count) out[done++] = stack[--top];
    }
    return done;
}

static void readColors(Reader *r, uint32_t *colors, int count)
{
    for (int i = 0; i < count; i++) {
        int red = u8(r), green = u8(r), blue = u8(r);
        colors[i] = 0xFF000000u | red << 16 | green << 8 | blue;
    }
}

static void freeGif(Gif *gif)
{
    for (int i = 0; i < gif->count; i++) free(gif->frames[i]);
    free(gif->frames);
    free(gif->delays);
    free(gif->comment);
    free(gif);
}

static int decode(Gif *gif, const uint8_t *bytes, long size)
{
    Reader r = {bytes, bytes + size};
    if (size < 13 || memcmp(bytes, "GIF8", 4) != 0) return 103;
    r.p += 6;
    gif->width = u16(&r);
    gif->height = u16(&r);
    int packed = u8(&r);
    u8(&r); u8(&r);
    if (gif->width <= 0 || gif->height <= 0) return 1001;
    uint32_t global[256], local[256];
    int globalSize = 0;
    if (packed & 0x80) {
        globalSize = 2 << (packed & 7);
        readColors(&r, global, globalSize);
    }
    int pixels = gif->width * gif->height, disposal = 0, transparent = -1, delay = 0;
    uint32_t *canvas = calloc(pixels, 4), *saved = malloc(pixels * 4);
    gif->loopCount = 1;
    gif->opaque = 1;
    for (int block; (block = u8(&r)) >= 0 && block != 0x3B;) {
        if (block == 0x21) {
            int label = u8(&r), length;
            uint8_t *data = subBlocks(&r, &length);
            if (label == 0xF9 && length >= 4) {
                disposal = data[0] >> 2 & 7;
                transparent = data[0] & 1 ? data[3] : -1;
                delay = (data[1] | data[2] << 8) * 10;
            } else if (label == 0xFF && length >= 14 && memcmp(data, "NETSCAPE2.0", 11) == 0) {
                gif->loopCount = data[12] | data[13] << 8;
            } else if (label == 0xFE && length > 0 && gif->comment == NULL) {
                gif->comment = calloc(length + 1, 1);
                memcpy(gif->comment, data, length);
            }
            free(data);
            continue;
        }
        if (block != 0x2C) break;
        int left = u16(&r), top = u16(&r), w = u16(&r), h = u16(&r), flags = u8(&r);
        uint32_t *colors = global;
        int colorCount = globalSize;
        if (flags & 0x80) {
            colorCount = 2 << (flags & 7);
            readColors(&r, local, colorCount);
            colors = local;
        }
        if (colorCount == 0) { free(canvas); free(saved); return 106; }
        int minSize = u8(&r), length;
        uint8_t *data = subBlocks(&r, &length);
        if (w <= 0 || h <= 0 || minSize < 1 || minSize > 11) { free(data); free(canvas); free(saved); return 1002; }
        uint8_t *indices = calloc((size_t) w * h, 1);
        int decoded = lzw(data, length, minSize, indices, w * h);
        free(data);
        if (disposal == 3) memcpy(saved, canvas, pixels * 4);
        if (transparent >= 0 || left > 0 || top > 0 || w < gif->width || h < gif->height) {
            if (gif->count == 0) gif->opaque = 0;
        }
        for (int row = 0; row < h; row++) {
            int y = row;
            if (flags & 0x40) { /* interlaced rows: every 8th from 0, 8th from 4, 4th from 2, 2nd from 1 */
                int pass1 = (h + 7) / 8, pass2 = (h + 3) / 8, pass3 = (h + 1) / 4;
                y = row < pass1 ? row * 8 : row < pass1 + pass2 ? (row - pass1) * 8 + 4
                    : row < pass1 + pass2 + pass3 ? (row - pass1 - pass2) * 4 + 2 : (row - pass1 - pass2 - pass3) * 2 + 1;
            }
            if (top + y >= gif->height) continue;
            for (int x = 0; x < w && left + x < gif->width; x++) {
                int at = row * w + x, index = indices[at];
                if (at >= decoded || index == transparent || index >= colorCount) continue;
                canvas[(top + y) * gif->width + left + x] = colors[index];
            }
        }
        free(indices);
        gif->frames = realloc(gif->frames, (gif->count + 1) * sizeof(uint32_t *));
        gif->delays = realloc(gif->delays, (gif->count + 1) * sizeof(int));
        gif->frames[gif->count] = malloc(pixels * 4);
        memcpy(gif->frames[gif->count], canvas, pixels * 4);
        gif->delays[gif->count] = delay < 20 ? 100 : delay;
        gif->count++;
        if (disposal == 2) {
            for (int y = top; y < top + h && y < gif->height; y++)
                for (int x = left; x < left + w && x < gif->width; x++) canvas[y * gif->width + x] = 0;
        } else if (disposal == 3) {
            memcpy(canvas, saved, pixels * 4);
        }
        disposal = 0;
        transparent = -1;
        delay = 0;
    }
    free(canvas);
    free(saved);
    return gif->count == 0 ? 1000 : 0;
}

static void draw(JNIEnv *env, Gif *gif, jobject bitmap)
{
    int pixels = gif->width * gif->height;
    jintArray array = (*env)->NewIntArray(env, pixels);
    (*env)->SetIntArrayRegion(env, array, 0, pixels, (const jint *) gif->frames[gif->index]);
    jclass type = (*env)->GetObjectClass(env, bitmap);
    jmethodID setPixels = (*env)->GetMethodID(env, type, "setPixels", "([IIIIIII)V");
    (*env)->CallVoidMethod(env, bitmap, setPixels, array, 0, gif->width, 0, 0, gif->width, gif->height);
    (*env)->DeleteLocalRef(env, array);
}

#define HANDLE(name) Java_pl_droidsonroids_gif_GifInfoHandle_##name
#define GIF ((Gif *) (intptr_t) handle)

JNIEXPORT jlong JNICALL HANDLE(openFile)(JNIEnv *env, jclass type, jstring path)
{
    const char *name = (*env)->GetStringUTFChars(env, path, NULL);
    FILE *file = fopen(name, "rb");
    (*env)->ReleaseStringUTFChars(env, path, name);
    if (file == NULL) { throwGif(env, 101); return 0; }
    fseek(file, 0, SEEK_END);
    long size = ftell(file);
    fseek(file, 0, SEEK_SET);
    uint8_t *bytes = malloc(size > 0 ? size : 1);
    long got = (long) fread(bytes, 1, size, file);
    fclose(file);
    Gif *gif = calloc(1, sizeof(Gif));
    int error = got == size ? decode(gif, bytes, size) : 102;
    free(bytes);
    if (error != 0) { freeGif(gif); throwGif(env, error); return 0; }
    gif->sourceLength = size;
    gif->index = -1;
    gif->remainder = -1;
    return (jlong) (intptr_t) gif;
}

JNIEXPORT jlong JNICALL HANDLE(renderFrame)(JNIEnv *env, jclass type, jlong handle, jobject bitmap)
{
    Gif *gif = GIF;
    if (gif->completed) return -1;
    if (gif->index + 1 < gif->count) {
        gif->index++;
    } else if (gif->loopCount == 0 || gif->loop + 1 < gif->loopCount) {
        gif->index = 0;
        gif->loop++;
    }
    draw(env, gif, bitmap);
    if (gif->count == 1 || (gif->index == gif->count - 1 && gif->loopCount != 0 && gif->loop + 1 >= gif->loopCount)) {
        gif->completed = 1;
        return -1;
    }
    gif->nextTime = now() + gif->delays[gif->index];
    return gif->delays[gif->index];
}

JNIEXPORT void JNICALL HANDLE(free)(JNIEnv *env, jclass type, jlong handle)
{
    if (handle != 0) freeGif(GIF);
}

JNIEXPORT jboolean JNICALL HANDLE(reset)(JNIEnv *env, jclass type, jlong handle)
{
    GIF->index = -1;
    GIF->loop = 0;
    GIF->completed = 0;
    GIF->remainder = -1;
    return JNI_TRUE;
}

JNIEXPORT void JNICALL HANDLE(saveRemainder)(JNIEnv *env, jclass type, jlong handle)
{
    long long left = GIF->nextTime - now();
    GIF->remainder = GIF->completed || GIF->index < 0 ? -1 : left > 0 ? left : 0;
}

JNIEXPORT jlong JNICALL HANDLE(restoreRemainder)(JNIEnv *env, jclass type, jlong handle)
{
    long long left = GIF->remainder;
    if (left < 0 || GIF->completed) return -1;
    GIF->remainder = -1;
    GIF->nextTime = now() + left;
    return left;
}

JNIEXPORT jint JNICALL HANDLE(getWidth)(JNIEnv *env, jclass type, jlong handle) { return GIF->width; }
JNIEXPORT jint JNICALL HANDLE(getHeight)(JNIEnv *env, jclass type, jlong handle) { return GIF->height; }
JNIEXPORT jint JNICALL HANDLE(getNumberOfFrames)(JNIEnv *env, jclass type, jlong handle) { return GIF->count; }
JNIEXPORT jboolean JNICALL HANDLE(isOpaque)(JNIEnv *env, jclass type, jlong handle) { return GIF->opaque ? JNI_TRUE : JNI_FALSE; }
JNIEXPORT jint JNICALL HANDLE(getNativeErrorCode)(JNIEnv *env, jclass type, jlong handle) { return 0; }
JNIEXPORT jint JNICALL HANDLE(getLoopCount)(JNIEnv *env, jclass type, jlong handle) { return GIF->loopCount; }
JNIEXPORT jint JNICALL HANDLE(getCurrentLoop)(JNIEnv *env, jclass type, jlong handle) { return GIF->loop; }
JNIEXPORT jint JNICALL HANDLE(getCurrentFrameIndex)(JNIEnv *env, jclass type, jlong handle) { return GIF->index; }
JNIEXPORT jboolean JNICALL HANDLE(isAnimationCompleted)(JNIEnv *env, jclass type, jlong handle) { return GIF->completed ? JNI_TRUE : JNI_FALSE; }
JNIEXPORT jlong JNICALL HANDLE(getSourceLength)(JNIEnv *env, jclass type, jlong handle) { return GIF->sourceLength; }

JNIEXPORT jlong JNICALL HANDLE(getAllocationByteCount)(JNIEnv *env, jclass type, jlong handle)
{
    return (jlong) GIF->width * GIF->height * 4 * GIF->count;
}

JNIEXPORT jint JNICALL HANDLE(getDuration)(JNIEnv *env, jclass type, jlong handle)
{
    int total = 0;
    for (int i = 0; i < GIF->count; i++) total += GIF->delays[i];
    return total;
}
