package com.elnenor.kidscamera.camera.utils.gifmaker;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Writes an animated GIF (GIF89a): start(out), setRepeat / setDelay, addFrame for each picture,
 * then finish. Every frame takes the size of the first one and the same fixed palette
 * (6 x 7 x 6 colour cube), coded with LZW.
 */
public class AnimatedGifEncoder {
    private static final int RED_LEVELS = 6;
    private static final int GREEN_LEVELS = 7;
    private static final int BLUE_LEVELS = 6;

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
        if (iter >= 0) {
            repeat = iter;
        }
    }

    /*每帧的显示时间（毫秒）*/
    public void setDelay(int ms) {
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
                writePalette();
                if (repeat >= 0) {
                    writeNetscapeExt();
                }
            }
            Bitmap frame = im;
            if (im.getWidth() != width || im.getHeight() != height) {
                frame = Bitmap.createScaledBitmap(im, width, height, true);
            }
            writeGraphicCtrlExt();
            writeImageDesc();
            writePixels(indexPixels(frame));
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
            out.write(0x3b);
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private byte[] indexPixels(Bitmap frame) {
        int[] argb = new int[width * height];
        frame.getPixels(argb, 0, width, 0, 0, width, height);
        byte[] indexed = new byte[argb.length];
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i];
            int r = ((c >> 16) & 0xff) * (RED_LEVELS - 1) / 255;
            int g = ((c >> 8) & 0xff) * (GREEN_LEVELS - 1) / 255;
            int b = (c & 0xff) * (BLUE_LEVELS - 1) / 255;
            indexed[i] = (byte) ((r * GREEN_LEVELS + g) * BLUE_LEVELS + b);
        }
        return indexed;
    }

    private void writeLogicalScreenDescriptor() throws IOException {
        writeShort(width);
        writeShort(height);
        // global colour table of 256 entries, colour resolution 8 bits
        out.write(0x80 | 0x70 | 0x07);
        out.write(0);
        out.write(0);
    }

    private void writePalette() throws IOException {
        byte[] tab = new byte[256 * 3];
        int n = 0;
        for (int r = 0; r < RED_LEVELS; r++) {
            for (int g = 0; g < GREEN_LEVELS; g++) {
                for (int b = 0; b < BLUE_LEVELS; b++) {
                    tab[n++] = (byte) (r * 255 / (RED_LEVELS - 1));
                    tab[n++] = (byte) (g * 255 / (GREEN_LEVELS - 1));
                    tab[n++] = (byte) (b * 255 / (BLUE_LEVELS - 1));
                }
            }
        }
        out.write(tab);
    }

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
        out.write(0);
    }

    /*LZW 编码，最小码长 8 位，最长 12 位，码表满了就发清除码重新开始*/
    private void writePixels(byte[] pixels) throws IOException {
        final int minCodeSize = 8;
        final int clearCode = 1 << minCodeSize;
        final int endCode = clearCode + 1;
        out.write(minCodeSize);

        BlockWriter writer = new BlockWriter(out);
        Map<Integer, Integer> table = new HashMap<>();
        int codeSize = minCodeSize + 1;
        int nextCode = endCode + 1;
        writer.writeCode(clearCode, codeSize);

        int prefix = pixels.length > 0 ? pixels[0] & 0xff : 0;
        for (int i = 1; i < pixels.length; i++) {
            int k = pixels[i] & 0xff;
            int key = (prefix << 8) | k;
            Integer code = table.get(key);
            if (code != null) {
                prefix = code;
                continue;
            }
            writer.writeCode(prefix, codeSize);
            if (nextCode < 4096) {
                table.put(key, nextCode);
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
            if (blockLen == 255) {
                flushBlock();
            }
        }

        void flush() throws IOException {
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
