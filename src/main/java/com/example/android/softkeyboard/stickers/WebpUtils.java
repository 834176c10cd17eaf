/*
 * Reads WebP header fields and re-encodes sticker images as 512x512 squares, loading the native
 * webp_wrap library when the class loads. The header probes share isExtendedHeader, which consumes
 * the first 16 bytes of a stream so each caller continues reading from the fields after the
 * extended-header tag. encodeStatic returns one square WEBP at full quality. encodeAnimated walks
 * the frames through d_2 calls, shrinks each to 128 and back to 512, recompresses it at low
 * quality and reports progress to a listener.
 */
package com.example.android.softkeyboard.stickers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.google.webp.b_2;
import com.google.webp.c_2;
import com.google.webp.d_2;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class WebpUtils {

    static {
        // getFrameDuration is native, so this load must succeed before any call; if it fails,
        // class initialisation throws.
        System.loadLibrary("webp_wrap");
    }

    /**
     * Tested in hasAlpha against the first flag byte after the VP8X chunk's size field.
     */
    static byte alphaFlagMask = 0b00000010;

    /**
     * Centres bm on a transparent square whose side is the larger dimension, then scales the
     * square to width x width without filtering. A 300x200 input sits 50 pixels down on a 300
     * square; odd differences round the offset down.
     */
    public static Bitmap squareScale(Bitmap bm, int width) {
        int oldWidth = bm.getWidth();
        int oldHeight = bm.getHeight();
        int newSquare = Math.max(oldHeight, oldWidth);
        Bitmap squareBitmap = Bitmap.createBitmap(newSquare, newSquare, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(squareBitmap);

        canvas.drawBitmap(bm, (newSquare - oldWidth) / 2, (newSquare - oldHeight) / 2, null);
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(squareBitmap, width, width, false);

        return scaledBitmap;
    }

    /**
     * An odd stickerId lowers the quality by one and an even one keeps it, with a floor of 5. At
     * scale 10, frame 3 encodes at 9 and frame 4 at 10.
     */
    private static byte[] compressWebp(Bitmap bitmap, int stickerId, int scale) {
        scale = scale - (((stickerId * 5) % 2));
        if (scale < 5) {
            scale = 5;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.WEBP, scale, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Returns {0,0} for files without a VP8X header. After the 16 bytes read by isExtendedHeader,
     * 8 more are skipped. Width and height are then each read as 3-byte little-endian values plus
     * one; bytes FF 01 00 give 511 + 1 = 512.
     */
    public static int[] readDimensions(File input) throws IOException {
        BufferedInputStream b = new BufferedInputStream(new FileInputStream(input));
        if (!isExtendedHeader(b)) {
            b.close();
            return new int[]{0,0};
        }
        b.skip(8);
        byte[] _widthBuff = new byte[3];
        b.read(_widthBuff, 0, 3);
        int width = ((_widthBuff[0] & 0xff) | ((_widthBuff[1] & 0xff) << 8) | ((_widthBuff[2] & 0xff) << 16)) + 1;
        byte[] _heightBuff = new byte[3];
        b.read(_heightBuff, 0, 3);
        int height = ((_heightBuff[0] & 0xff) | ((_heightBuff[1] & 0xff) << 8) | ((_heightBuff[2] & 0xff) << 16)) + 1;
        b.close();
        return new int[]{width, height};
    }

    /**
     * Sizes the buffer from the file length cast to int and fills it with a single read call.
     */
    public static byte[] readAllBytes(File input) throws IOException {
        int len = (int) (input.length());
        byte[] data = new byte[len];
        BufferedInputStream buf = new BufferedInputStream(new FileInputStream(input));
        buf.read(data, 0, len);
        buf.close();
        return data;
    }

    /**
     * Consumes 16 bytes: it skips 12, then compares the next four with "VP8X", leaving the stream
     * just after the tag.
     */
    public static boolean isExtendedHeader(BufferedInputStream b) throws IOException {
        b.skip(12);
        byte[] dataBuff = new byte[4];
        b.read(dataBuff, 0, 4);
        String data = new String(dataBuff);
        return data.equals("VP8X");
    }

    /**
     * Returns false for non-VP8X files. Otherwise it skips the four bytes after the tag and tests
     * the first flag byte against alphaFlagMask.
     */
    public static boolean hasAlpha(File input) throws IOException {
        BufferedInputStream b = new BufferedInputStream(new FileInputStream(input));
        if (!isExtendedHeader(b)) {
            b.close();
            return false;
        }
        b.skip(4);
        byte[] hasAlpha = new byte[2];
        b.read(hasAlpha, 0, 2);
        b.close();
        return (hasAlpha[0] & alphaFlagMask) != 0;
    }

    /**
     * Whole-KiB division means files up to 501,759 bytes pass the size test. A non-VP8X file reads
     * as 0x0 and never counts as square.
     */
    public static boolean isSmallSquareSticker(File file) throws IOException {
       int[] size = readDimensions(file);
       int width = size[0];
       int height = size[1];
       return (file.length() / 1024) < 490 && width == 512 && height == 512;
    }

    /**
     * Frames are numbered from 1 for the d_2 calls, while the output slots use n - 1. Each frame
     * is decoded, shrunk to a 128 square, scaled back to 512 and recompressed through compressWebp
     * near quality 10. Its bytes, length, duration and disposal are stored before d_2.g's result
     * is returned. Progress is n / numFrames * 100, so 25 after frame 1 of 4.
     */
    public static byte[] encodeAnimated(File webpFile, ProgressListener progressListener) throws IOException {
        byte[] webpBuffer = readAllBytes(webpFile);
        int numFrames = d_2.i(webpBuffer, webpBuffer.length);
        com.google.webp.b_2 webpEncoder = d_2.e(numFrames);
        c_2 webpTimeline = d_2.f(numFrames);

        com.google.webp.a_2 webpStampsMs = d_2.d(numFrames);
        com.google.webp.a_2 webpDisposals = d_2.d(numFrames);

        System.nanoTime();
        for (int n = 1; n <= numFrames; n++) {
            int x_offset[] = {0};
            int y_offset[] = {1};

                byte[] bytes = d_2.j(webpBuffer, webpBuffer.length, x_offset, y_offset, n);
                int disposal = d_2.h(webpBuffer, webpBuffer.length, n);
                int duration = 0;
                duration = getFrameDuration(webpBuffer, webpBuffer.length, n);
                Bitmap stickerBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            Bitmap scaled = squareScale(stickerBitmap, 128);
            scaled = squareScale(scaled, 512);
                byte[] encodedBytes = compressWebp(scaled, n, 10);
                d_2.k(webpEncoder, n - 1, encodedBytes, encodedBytes.length);
                d_2.c(webpTimeline, n - 1, encodedBytes.length);
                d_2.b(webpStampsMs, n - 1, duration);
                d_2.b(webpDisposals, n - 1, disposal);

                progressListener.onProgress(
                        (int) (n / ((float) (numFrames)) * 100));
        }
        int[] spritesheetWidth = new int[1];
        int[] spritesheetHeight = new int[1];
        System.nanoTime();
        byte[] spritesheet = d_2.g(webpEncoder, webpTimeline, spritesheetWidth, spritesheetHeight,
                numFrames, webpStampsMs, webpDisposals);
        System.nanoTime();

        return spritesheet;
    }

    /**
     * Decodes the whole file, squares it to 512 and re-encodes it as WEBP at quality 100.
     */
    public static byte[] encodeStatic(File staticWebpFile) throws IOException {
        byte[] webpBuffer = readAllBytes(staticWebpFile);
        Bitmap stickerBitmap = BitmapFactory.decodeByteArray(webpBuffer, 0, webpBuffer.length);
        stickerBitmap = squareScale(stickerBitmap, 512);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        stickerBitmap.compress(Bitmap.CompressFormat.WEBP, 100, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    /**
     * Implemented in webp_wrap; encodeAnimated passes the full buffer, its length and the 1-based
     * frame number.
     */
    public static final native int getFrameDuration(byte[] webpBuffer, long webpBufferLength, int fram);

    /**
     * encodeAnimated calls this once per frame with percentages that end at 100.
     */
    public interface ProgressListener {

        void onProgress(final int progress);
    }
}
