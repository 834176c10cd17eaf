/*
 * Base for tasks that put a sticker into the current editor. send resets the keyboard's input
 * state, records the sticker in the recents lists and then hands the result to the request
 * callback. prepareSticker reads the downloaded WebP and picks one path. A 512x512 file under 490
 * KB goes out unchanged. An animated one is re-encoded into a small cache folder and a static one
 * is rescaled in place. An animated one bound for listed chat apps that accept image/gif is
 * converted to GIF. Failures surface as PostErrorArgs types for subclasses to report.
 */
package app.stickers.send;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import app.appcontext.AppContextHolder;
import kotlinx.coroutines.BuildersKt;
import kotlin.collections.ArraysKt;
import app.core.ImeService;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import jj.FavouriteStickersViewModel;
import kotlin.io.FilesKt;
import com.bumptech.glide.load.resource.gif.GifBitmapProvider;
import kotlinx.coroutines.JobKt;
import app.keyboard.core.ThreadChecks;
import app.media.MediaItem;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.EmptyCoroutineContext;
import app.sticker.ResponseListener;
import app.sticker.image.GifEncoder;
import app.textsticker.InstantStickerFile;
import app.typing.analytics.TypingPerformanceTracker;
import com.bumptech.glide.integration.webp.decoder.WebpFrameCacheStrategy;
import com.bumptech.glide.integration.webp.decoder.WebpDecoder;

import com.bumptech.glide.integration.webp.WebpImage;
import com.ixtebex.media.recents.RecentManager;
import com.ixtebex.media.recents.StickerFileDeleter;
import com.ixtebex.media.recents.StickerRecentManager;
import com.ixtebex.media.senders.ErrorCodeRunnable;
import com.ixtebex.media.senders.MediaSendTask;
import com.ixtebex.media.senders.MediaShareHelper;
import com.ixtebex.media.senders.MediaShareHelper.MediaType;
import com.ixtebex.media.senders.SendMediaAsyncContinuation;
import com.ixtebex.stickers.utils.WebpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import promoted.apps.ChatApp;

public abstract class StickerSender<T extends MediaItem> extends MediaSendTask {
    public final T item;

    public StickerSender(T item, Params request) {
        super(request);
        this.item = item;
    }

    @Override
    public String getTempName() {
        return "temp_sticker";
    }

    @Override
    public final String getExtension() {
        return ".webp";
    }

    @Override
    public void send(SendResultEvent result) {
        Params sendRequest = params;
        ImeService ime = this.ime;
        // The flag counts as true when the extra is missing or is not a Boolean; only an explicit
        // false changes it.
        Object obj = sendRequest.extras.get("is_sticker_from_tabs");
        boolean isStickerFromTabs = true;
        Boolean bool = (Boolean) (obj instanceof Boolean ? obj : null);
        if (bool != null) {
            isStickerFromTabs = bool.booleanValue();
        }

        ime.clearInputText(isStickerFromTabs);
        ime.applyDefaultLayout();
        ime.updateTopView();
        // Clears the tracker's static session and word buffer, since inserting a sticker ends the
        // current typing run.
        TypingPerformanceTracker.session = null;
        TypingPerformanceTracker.wordBuffer = null;
        String artistName = item.getArtist();
        // Stickers with an artist are recorded in the sticker recents with the current time,
        // except instant stickers, which take the branch below.
        if (artistName != null && !(item instanceof InstantStickerFile)) {
            RecentManager.getStickerInstance(ime.getApplicationContext()).recordAndEvict(System.currentTimeMillis(), artistName, item.getHeaders());
            FavouriteStickersViewModel.recentsChanged = true;
        }
        if (item instanceof InstantStickerFile) {
            StickerRecentManager recentMgr = RecentManager.getStickerInstance(ime);
            String textStickerId = ((InstantStickerFile) item).getId();
            // The list that recordAndEvict returns goes to a StickerFileDeleter job launched on
            // the IO dispatcher, so the result callback does not wait for it.
            List recentTextStickers = recentMgr.textStickerManager.recordAndEvict(System.currentTimeMillis(), textStickerId, null);
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StickerFileDeleter(recentTextStickers, null));
            FavouriteStickersViewModel.recentsChanged = true;
        }
        // The result callback runs last, after the recents have been updated.
        sendRequest.onResult.invoke(result);
    }

    public final SendArgs prepareSticker(Context context, File cacheDir, String tempStickerName, boolean flag, SendMediaAsyncContinuation cont) throws PostErrorArgs.Cancelled, PostErrorArgs.FileError {

        WebpUtils.WebpInfo webpInfo;
        try {
            // Here cacheDir is the sticker file itself, not a folder; read errors are logged and
            // rethrown as FileError.
            webpInfo = WebpUtils.readWebpInfo(cacheDir);
        } catch (IOException e) {
            e.printStackTrace();
            AppContextHolder.crashLogger.logNonfatal(e);
            throw new PostErrorArgs.FileError(e);
        }
        if (webpInfo == null) {
            throw new PostErrorArgs.FileError(null);
        }
        boolean hasAnimatedFlag = webpInfo.hasAnimatedFlag;
        // Integer division rounds down. For example, 501759 bytes is 489 KB and passes, while
        // 501760 bytes is 490 KB and fails.
        long sizeInKb = webpInfo.fileSizeInBytes / 1024;
        boolean valid = webpInfo.width > 0 && webpInfo.height > 0 && webpInfo.fileSizeInBytes > 0 && sizeInKb < 490 && webpInfo.width == 512 && webpInfo.height == 512;

        // Both editor values come from the input buffer when one is set, otherwise from the
        // service. The getClass calls throw if either is null.
        InputConnection ic = ime.isInputBufferSet() ? ime.editorState.connection : ime.getCurrentInputConnection();
        ic.getClass();

        EditorInfo editorInfo = ime.isInputBufferSet() ? ime.currentEditorInfo2 : ime.getCurrentInputEditorInfo();
        editorInfo.getClass();
        String packageName = editorInfo.packageName;

        // Animated stickers go out as GIF to the listed apps when they accept image/gif.
        boolean shouldConvert = packageName != null &&
                MediaShareHelper.supportsMimeType(editorInfo, "image/gif", ic) &&
                (ChatApp.TELEGRAM.hasPackageName(packageName) ||
                        ChatApp.FACEBOOK.hasPackageName(packageName) ||
                        ChatApp.FACEBOOK_MESSENGER.hasPackageName(packageName) ||
                        ChatApp.MESSAGES.hasPackageName(packageName) ||
                        ChatApp.LINKEDIN.hasPackageName(packageName) ||
                        ChatApp.TWITTER.hasPackageName(packageName) ||
                        ChatApp.SLACK.hasPackageName(packageName) ||
                        ChatApp.MICROSOFT_TEAMS.hasPackageName(packageName)) &&
                hasAnimatedFlag;

        if (!shouldConvert) {
            if (valid) {
                MediaType type = hasAnimatedFlag ? MediaType.ANIMATED_STICKER : MediaType.STATIC_STICKER;
                return new SendArgs(cacheDir, false, type, null);
            }

            // Checks for cancellation before the costly re-encode or rescale, and throws Cancelled
            // once the coroutine job is no longer active.
            if (!JobKt.isActive(cont.getContext())) {
                throw new PostErrorArgs.Cancelled();
            }
            if (hasAnimatedFlag) {
                // For example, with the default name the folder is "temp_sticker_compressed_webps"
                // inside the app cache directory.
                File compressedWebpsFolder = new File(context.getCacheDir(), tempStickerName.concat("_compressed_webps"));
                if (!compressedWebpsFolder.exists()) {
                    compressedWebpsFolder.mkdirs();
                }
                // Cache entries are keyed by the last path segment of the decoded item id.
                String path = Uri.decode(item.getId());
                File name = new File(path);
                File cachedDestination = new File(compressedWebpsFolder, name.getName());
                boolean existsAlready = cachedDestination.exists() && flag;

                // When reuse is allowed, setting the time to now makes the reused copy the newest,
                // so the eviction below spares it.
                if (existsAlready) {
                    Date d = Calendar.getInstance().getTime();
                    cachedDestination.setLastModified(d.getTime());
                    MediaType type = MediaType.ANIMATED_STICKER;
                    return new SendArgs(cachedDestination, true, type, null);
                } else {
                    ThreadChecks.post(new ErrorCodeRunnable(this, 0));
                    File folder = new File(context.getCacheDir(), tempStickerName.concat("_compressed_webps"));
                    File[] listFiles = folder.listFiles();
                    // Once the cache holds ten or more files, one of them is deleted.
                    if (listFiles != null && listFiles.length >= 10) {
                        List<File> list = ArraysKt.toList(Arrays.copyOf(listFiles, listFiles.length));
                        HashMap<File, Long> hashMap = new HashMap<>();
                        for (File file : listFiles) {
                            hashMap.put(file, Long.valueOf(file.lastModified()));
                        }
                        final LastModifiedComparator lastModifiedComparator = new LastModifiedComparator(hashMap);
                        ArraysKt.sortWith(listFiles, new FileComparator(lastModifiedComparator));
                        // The sort puts the newest first, so this deletes the file with the
                        // smallest recorded time. Ten cached files drop to nine before the new one
                        // is written.
                        listFiles[listFiles.length - 1].delete();
                    }
                    try {
                        byte[] listOfBytes = WebpUtils.createAnimatedWebp(cacheDir, new ResponseListener(this));
                        listOfBytes.getClass();
                        // The size is checked before the output stream opens, so an oversized
                        // encode throws FileError and leaves no cache file behind.
                        checkSizeLimit(cacheDir, listOfBytes);
                        try (FileOutputStream out = new FileOutputStream(cachedDestination)) {
                            out.write(listOfBytes);
                        }
                        MediaType mediaType = MediaType.ANIMATED_STICKER;
                        // The second argument is true on both re-encoded paths and false where the
                        // original file or the GIF is sent.
                        return new SendArgs(cachedDestination, true, mediaType, null);
                    } catch (IOException e) {
                        e.printStackTrace();
                        throw new PostErrorArgs.FileError(e);
                    }
                }
            } else {
                // A static sticker is padded to a square, scaled to 512 and compressed at quality
                // 100. The result overwrites the original file in place.
                int targetSize = 512;
                try {
                    byte[] readFile = WebpUtils.readBytes(cacheDir);
                    Bitmap source = BitmapFactory.decodeByteArray(readFile, 0, readFile.length);
                    byte[] outputBuffer = WebpUtils.compressToWebp(WebpUtils.padToSquareAndScale(source, targetSize), 100);
                    try (FileOutputStream out = new FileOutputStream(cacheDir)) {
                        out.write(outputBuffer);
                    }
                    MediaType mediaType = MediaType.STATIC_STICKER;
                    return new SendArgs(cacheDir, true, mediaType, null);
                } catch (IOException e2) {
                    e2.printStackTrace();
                    AppContextHolder.crashLogger.logNonfatal(e2);
                    throw new PostErrorArgs.FileError(e2);
                }
            }
        }

        try {
            ThreadChecks.post(new ErrorCodeRunnable(this, -1));
            // The GIF goes next to the source with the same base name, so sticker.webp becomes
            // sticker.gif.
            File outputGif = new File(cacheDir.getParent(), FilesKt.getNameWithoutExtension(cacheDir).concat(".gif"));
            int targetSize = 220;
            byte[] source = WebpUtils.readBytes(cacheDir);
            ByteBuffer webpBuffer = ByteBuffer.wrap(source);
            com.bumptech.glide.Glide bitmapPool = com.bumptech.glide.Glide.get(AppContextHolder.getAppContext());
            WebpImage webpData = WebpImage.create(source);
            // Negative loop counts are clamped to 0.
            int repeatCount = Math.max(webpData.getLoopCount(), 0);
            int totalFrameCount = webpData.getFrameCount();
            int resampleWidth = webpData.getWidth();
            int resampleHeight = webpData.getHeight();
            float aspectRatio = (float) resampleHeight / resampleWidth;
            int sizeLimit = (int) (targetSize * aspectRatio);
            // Power of two downsampling towards frames about targetSize wide.
            int resampleFactor = Math.min(resampleHeight / sizeLimit, resampleWidth / targetSize);
            int minSampleSize = 1;
            // For example, 512x512 gives sizeLimit 220 and min(2, 2) = 2, which decodes every
            // frame at half size. Sources smaller than 220 give 0, which the max below raises to
            // 1.
            if (resampleFactor == 0) {
                resampleFactor = 0;
            } else {
                resampleFactor = Integer.highestOneBit(resampleFactor);
            }
            int frameSampleSize = Math.max(minSampleSize, resampleFactor);

            GifBitmapProvider decoder = new GifBitmapProvider(bitmapPool.getBitmapPool(), bitmapPool.getArrayPool());
            WebpDecoder webpDecoder = new WebpDecoder(decoder, webpData, webpBuffer, frameSampleSize, WebpFrameCacheStrategy.NONE);
            try (FileOutputStream fileOut = new FileOutputStream(outputGif)) {
                GifEncoder gifEncoder = new GifEncoder();
                gifEncoder.colorDepth = 8;
                gifEncoder.paletteSizeBits = 8;
                gifEncoder.packetBuffer = new byte[256];
                gifEncoder.hashTable = new int[4097];
                gifEncoder.codeTable = new int[4097];
                gifEncoder.prefixTable = new int[4097];
                gifEncoder.firstFrame = true;
                gifEncoder.repeatCount = repeatCount;
                // "GIF89a" is the standard GIF header signature. It is written once before any
                // frame, and the ';' after the loop is the GIF trailer byte that ends the stream.
                String gifHeader = "GIF89a";
                byte[] headerBytes = gifHeader.getBytes();
                fileOut.write(headerBytes);

                gifEncoder.frameWidth = -1;
                gifEncoder.frameHeight = -1;
                gifEncoder.started = true;

                for (int frameIndex = 0; frameIndex < totalFrameCount; frameIndex++) {
                    // The decoder moves to the next frame before its delay and bitmap are read. A
                    // negative delay aborts the whole conversion with an IOException.
                    webpDecoder.advance();
                    int delay = webpDecoder.getNextDelay();
                    if (delay < 0) {
                        throw new IOException("Invalid delay for frame " + frameIndex);
                    }
                    Bitmap frame = webpDecoder.getNextFrame();
                    gifEncoder.addFrame(fileOut, frame, delay);
                    // Each bitmap is recycled as soon as it is encoded, so only one frame is held
                    // at a time.
                    frame.recycle();
                }
                fileOut.write(';');
                fileOut.close();
            } finally {
                // The decoder is cleared whether encoding finishes or throws.
                webpDecoder.clear();
            }
            // The source WebP is deleted only after the GIF is complete, and the GIF is what gets
            // sent.
            cacheDir.delete();
            MediaType gifType = MediaType.GIF;
            return new SendArgs(outputGif, false, gifType, null);
        } catch (IOException e) {
            // Passed on unchanged without being declared.
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }

    /**
     * Uses the same integer-KB limit of 490 as the unchanged-send check, so 501759 bytes pass and
     * 501760 bytes throw FileError.
     */
    public static void checkSizeLimit(File cacheDir, byte[] listOfBytes) throws PostErrorArgs.FileError {
        long sizeInKb = listOfBytes.length / 1024;
        if (sizeInKb < 490) {
            return;
        }

        Exception e = new Exception("StickerSendingFailed");
        // The logged figure is the size of the source file in KB, not the size of the new bytes.
        AppContextHolder.crashLogger.log(String.valueOf(cacheDir.length() / 1024));
        AppContextHolder.crashLogger.logNonfatal(e);
        throw new PostErrorArgs.FileError(e);
    }
}
