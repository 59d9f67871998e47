/*
 * start writes the header. The first addFrame fixes the screen size from its bitmap and writes the
 * screen descriptor, plus the looping extension if a repeat was set. Each addFrame then writes a
 * control extension with the current delay, an image descriptor, a 256-entry local palette and the
 * LZW data. Later frames of another size are scaled to match the first. finish writes the trailer
 * and flushes, after which addFrame returns false until start is called again. setRepeat only
 * takes effect before the first frame, and setDelay applies to the frames added after it.
 */
package com.elnenor.kidscamera.camera.utils.gifmaker;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes an animated GIF (GIF89a): start(out), setRepeat / setDelay, addFrame for each picture,
 * then finish. Every frame takes the size of the first one. Each frame gets its own colour table
 * of up to 256 colours, found by median cut over the frame's colours (5 bits a channel), and its
 * pixels are coded with LZW.
 */
public class AnimatedGifEncoder {
    /**
     * The caller's stream; finish flushes it but does not close it.
     */
    private OutputStream out;
    private boolean started;
    private boolean firstFrame = true;
    private int width;
    private int height;
    /*-1 不循环，0 一直循环，其它为循环次数*/
    private int repeat = -1;
    /*帧间隔，单位 1/100 秒*/
    private int delay;

    /*开始写入，之后调用 addFrame 添加每一帧*/
    public boolean start(OutputStream os) {
        if (os == null) {
            return false;
        }
        out = os;
        started = true;
        firstFrame = true;
        try {
            writeString("GIF89a");
        } catch (IOException e) {
            started = false;
        }
        return started;
    }

    public void setRepeat(int iter) {
        // Negative values leave the current setting unchanged.
        if (iter >= 0) {
            repeat = iter;
        }
    }

    /*每帧的显示时间（毫秒）*/
    public void setDelay(int ms) {
        // Converts milliseconds to hundredths, rounded: 50 ms gives 5 and 33 ms gives 3.
        delay = Math.round(ms / 10.0f);
    }

    public boolean addFrame(Bitmap im) {
        if (im == null || !started) {
            return false;
        }
        try {
            if (firstFrame) {
                width = im.getWidth();
                height = im.getHeight();
                writeLogicalScreenDescriptor();
                if (repeat >= 0) {
                    writeNetscapeExt();
                }
            }
            Bitmap frame = im;
            // The frame is scaled with filtering to the first frame's size.
            if (im.getWidth() != width || im.getHeight() != height) {
                frame = Bitmap.createScaledBitmap(im, width, height, true);
            }
            int[] argb = new int[width * height];
            frame.getPixels(argb, 0, width, 0, 0, width, height);
            byte[] indexed = new byte[argb.length];
            // indexed receives each pixel's palette index; alpha is dropped.
            int[] palette = quantize(argb, indexed);
            writeGraphicCtrlExt();
            writeImageDesc();
            writePalette(palette);
            writePixels(indexed);
            firstFrame = false;
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /*写入结尾，之后不能再添加帧*/
    public boolean finish() {
        if (!started) {
            return false;
        }
        started = false;
        try {
            // GIF trailer byte.
            out.write(0x3b);
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Median cut: the frame's colours go into 32768 bins (5 bits a channel); the box of bins with
     * the widest channel range is split at the pixel median of that channel until there are 256
     * boxes (or no box can be split). Each box becomes one palette colour, the mean of its pixels.
     * Fills indexed with each pixel's palette index and returns the palette (RGB).
     */
    private static int[] quantize(int[] argb, byte[] indexed) {
        // Each bin index packs the top 5 bits of red, green and blue into 15 bits. Red 200, green
        // 100 and blue 50 give (25 << 10) | (12 << 5) | 6.
        int[] count = new int[32768];
        long[] sumR = new long[32768];
        long[] sumG = new long[32768];
        long[] sumB = new long[32768];
        for (int c : argb) {
            int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
            int bin = ((r >> 3) << 10) | ((g >> 3) << 5) | (b >> 3);
            count[bin]++;
            sumR[bin] += r;
            sumG[bin] += g;
            sumB[bin] += b;
        }
        List<int[]> boxes = new ArrayList<>();
        int used = 0;
        int[] all = new int[32768];
        for (int bin = 0; bin < 32768; bin++) {
            if (count[bin] > 0) {
                all[used++] = bin;
            }
        }
        // The single starting box holds every bin that has at least one pixel.
        boxes.add(Arrays.copyOf(all, used));
        while (boxes.size() < 256) {
            int best = -1, bestRange = 0, bestShift = 0;
            for (int i = 0; i < boxes.size(); i++) {
                int[] box = boxes.get(i);
                // A box with a single bin cannot be split.
                if (box.length < 2) {
                    continue;
                }
                // Shift 0 selects blue, 5 green and 10 red.
                for (int shift = 0; shift <= 10; shift += 5) {
                    int min = 31, max = 0;
                    for (int bin : box) {
                        int v = (bin >> shift) & 31;
                        min = Math.min(min, v);
                        max = Math.max(max, v);
                    }
                    if (max - min > bestRange) {
                        bestRange = max - min;
                        best = i;
                        bestShift = shift;
                    }
                }
            }
            // No box has two distinct bins left, so every used bin already has a box of its own.
            if (best < 0) {
                break;
            }
            final int shift = bestShift;
            int[] box = boxes.get(best);
            Integer[] sorted = new Integer[box.length];
            for (int i = 0; i < box.length; i++) {
                sorted[i] = box[i];
            }
            // Orders the box by the chosen channel's value only.
            Arrays.sort(sorted, (x, y) -> ((x >> shift) & 31) - ((y >> shift) & 31));
            long total = 0;
            for (int bin : box) {
                total += count[bin];
            }
            // split after the bin where half the pixels are reached, keeping both halves non-empty
            int cut = 1;
            long acc = count[sorted[0]];
            // cut stops at length - 1, so the upper half keeps at least one bin. Counts 5, 1, 1, 1
            // (total 8) are cut after the first bin.
            while (cut < sorted.length - 1 && acc * 2 < total) {
                acc += count[sorted[cut++]];
            }
            int[] lower = new int[cut];
            int[] upper = new int[sorted.length - cut];
            for (int i = 0; i < sorted.length; i++) {
                if (i < cut) {
                    lower[i] = sorted[i];
                } else {
                    upper[i - cut] = sorted[i];
                }
            }
            boxes.set(best, lower);
            boxes.add(upper);
        }
        // Entries past the last box stay 0, which is black.
        int[] palette = new int[256];
        short[] binIndex = new short[32768];
        for (int i = 0; i < boxes.size(); i++) {
            long n = 0, r = 0, g = 0, b = 0;
            for (int bin : boxes.get(i)) {
                n += count[bin];
                r += sumR[bin];
                g += sumG[bin];
                b += sumB[bin];
                binIndex[bin] = (short) i;
            }
            if (n > 0) {
                // Mean of the box's pixels for each channel, with no alpha byte.
                palette[i] = (int) ((r / n) << 16 | (g / n) << 8 | (b / n));
            }
        }
        // Each pixel's bin belongs to exactly one box, so binIndex gives that pixel's palette
        // entry.
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i];
            int bin = ((((c >> 16) & 0xff) >> 3) << 10) | ((((c >> 8) & 0xff) >> 3) << 5) | ((c & 0xff) >> 3);
            indexed[i] = (byte) binIndex[bin];
        }
        return palette;
    }

    private void writeLogicalScreenDescriptor() throws IOException {
        writeShort(width);
        writeShort(height);
        // no global colour table (each frame brings its own), colour resolution 8 bits
        out.write(0x70);
        out.write(0);
        out.write(0);
    }

    private void writePalette(int[] palette) throws IOException {
        // The table always has 256 entries, matching the size written in the image descriptor.
        byte[] tab = new byte[256 * 3];
        for (int i = 0; i < 256; i++) {
            tab[i * 3] = (byte) (palette[i] >> 16);
            tab[i * 3 + 1] = (byte) (palette[i] >> 8);
            tab[i * 3 + 2] = (byte) palette[i];
        }
        out.write(tab);
    }

    /**
     * Application extension carrying the loop count; a count of 0 loops forever.
     */
    private void writeNetscapeExt() throws IOException {
        out.write(0x21);
        out.write(0xff);
        out.write(11);
        writeString("NETSCAPE2.0");
        out.write(3);
        out.write(1);
        writeShort(repeat);
        out.write(0);
    }

    private void writeGraphicCtrlExt() throws IOException {
        out.write(0x21);
        out.write(0xf9);
        out.write(4);
        // Packed byte 0 means no disposal method and no transparent colour. The transparent index
        // written after the delay is 0.
        out.write(0);
        writeShort(delay);
        out.write(0);
        out.write(0);
    }

    private void writeImageDesc() throws IOException {
        out.write(0x2c);
        writeShort(0);
        writeShort(0);
        writeShort(width);
        writeShort(height);
        // local colour table of 256 entries
        out.write(0x80 | 0x07);
    }

    /*LZW 编码，最小码长 8 位，最长 12 位，码表满了就发清除码重新开始*/
    private void writePixels(byte[] pixels) throws IOException {
        final int minCodeSize = 8;
        final int clearCode = 1 << minCodeSize;
        final int endCode = clearCode + 1;
        // The minimum code size is 8 because indices go up to 255. Clear is 256, end is 257 and
        // new codes start at 258, written 9 bits wide.
        out.write(minCodeSize);

        BlockWriter writer = new BlockWriter(out);
        Map<Integer, Integer> table = new HashMap<>();
        int codeSize = minCodeSize + 1;
        int nextCode = endCode + 1;
        writer.writeCode(clearCode, codeSize);

        int prefix = pixels.length > 0 ? pixels[0] & 0xff : 0;
        for (int i = 1; i < pixels.length; i++) {
            int k = pixels[i] & 0xff;
            // Key for the current string followed by pixel k. Prefix codes stay below 4096, so the
            // key fits in 20 bits.
            int key = (prefix << 8) | k;
            Integer code = table.get(key);
            // The longer string is already in the table, so extend it further.
            if (code != null) {
                prefix = code;
                continue;
            }
            writer.writeCode(prefix, codeSize);
            // The table is full at 4096 codes. After the pending code, a clear at the current
            // width resets both the table and the width.
            if (nextCode < 4096) {
                table.put(key, nextCode);
                // The width grows once the code just assigned needs another bit. After code 512 is
                // assigned, codes are written 10 bits wide, which matches a decoder that adds each
                // entry one code later.
                if (nextCode == (1 << codeSize) && codeSize < 12) {
                    codeSize++;
                }
                nextCode++;
            } else {
                writer.writeCode(clearCode, codeSize);
                table.clear();
                codeSize = minCodeSize + 1;
                nextCode = endCode + 1;
            }
            prefix = k;
        }
        if (pixels.length > 0) {
            writer.writeCode(prefix, codeSize);
        }
        // The end code is written at the current width, followed by the last partial byte and the
        // zero-length terminator.
        writer.writeCode(endCode, codeSize);
        writer.flush();
        out.write(0);
    }

    private void writeShort(int value) throws IOException {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }

    private void writeString(String s) throws IOException {
        for (int i = 0; i < s.length(); i++) {
            out.write((byte) s.charAt(i));
        }
    }

    /*按位（低位在前）攒成字节，再按最多 255 字节一块写出*/
    private static class BlockWriter {
        private final OutputStream out;
        private final byte[] block = new byte[255];
        private int blockLen;
        private int bitBuffer;
        private int bitCount;

        BlockWriter(OutputStream out) {
            this.out = out;
        }

        /**
         * Places the code above the bits already held, least significant first, and sends on each
         * full byte.
         */
        void writeCode(int code, int size) throws IOException {
            bitBuffer |= code << bitCount;
            bitCount += size;
            while (bitCount >= 8) {
                writeByte(bitBuffer & 0xff);
                bitBuffer >>>= 8;
                bitCount -= 8;
            }
        }

        private void writeByte(int b) throws IOException {
            block[blockLen++] = (byte) b;
            // A sub-block holds at most 255 bytes and is preceded by its length.
            if (blockLen == 255) {
                flushBlock();
            }
        }

        void flush() throws IOException {
            // Leftover bits are padded with zeros to make one last byte.
            if (bitCount > 0) {
                writeByte(bitBuffer & 0xff);
                bitBuffer = 0;
                bitCount = 0;
            }
            flushBlock();
        }

        private void flushBlock() throws IOException {
            if (blockLen > 0) {
                out.write(blockLen);
                out.write(block, 0, blockLen);
                blockLen = 0;
            }
        }
    }
}
