/*
 * read clears the frame list, wraps the stream in a buffer, checks the header and then walks the
 * block stream. Each graphic control extension sets disposal, transparency and delay for the next
 * image, and each image is decoded and painted onto one canvas the size of the logical screen. A
 * copy of that canvas becomes the frame. The frame's disposal then decides what the next image
 * starts from: its rectangle cleared to transparent, the canvas as it was before the frame, or the
 * canvas left as drawn. Any helper may set STATUS_FORMAT_ERROR, which ends the block loop, and a
 * read that yields no frames is also a format error.
 */
package com.elnenor.kidscamera.camera.utils;

import android.graphics.Bitmap;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a GIF into full frames: read(in) returns STATUS_OK (0) when the file could be read, then
 * getFrames gives each frame as a whole picture (earlier frames already laid under it) with its
 * delay in milliseconds.
 */
public class GifDecoder {
    public static final int STATUS_OK = 0;
    public static final int STATUS_FORMAT_ERROR = 1;
    public static final int STATUS_OPEN_ERROR = 2;

    /**
     * Size of the LZW string tables. GIF codes are at most 12 bits wide, so 4096 entries cover
     * every code.
     */
    private static final int MAX_STACK_SIZE = 4096;

    private InputStream in;
    private int status;
    private int width;
    private int height;
    private int[] globalTable;
    private int bgIndex;
    /**
     * Composited ARGB pixels of the whole logical screen. They are kept between images so that
     * each frame shows the ones before it.
     */
    private int[] canvas;
    private List<GifFrame> frames = new ArrayList<>();

    // graphic control of the next image
    private int dispose;
    /**
     * Disposal of the image painted last. It is applied to the rectangle lastX, lastY, lastW,
     * lastH when the next image arrives.
     */
    private int lastDispose;
    private boolean transparency;
    private int transIndex;
    private int delay;
    private int lastX, lastY, lastW, lastH;

    public static class GifFrame {
        public Bitmap image;
        /*毫秒*/
        public int delay;

        public GifFrame(Bitmap image, int delay) {
            this.image = image;
            this.delay = delay;
        }
    }

    public int read(InputStream is) {
        frames.clear();
        status = STATUS_OK;
        if (is == null) {
            status = STATUS_OPEN_ERROR;
            return status;
        }
        in = is instanceof BufferedInputStream ? is : new BufferedInputStream(is);
        try {
            readHeader();
            if (status == STATUS_OK) {
                readContents();
                if (frames.isEmpty()) {
                    status = STATUS_FORMAT_ERROR;
                }
            }
        } catch (IOException e) {
            // A truncated colour table or data block reaches this point as an exception.
            status = STATUS_FORMAT_ERROR;
        }
        return status;
    }

    public GifFrame[] getFrames() {
        return frames.toArray(new GifFrame[0]);
    }

    public int getFrameCount() {
        return frames.size();
    }

    private void readHeader() throws IOException {
        StringBuilder id = new StringBuilder();
        // Reads six bytes, the signature and the version; only the signature is checked.
        for (int i = 0; i < 6; i++) {
            id.append((char) read());
        }
        if (!id.toString().startsWith("GIF")) {
            status = STATUS_FORMAT_ERROR;
            return;
        }
        width = readShort();
        height = readShort();
        int packed = read();
        boolean gctFlag = (packed & 0x80) != 0;
        // The low three bits give the table size as a power of two: a value of 7 gives 2 << 7 =
        // 256 colours.
        int gctSize = 2 << (packed & 7);
        bgIndex = read();
        read(); // pixel aspect ratio
        if (gctFlag) {
            globalTable = readColorTable(gctSize);
        }
        // The canvas starts as all zeros, which is transparent black.
        canvas = new int[width * height];
    }

    private void readContents() throws IOException {
        while (status == STATUS_OK) {
            int code = read();
            switch (code) {
                case 0x2c:
                    readImage();
                    break;
                case 0x21:
                    int label = read();
                    if (label == 0xf9) {
                        readGraphicControlExt();
                    } else {
                        // Other extensions are skipped one sub-block at a time.
                        skipBlocks();
                    }
                    break;
                case 0x3b:
                    return;
                // If the stream ends without a trailer, the frames read so far are kept.
                case -1:
                    return;
                default:
                    // stray zero bytes between blocks are allowed
                    if (code != 0) {
                        status = STATUS_FORMAT_ERROR;
                    }
                    break;
            }
        }
    }

    private void readGraphicControlExt() throws IOException {
        read(); // block size
        int packed = read();
        dispose = (packed & 0x1c) >> 2;
        // Disposal 0 (unspecified) is treated as 1, which leaves the image in place.
        if (dispose == 0) {
            dispose = 1;
        }
        transparency = (packed & 1) != 0;
        // GIF stores delays in hundredths of a second, so a stored 5 becomes 50 ms.
        delay = readShort() * 10;
        transIndex = read();
        read(); // block terminator
    }

    private void readImage() throws IOException {
        int ix = readShort();
        int iy = readShort();
        int iw = readShort();
        int ih = readShort();
        int packed = read();
        boolean lctFlag = (packed & 0x80) != 0;
        boolean interlace = (packed & 0x40) != 0;
        int lctSize = 2 << (packed & 7);
        // A local table overrides the global one. With neither table, the image cannot be
        // coloured.
        int[] act = lctFlag ? readColorTable(lctSize) : globalTable;
        if (act == null) {
            status = STATUS_FORMAT_ERROR;
            return;
        }
        byte[] pixels = decodeImageData(iw * ih);

        // what the previous frame asked to leave behind
        if (lastDispose == 2) {
            for (int y = lastY; y < lastY + lastH && y < height; y++) {
                for (int x = lastX; x < lastX + lastW && x < width; x++) {
                    canvas[y * width + x] = 0;
                }
            }
        }
        // Disposal 3 restores what was there before this image, so the canvas is copied before
        // painting.
        int[] saved = dispose == 3 ? canvas.clone() : null;

        int pass = 1;
        int inc = 8;
        int iline = 0;
        for (int i = 0; i < ih; i++) {
            int line = i;
            // Interlaced rows arrive in four passes: every 8th row from 0, every 8th from 4, every
            // 4th from 2, then every 2nd from 1. For ih = 10 the order is 0, 8, 4, 2, 6, 1, 3, 5,
            // 7, 9.
            if (interlace) {
                if (iline >= ih) {
                    pass++;
                    switch (pass) {
                        case 2:
                            iline = 4;
                            break;
                        case 3:
                            iline = 2;
                            inc = 4;
                            break;
                        case 4:
                            iline = 1;
                            inc = 2;
                            break;
                        default:
                            break;
                    }
                }
                line = iline;
                iline += inc;
            }
            int y = iy + line;
            // Rows and columns that fall outside the logical screen are dropped.
            if (y >= height) {
                continue;
            }
            for (int j = 0; j < iw; j++) {
                int x = ix + j;
                if (x >= width) {
                    break;
                }
                int index = pixels[i * iw + j] & 0xff;
                // A transparent pixel leaves the canvas unchanged, so earlier frames show through.
                if (transparency && index == transIndex) {
                    continue;
                }
                // An index past the end of the table paints transparent black.
                canvas[y * width + x] = index < act.length ? act[index] : 0;
            }
        }
        // createBitmap copies the array, so the canvas can still change for the next frame.
        Bitmap image = Bitmap.createBitmap(canvas, width, height, Bitmap.Config.ARGB_8888);
        frames.add(new GifFrame(image, delay));

        if (saved != null) {
            canvas = saved;
        }
        lastDispose = dispose;
        lastX = ix;
        lastY = iy;
        lastW = iw;
        lastH = ih;
        // Graphic control settings last for one image only. An image without its own extension
        // gets dispose 0, no transparency and no delay.
        dispose = 0;
        transparency = false;
        delay = 0;
    }

    /*LZW 解码*/
    private byte[] decodeImageData(int npix) throws IOException {
        // Pixels that are never filled stay 0 if the data ends early.
        byte[] pixels = new byte[npix];
        short[] prefix = new short[MAX_STACK_SIZE];
        byte[] suffix = new byte[MAX_STACK_SIZE];
        byte[] pixelStack = new byte[MAX_STACK_SIZE + 1];

        int dataSize = read();
        // For dataSize 8, clear is 256, end-of-information is 257 and the first free code is 258.
        // Codes start 9 bits wide with mask 511.
        int clear = 1 << dataSize;
        int endOfInformation = clear + 1;
        int available = clear + 2;
        int oldCode = -1;
        int codeSize = dataSize + 1;
        int codeMask = (1 << codeSize) - 1;
        for (int code = 0; code < clear; code++) {
            prefix[code] = 0;
            suffix[code] = (byte) code;
        }

        int datum = 0;
        int bits = 0;
        int first = 0;
        int top = 0;
        int pi = 0;
        byte[] block = new byte[256];
        int blockSize = 0;
        int bi = 0;

        while (pi < npix) {
            if (top == 0) {
                // Bits are taken least significant first: each new byte is placed above the bits
                // still held in datum.
                if (bits < codeSize) {
                    if (bi == blockSize) {
                        blockSize = readBlock(block);
                        bi = 0;
                        // A zero-length terminator or the end of the stream stops decoding.
                        if (blockSize <= 0) {
                            break;
                        }
                    }
                    datum += (block[bi++] & 0xff) << bits;
                    bits += 8;
                    continue;
                }
                int code = datum & codeMask;
                datum >>= codeSize;
                bits -= codeSize;

                // A code beyond the next free one is not valid. Such a code, or
                // end-of-information, ends the image.
                if (code > available || code == endOfInformation) {
                    break;
                }
                if (code == clear) {
                    codeSize = dataSize + 1;
                    codeMask = (1 << codeSize) - 1;
                    available = clear + 2;
                    oldCode = -1;
                    continue;
                }
                // The first code after a clear is a single pixel and adds no table entry.
                if (oldCode == -1) {
                    pixelStack[top++] = suffix[code];
                    oldCode = code;
                    first = code;
                    continue;
                }
                int inCode = code;
                // A code equal to the next free code refers to the entry being built right now.
                // Its string is the previous string plus that string's first pixel.
                if (code == available) {
                    pixelStack[top++] = (byte) first;
                    code = oldCode;
                }
                // Walks the prefix chain, pushing suffixes, until a single-pixel code is left.
                while (code > clear) {
                    pixelStack[top++] = suffix[code];
                    code = prefix[code];
                }
                first = suffix[code] & 0xff;
                if (available >= MAX_STACK_SIZE) {
                    break;
                }
                pixelStack[top++] = (byte) first;
                prefix[available] = (short) oldCode;
                suffix[available] = (byte) first;
                available++;
                // When the next free code needs one more bit, the width grows: at 512 it becomes
                // 10 bits and the mask becomes 511 + 512 = 1023.
                if ((available & codeMask) == 0 && available < MAX_STACK_SIZE) {
                    codeSize++;
                    codeMask += available;
                }
                oldCode = inCode;
            }
            // Each turn hands out one pixel from the stack, so a long string is spread over
            // several turns.
            top--;
            pixels[pi++] = pixelStack[top];
        }
        // the rest of the image's blocks, up to and with the terminator
        if (blockSize > 0) {
            skipBlocks();
        }
        return pixels;
    }

    private int[] readColorTable(int ncolors) throws IOException {
        int[] tab = new int[ncolors];
        for (int i = 0; i < ncolors; i++) {
            int r = read();
            int g = read();
            int b = read();
            // Once the stream ends, every read returns -1. Testing the last byte of each colour
            // therefore catches a table cut off anywhere.
            if (b < 0) {
                throw new IOException("color table truncated");
            }
            tab[i] = 0xff000000 | (r << 16) | (g << 8) | b;
        }
        return tab;
    }

    /**
     * Returns the sub-block size. A return of 0 is the terminator and -1 is the end of the stream;
     * in both cases block is left untouched.
     */
    private int readBlock(byte[] block) throws IOException {
        int size = read();
        if (size <= 0) {
            return size;
        }
        int n = 0;
        // in.read may return fewer bytes than asked for, so it is repeated until the whole block
        // is in.
        while (n < size) {
            int count = in.read(block, n, size - n);
            if (count == -1) {
                throw new IOException("block truncated");
            }
            n += count;
        }
        return size;
    }

    /*跳过数据块直到块结束符*/
    private void skipBlocks() throws IOException {
        byte[] block = new byte[256];
        int size;
        do {
            size = readBlock(block);
        } while (size > 0);
    }

    private int read() throws IOException {
        return in.read();
    }

    private int readShort() throws IOException {
        // Little-endian 16-bit value, the order GIF uses for all its sizes.
        return read() | (read() << 8);
    }
}
