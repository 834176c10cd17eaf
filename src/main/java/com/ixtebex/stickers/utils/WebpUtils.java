/*
 * Encodes bitmaps to WebP under a size cap, reads the header fields of extended WebP files, and
 * rebuilds an animated WebP frame by frame through the native libwebp binding. saveWebp and
 * createAnimatedWebp both pass pixels through compressToWebp. createAnimatedWebp also runs each
 * decoded frame through padToSquareAndScale twice before re-encoding it. The native path needs the
 * webp_wrap library loaded first, and saveWebp (on API 24 and 25) and createAnimatedWebp each load
 * it before any libwebp call or getFrameDuration. readWebpInfo stands apart and only parses bytes
 * from the file.
 */
package com.ixtebex.stickers.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Build;

import com.google.webp.SWIGTYPE_p_int;
import com.google.webp.SWIGTYPE_p_p_uint8_t;
import com.google.webp.SWIGTYPE_p_size_t;
import com.google.webp.libwebp;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import lombok.SneakyThrows;

import model.BaseListItem;

import app.appcontext.AppContextHolder;
import app.sticker.ResponseListener;
import app.keyboard.core.ThreadChecks;
import app.stickers.send.StickerSender;
import com.ixtebex.media.senders.ErrorCodeRunnable;

public class WebpUtils {

    /**
     * Writes the bitmap to file as a WebP, replacing any existing content, at the first quality
     * step that comes in under 100 KB. Quality starts at 100 and drops by 10 after each attempt,
     * so tries run at 100, 90, 80 and so on until the encoded length divided by 1024 is below 100,
     * that is under 102400 bytes. SneakyThrows lets the IOException from the streams escape
     * without a throws clause.
     */
    @SneakyThrows
    public static void saveWebp(Bitmap b, final File file) {
        float quality = 100;
        try (FileOutputStream outputStream = new FileOutputStream(file, false)) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            // On API 24 and 25 the bundled libwebp encoder is used
            System.loadLibrary("webp_wrap");
            int size = b.getByteCount();
            ByteBuffer byteBuffer = ByteBuffer.allocate(size);
            b.copyPixelsToBuffer(byteBuffer);
            byte[] byteArray = byteBuffer.array();
            // Stride is bytes per row: an ARGB_8888 bitmap 512 wide and 512 high has 1048576
            // bytes, giving 1048576 / 512 = 2048 = 512 * 4.
            int stride = size / b.getHeight();
            byte[] data;
            // The body runs at least once, so data is set before the size test; quality is lowered
            // after each encode, so the value used last is 10 above what quality holds when the
            // loop ends.
            do {
                data = libwebp.WebPEncodeRGBA(byteArray, b.getWidth(), b.getHeight(), stride, quality);
                quality -= 10;
            } while (data.length / 1024 >= 100);

            // Closing this wrapper flushes it and closes the underlying file stream, so the
            // try-with-resources close that follows has nothing left to write.
            BufferedOutputStream stream = new BufferedOutputStream(outputStream);

            stream.write(data);
            stream.flush();
            stream.close();

        } else {
            // Every other API level uses the platform encoder with the same 10-step reduction,
            // truncating the float quality to int for Bitmap.compress.
            byte[] buf;
            do {
                buf = compressToWebp(b, (int) quality);
                quality -= 10f;
            } while (buf.length / 1024 >= 100);

            outputStream.write(buf);
            outputStream.close();
        }
        }
    }

    /**
     * Encodes into memory with the platform Bitmap.compress and returns the bytes; quality follows
     * Bitmap.compress, 0 to 100. From API 30 the lossy format is named explicitly because the
     * plain WEBP constant is deprecated there.
     */
    public static byte[] compressToWebp(Bitmap bitmap, int quality) {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            bitmap.compress(Bitmap.CompressFormat.WEBP_LOSSY, quality, buf);
        } else {
            bitmap.compress(Bitmap.CompressFormat.WEBP, quality, buf);
        }

        return buf.toByteArray();
    }


    /**
     * Pads the bitmap to a centered square and scales it to maxDimension x maxDimension.
     */
    public static Bitmap padToSquareAndScale(Bitmap b, int maxDimension) {
        int bw = b.getWidth();
        int bh = b.getHeight();
        // The square side is the longer edge: a 300x200 bitmap gives r = 300 and is drawn at (0,
        // 50), so the 50-pixel bands above and below are left untouched by the draw.
        int r = Math.max(bh, bw);

        Bitmap padded = Bitmap.createBitmap(r, r, Bitmap.Config.ARGB_8888);

        new Canvas(padded)
                .drawBitmap(
                        b,
                        (r - bw) / 2,
                        (r - bh) / 2,
                        null
                );

        // Scaling does not distort because the padded bitmap is already square; filter false means
        // unsmoothed sampling.
        return Bitmap.createScaledBitmap(padded, maxDimension, maxDimension, false);
    }

    public static byte[] readBytes(File file) throws IOException {
        // The array is sized from File.length cast to int, so an empty file gives an empty array,
        // which createAnimatedWebp treats as an error.
        int length = (int) file.length();
        byte[] contents = new byte[length];
        BufferedInputStream s = new BufferedInputStream(new FileInputStream(file));
        s.read(contents, 0, length);
        s.close();
        return contents;
    }

    /**
     * Holds the VP8X header fields found by readWebpInfo together with the file size in bytes;
     * equality and hashing use all four fields.
     */
    public static final class WebpInfo extends BaseListItem {
        public final int width, height;
        public final boolean hasAnimatedFlag;
        public final long fileSizeInBytes;

        public WebpInfo(int width, int height, long fileSizeInBytes, boolean hasAnimatedFlag) {
            this.width = width;
            this.height = height;
            this.hasAnimatedFlag = hasAnimatedFlag;
            this.fileSizeInBytes = fileSizeInBytes;
        }

        @Override
        public final boolean equals(Object o) {
            if (o instanceof WebpInfo) {
                WebpInfo oth = (WebpInfo) o;
                return hasAnimatedFlag == oth.hasAnimatedFlag
                        && width == oth.width
                        && height == oth.height
                        && fileSizeInBytes == oth.fileSizeInBytes;
            }

            return false;
        }

        @Override
        public final int hashCode() {
            // Uses the same values as Boolean.hashCode and Long.hashCode, folded in with
            // multiplier 31; the long is reduced by XOR of its upper and lower 32 bits, e.g.
            // 0x100000002 hashes to 3.
            int result = hasAnimatedFlag ? 1231 : 1237;
            result = 31 * result + width;
            result = 31 * result + height;
            result = 31 * result + (int) (fileSizeInBytes ^ (fileSizeInBytes >>> 32));

            return result;
        }

        @Override
        public final String toString() {
            return "WebpInfo{" +
                    "width=" + width +
                    ", height=" + height +
                    ", hasAnimatedFlag=" + hasAnimatedFlag +
                    ", fileSizeInBytes=" + fileSizeInBytes +
                    '}';
        }
    }

    /**
     * Returns null when the file is not in the extended layout or ends early. The first 12 bytes
     * are the RIFF container header, and the next four-byte chunk tag must read VP8X, so a file
     * whose first chunk is VP8 or VP8L yields null.
     */
    public static WebpInfo readWebpInfo(File file) throws IOException {
        try (BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(file))) {
            final int initialBytes = 12;
            if (inputStream.skip(initialBytes) != initialBytes) {
                return null;
            }

            byte[] chunkHeader = new byte[4];
            if (inputStream.read(chunkHeader) != 4) {
                return null;
            }

            String chunkHeaderString = new String(chunkHeader, StandardCharsets.US_ASCII);
            if (!chunkHeaderString.equals("VP8X")) {
                return null;
            }

            // Skips the four-byte chunk size.
            if (inputStream.skip(4) != 4) {
                return null;
            }

            int featureFlags = inputStream.read();
            if (featureFlags == -1) {
                return null;
            }

            // Bit 1 (mask 2) of the feature flags marks an animated file: flags 0x12 give true,
            // 0x10 give false.
            boolean hasAnimatedFlag = (featureFlags & 2) != 0;

            // Skips the three reserved bytes that follow the flags byte.
            if (inputStream.skip(3) != 3) {
                return null;
            }

            byte[] widthBytes = new byte[3];
            if (inputStream.read(widthBytes) != 3) {
                return null;
            }

            // Canvas width is a 24-bit little-endian value stored minus one: bytes FF 01 00 give
            // 0x01FF = 511, plus 1 = 512. Masking with 0xFF stops negative bytes from
            // sign-extending.
            int width = (((widthBytes[0] & 0xFF)
                    | ((widthBytes[1] & 0xFF) << 8)
                    | ((widthBytes[2] & 0xFF) << 16)))
                    + 1;

            byte[] heightBytes = new byte[3];
            if (inputStream.read(heightBytes) != 3) {
                return null;
            }

            int height = ((heightBytes[0] & 0xFF)
                    | ((heightBytes[1] & 0xFF) << 8)
                    | ((heightBytes[2] & 0xFF) << 16))
                    + 1;

            return new WebpInfo(width, height, file.length(), hasAnimatedFlag);
        }
    }

    /**
     * Decodes every frame of an animated WebP, re-encodes each one and rebuilds the animation
     * natively with the original per-frame duration, blend and dispose values, reporting progress
     * to the listener's target after each frame. An empty file, a frame count of -1 or an empty
     * frame is logged as a non-fatal report and then thrown as an IOException with no message.
     */
    public static byte[] createAnimatedWebp(final File webpFile, final ResponseListener l) throws IOException {
        System.loadLibrary("webp_wrap");
        final byte[] contents = readBytes(webpFile);
        if (contents.length == 0) {
            AppContextHolder.crashLogger.crashlytics.log("Path: " + webpFile.getAbsolutePath());
            AppContextHolder.crashLogger.crashlytics.log("Contents length: " + contents.length);
            AppContextHolder.crashLogger.logNonfatal(new Exception("Sticker file length 0"));
            throw new IOException();
        }
        int contentsLength = contents.length;

        final int frameCount = libwebp.getFrameCount(contents, contentsLength);
        if (frameCount == -1) {
            AppContextHolder.crashLogger.crashlytics.log("Path: " + webpFile.getAbsolutePath());
            AppContextHolder.crashLogger.crashlytics.log("Contents length: " + contents.length);
            AppContextHolder.crashLogger.logNonfatal(new Exception("Frame count -1"));
            throw new IOException();
        }

        // Five native arrays with one slot per frame, indexed 0 to frameCount - 1;
        // create_webpAnimation reads all five in step, so each slot must be filled before it is
        // called.
        final SWIGTYPE_p_p_uint8_t nativeWebpFrameContents = libwebp.create_new_frame_buffer(frameCount);
        final SWIGTYPE_p_size_t nativeWebpFrameContentsSizes = libwebp.create_new_frames_sizes_array(frameCount);
        final SWIGTYPE_p_int nativeFrameDurations = libwebp.creatNativeIntArray(frameCount);
        final SWIGTYPE_p_int nativeFrameBlendingOptions = libwebp.creatNativeIntArray(frameCount);
        final SWIGTYPE_p_int nativeFrameDisposeMethods = libwebp.creatNativeIntArray(frameCount);

        final byte[] webpAnimation;
        // ALERT -- ALL the arrays should be of the same length

        long startTime = System.nanoTime();
        // The frame queries are called with 1-based indices, while the native arrays are filled at
        // i - 1.
        for (int i = 1; i <= frameCount; ++i) {
            // Single-element arrays act as out parameters for the native call.
            int[] frameDataSize = {0};
            int[] frameUsesDefaultSettings = {1};
            byte[] frameData = libwebp.getFrameData(contents, contents.length, frameDataSize, frameUsesDefaultSettings, i);
            int blendingOption = libwebp.getFrameBlendingOption(contents, contents.length, i);
            int disposeMethod = libwebp.getFrameDisposeMethod(contents, contents.length, i);
            int duration = getFrameDuration(contents, contents.length, i);
            if (frameData.length == 0) {
                AppContextHolder.crashLogger.crashlytics.log("Path: " + webpFile.getAbsolutePath());
                AppContextHolder.crashLogger.crashlytics.log("Contents length: " + contents.length);
                AppContextHolder.crashLogger.crashlytics.log("Frame index: " + i);
                AppContextHolder.crashLogger.crashlytics.log("Frame count: " + frameCount);
                AppContextHolder.crashLogger.logNonfatal(new Exception("Sticker frame length 0"));
                throw new IOException();
            }

            // Each frame is re-encoded as a 512x512 WebP
            byte[] frame = compressToWebp(
                    padToSquareAndScale(padToSquareAndScale(BitmapFactory.decodeByteArray(frameData, 0, frameData.length), 128), 512),
                    Math.max(5, 10 - i * 5 % 2));
            // The frame is squared and scaled to 128 before being scaled up, so its detail is at
            // most that of a 128x128 image. Quality is 10 for even i and 9 for odd i, because i *
            // 5 % 2 is 0 or 1 and the floor of 5 is not reached; frame 3 gives 10 - 1 = 9.
            int frameIndex = i - 1;
            libwebp.set_frame(nativeWebpFrameContents, frameIndex, frame, frame.length);
            libwebp.add_size(nativeWebpFrameContentsSizes, frameIndex, frame.length);
            libwebp.addToNativeIntArray(nativeFrameDurations, frameIndex, duration);
            libwebp.addToNativeIntArray(nativeFrameBlendingOptions, frameIndex, blendingOption);
            libwebp.addToNativeIntArray(nativeFrameDisposeMethods, frameIndex, disposeMethod);

            // Progress is an integer percent of frames done, posted to the main thread: frame 3 of
            // 12 gives 3 / 12 * 100 = 25. The listener's target must be a StickerSender, or the
            // cast throws ClassCastException.
            StickerSender target = (StickerSender) l.target;
            ThreadChecks.runOnMainThread(new ErrorCodeRunnable(target, (int) ((float) i / frameCount * 100.0F)));
        }

        int[] animation_data_size = new int[1];
        int[] using_default_settings = new int[1];

        startTime = System.nanoTime();

        // Builds the animation from the filled native arrays; the two single-element arrays
        // receive the output size and default-settings flag, which this method does not read.
        webpAnimation = libwebp.create_webpAnimation(nativeWebpFrameContents, nativeWebpFrameContentsSizes, animation_data_size, using_default_settings, frameCount, nativeFrameDurations, nativeFrameBlendingOptions, nativeFrameDisposeMethods);

        long endTime = System.nanoTime();
        return webpAnimation;
    }

    /**
     * Declared native, so it resolves only after webp_wrap is loaded, as createAnimatedWebp does
     * first; it is called there with the same 1-based frame index as the libwebp queries.
     */
    public static final native int getFrameDuration(byte[] contents, long length, int frameIndex);
}
