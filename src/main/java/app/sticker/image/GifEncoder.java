package app.sticker.image;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * Writes the frames of an animated GIF. The caller writes the "GIF89a" signature before the first
 * frame and the trailer after the last; addFrame writes the screen descriptor, the global palette
 * and the loop block with the first frame, then each frame's delay, descriptor and LZW pixels.
 * Colors map to a fixed 3-3-2 palette; pixels under half alpha use the transparent index 0.
 */
public final class GifEncoder {
    /** Bits per pixel of the LZW data. */
    public int colorDepth;
    /** The global palette holds 2^paletteSizeBits colors. */
    public int paletteSizeBits;
    /** Holds one data sub-block (at most 255 bytes) before it is written. */
    public byte[] packetBuffer;
    public int[] hashTable;
    public int[] codeTable;
    public int[] prefixTable;
    public boolean firstFrame;
    /** 0 loops forever; a negative count writes no loop block. */
    public int repeatCount;
    public int frameWidth;
    public int frameHeight;
    public boolean started;

    private int packetSize;
    private int bitBuffer;
    private int bitCount;

    public void addFrame(OutputStream out, Bitmap frame, int delayMs) throws IOException {
        int width = frame.getWidth();
        int height = frame.getHeight();
        if (firstFrame) {
            frameWidth = width;
            frameHeight = height;
            writeShort(out, width);
            writeShort(out, height);
            // Global color table present, 8-bit color resolution, table size 2^paletteSizeBits.
            out.write(0x80 | 0x70 | (paletteSizeBits - 1));
            out.write(0);
            out.write(0);
            int colors = 1 << paletteSizeBits;
            for (int i = 0; i < colors; i++) {
                out.write(((i >> 5) & 7) * 255 / 7);
                out.write(((i >> 2) & 7) * 255 / 7);
                out.write((i & 3) * 255 / 3);
            }
            if (repeatCount >= 0) {
                out.write(0x21);
                out.write(0xFF);
                out.write(11);
                out.write("NETSCAPE2.0".getBytes());
                out.write(3);
                out.write(1);
                writeShort(out, repeatCount);
                out.write(0);
            }
            firstFrame = false;
        }
        // Graphic control: restore to background, transparent index 0, delay in 1/100 s.
        out.write(0x21);
        out.write(0xF9);
        out.write(4);
        out.write((2 << 2) | 1);
        writeShort(out, Math.round(delayMs / 10f));
        out.write(0);
        out.write(0);
        // Image descriptor over the whole screen, no local table.
        out.write(0x2C);
        writeShort(out, 0);
        writeShort(out, 0);
        writeShort(out, frameWidth);
        writeShort(out, frameHeight);
        out.write(0);

        int[] argb = new int[frameWidth * frameHeight];
        Bitmap scaled = width == frameWidth && height == frameHeight ? frame : Bitmap.createScaledBitmap(frame, frameWidth, frameHeight, true);
        scaled.getPixels(argb, 0, frameWidth, 0, 0, frameWidth, frameHeight);
        byte[] indexed = new byte[argb.length];
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i];
            int index;
            if ((c >>> 24) < 128) {
                index = 0;
            } else {
                index = (((c >> 21) & 7) << 5) | (((c >> 13) & 7) << 2) | ((c >> 6) & 3);
                if (index == 0) {
                    index = 1;
                }
            }
            indexed[i] = (byte) index;
        }
        writeLzw(out, indexed);
    }

    private void writeLzw(OutputStream out, byte[] pixels) throws IOException {
        int minCodeSize = Math.max(2, colorDepth);
        out.write(minCodeSize);
        int clearCode = 1 << minCodeSize;
        int endCode = clearCode + 1;
        int nextCode = endCode + 1;
        int codeSize = minCodeSize + 1;
        HashMap<Integer, Integer> table = new HashMap<>();
        packetSize = 0;
        bitBuffer = 0;
        bitCount = 0;
        writeCode(out, clearCode, codeSize);
        int prefix = pixels.length > 0 ? pixels[0] & 0xFF : 0;
        for (int i = 1; i < pixels.length; i++) {
            int pixel = pixels[i] & 0xFF;
            int key = (prefix << 8) | pixel;
            Integer code = table.get(key);
            if (code != null) {
                prefix = code;
                continue;
            }
            writeCode(out, prefix, codeSize);
            if (nextCode < 4096) {
                table.put(key, nextCode);
                if (nextCode == (1 << codeSize) && codeSize < 12) {
                    codeSize++;
                }
                nextCode++;
            } else {
                writeCode(out, clearCode, codeSize);
                table.clear();
                nextCode = endCode + 1;
                codeSize = minCodeSize + 1;
            }
            prefix = pixel;
        }
        if (pixels.length > 0) {
            writeCode(out, prefix, codeSize);
        }
        writeCode(out, endCode, codeSize);
        if (bitCount > 0) {
            addByte(out, bitBuffer & 0xFF);
        }
        flushPacket(out);
        out.write(0);
    }

    private void writeCode(OutputStream out, int code, int size) throws IOException {
        bitBuffer |= code << bitCount;
        bitCount += size;
        while (bitCount >= 8) {
            addByte(out, bitBuffer & 0xFF);
            bitBuffer >>>= 8;
            bitCount -= 8;
        }
    }

    private void addByte(OutputStream out, int b) throws IOException {
        packetBuffer[packetSize++] = (byte) b;
        if (packetSize == 255) {
            flushPacket(out);
        }
    }

    private void flushPacket(OutputStream out) throws IOException {
        if (packetSize > 0) {
            out.write(packetSize);
            out.write(packetBuffer, 0, packetSize);
            packetSize = 0;
        }
    }

    private static void writeShort(OutputStream out, int value) throws IOException {
        out.write(value & 0xFF);
        out.write((value >> 8) & 0xFF);
    }
}
