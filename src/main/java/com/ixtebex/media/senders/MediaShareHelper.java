package com.ixtebex.media.senders;

import android.content.ClipDescription;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputContentInfo;

import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import app.appcontext.AppContextHolder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Helper to work with app-agnostic media sending. */
public final class MediaShareHelper {

    /**
     * Shared empty result, so callers can always iterate without a null check.
     */
    public static final String[] EMPTY_MIME_TYPES = {};

    /**
     * Set only by the pre-N_MR1 branch of getSupportedMimeTypes and read by toCompatKey, so that
     * lookup must run before keys are built.
     */
    public static boolean useAndroidxKeys;

    /**
     * Both sticker kinds share "image/jpeg" with IMAGE.
     */
    public enum MediaType {
        ANIMATED_STICKER("image/jpeg"),
        STATIC_STICKER("image/jpeg"),
        VIDEO("video/mp4"),
        IMAGE("image/jpeg"),
        GIF("image/gif");

        final String shareMimeType;

        MediaType(String shareMimeType) {
            this.shareMimeType = shareMimeType;
        }
    }

    public enum SendResult {
        SENT_INLINE, // Sent inline
        SENT_SHARE, // Opened a share activity
        CANT_SEND_HERE, // Media could not be sent in the current editor
        CANT_SEND_ANIMATED_HERE,
    }

    public static boolean copyFile(File src, File des) {
        try (InputStream in = new FileInputStream(src);
                OutputStream out = new FileOutputStream(des)) {
            byte[] buf = new byte[1024];
            int i;
            while ((i = in.read(buf)) > 0) out.write(buf, 0, i);
            // True only if the copy and both closes succeed; on IOException the error is logged,
            // false is returned and des may hold part of the data.
            return true;
        } catch (IOException e) {
            AppContextHolder.crashLogger.logNonfatal(e);
        }
        return false;
    }

    /** Swaps the 20-character "android.support.v13." prefix for "androidx.core." when needed. */
    public static String toCompatKey(String key) {
        // The key needs at least 20 characters. Example: "android.support.v13.view.inputmethod.X"
        // becomes "androidx.core.view.inputmethod.X".
        return useAndroidxKeys ? "androidx.core." + key.substring(20) : key;
    }

    public static String[] getSupportedMimeTypes(EditorInfo editorInfo) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            String[] contentMimeTypes = EditorInfoCompat.getContentMimeTypes(editorInfo);
            return contentMimeTypes != null ? contentMimeTypes : EMPTY_MIME_TYPES;
        } else {
            // Returns early without touching useAndroidxKeys, which keeps its last value.
            if (editorInfo.extras == null) return EMPTY_MIME_TYPES;
            String[] mimeTypes = null;
            // Try support.core
            try {
                // The support-library key is tried first, so if an editor sets both keys, the
                // support list wins and the flag becomes false.
                mimeTypes =
                        editorInfo.extras.getStringArray(
                                "android.support.v13.view.inputmethod.EditorInfoCompat.CONTENT_MIME_TYPES");
            } catch (Exception e) {
                // ignore
            }

            if (mimeTypes != null) {
                useAndroidxKeys = false;
                return mimeTypes;
            }

            // Try androidx.core
            try {
                mimeTypes =
                        editorInfo.extras.getStringArray(
                                "androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_MIME_TYPES");
            } catch (Exception e) {
                // ignore
            }
            if (mimeTypes != null) {
                useAndroidxKeys = true;
                return mimeTypes;
            }

            // Neither key found: the flag keeps whatever the previous editor left.
            return EMPTY_MIME_TYPES;
        }
    }

    /**
     * Returns true if the current editor supports the given mime type.
     *
     * <p>For in-depth look, check out {@link #commitMedia(Context, InputConnection, EditorInfo,
     * Uri, String, String)}
     *
     * @param editorInfo the current editor info
     * @param mimeType the given mime type (ex: "image/png")
     * @return true if the current editor supports the given mime type
     */
    public static boolean supportsMimeType(
            EditorInfo editorInfo, String mimeType, InputConnection inputConnection) {
        // A null editor or connection always reports unsupported.
        if (editorInfo != null && inputConnection != null) {
            for (String supportedMimeType : getSupportedMimeTypes(editorInfo)) {
                if (ClipDescription.compareMimeTypes(mimeType, supportedMimeType)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Send a piece of media (ex: an image) using the public API (if supported) or by calling a
     * private trick that works with many editors.
     *
     * <p><strong>Heads-up:</strong> If the current editor doesn't support the supplied mime type,
     * nothing is committed and {@link SendResult#CANT_SEND_HERE} is returned. If unsure, call
     * {@link #supportsMimeType(EditorInfo, String, InputConnection)} first.
     *
     * @param context the context
     * @param ic the current connection access
     * @param editorInfo the current editor info
     * @param mediaUri the uri pointing to resource
     * @param mediaDescription the link uri of the input content, may be null
     * @param mediaMimeType the mime type of the media (ex: "image/png")
     */
    public static SendResult commitMedia(
            Context context,
            InputConnection ic,
            EditorInfo editorInfo,
            Uri mediaUri,
            String mediaDescription,
            String mediaMimeType) {
        ClipDescription description =
                new ClipDescription("Manglish Keyboard", new String[] {mediaMimeType});
        Uri linkUri = mediaDescription == null ? null : Uri.parse(mediaDescription);
        InputContentInfoCompat inputContent =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1
                        ? new InputContentInfoCompat(mediaUri, description, linkUri)
                        : new InputContentInfoCompat(mediaUri, description, linkUri);

        // Give the target editor read access to the media uri.
        context.grantUriPermission(
                editorInfo.packageName, mediaUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // Commit the content once the editor accepts its mime type
        ClipDescription desc = inputContent.getDescription();
        boolean success = false;
        // Only the first advertised type matching the description is tried; the break means a
        // failed commit is not retried with later types.
        for (String mime : getSupportedMimeTypes(editorInfo)) {
            if (desc.hasMimeType(mime)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                    try {
                        final int flags =
                                InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION;
                        success =
                                ic.commitContent(
                                        (InputContentInfo) inputContent.unwrap(),
                                        flags,
                                        null);
                    } catch (Exception e) {
                        // Exceptions with a null message or one mentioning "Binder.java" go
                        // unlogged; either way success stays false.
                        if (e.getMessage() != null
                                && !e.getMessage().contains("Binder.java")) {
                            AppContextHolder.crashLogger.logNonfatal(e);
                        }
                    }
                } else {
                    int flags = InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION;

                    // CONTENT_OPTS is always sent as null.
                    Bundle opts = null;
                    Bundle opt = new Bundle();
                    opt.putParcelable(
                            toCompatKey(
                                    "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_URI"),
                            inputContent.getContentUri());
                    opt.putParcelable(
                            toCompatKey(
                                    "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_DESCRIPTION"),
                            inputContent.getDescription());
                    opt.putParcelable(
                            toCompatKey(
                                    "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_LINK_URI"),
                            inputContent.getLinkUri());
                    opt.putInt(
                            toCompatKey(
                                    "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_FLAGS"),
                            flags);
                    opt.putParcelable(
                            toCompatKey(
                                    "android.support.v13.view.inputmethod.InputConnectionCompat.CONTENT_OPTS"),
                            opts);
                    // performPrivateCommand returns false when the connection is no longer valid.
                    success =
                            ic.performPrivateCommand(
                                    toCompatKey(
                                            "android.support.v13.view.inputmethod.InputConnectionCompat.COMMIT_CONTENT"),
                                    opt);
                }
                // Reached after exactly one attempt, whether it succeeded or not.
                break;
            }
        }

        if (success) {
            return SendResult.SENT_INLINE;
        }
        return SendResult.CANT_SEND_HERE;
    }

    /**
     * Shares a piece of media (ex: an image) using the Share API.
     *
     * @param context the context
     * @param mediaUri the uri pointing to resource
     * @param mime the mime type of the media (ex: "image/png")
     * @param caption the caption of the shared media, optional
     */
    public static SendResult shareMedia(
            Context context,
            String mime,
            String caption,
            EditorInfo editorInfo,
            Uri mediaUri,
            boolean shareToCurrentApp) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mime);
        intent.putExtra(Intent.EXTRA_STREAM, mediaUri);
        // Starting an activity from a non-Activity context, such as a service, requires NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (caption != null) intent.putExtra(Intent.EXTRA_TEXT, caption);
        if (shareToCurrentApp) {
            // If the editor's package has no matching share activity, startActivity fails and
            // CANT_SEND_HERE is returned.
            intent.setPackage(editorInfo.packageName);
        }
        try {
            context.startActivity(intent);
            return SendResult.SENT_SHARE;
        } catch (Exception e) {
            return SendResult.CANT_SEND_HERE;
        }
    }
}
