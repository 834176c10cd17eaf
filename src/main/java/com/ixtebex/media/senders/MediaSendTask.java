package com.ixtebex.media.senders;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.core.content.FileProvider;

import app.core.ImeService;

import com.ixtebex.R;

import java.io.File;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * Sends one media file to the app in use. The subclass prepares the file off the main thread;
 * the task then commits it inline through commitContent when the editor takes its mime type, or
 * shares it, as the send mode allows. The result or the error is reported on the main thread.
 */
public abstract class MediaSendTask {

    /** A prepared file that takes longer than this is dropped as timed out. */
    public static final long SEND_TIMEOUT_MS = 30_000L;

    public final Params params;
    public final ImeService ime;
    /** Content uri of the file last sent, as the keyboard records it. */
    public String label;
    public Job job;

    public MediaSendTask(Params params) {
        this.params = params;
        this.ime = params.ime;
    }

    /** Base name of the temporary file the media is prepared into. */
    public abstract String getTempName();

    /** Extension of the temporary file, with its dot. */
    public abstract String getExtension();

    /** Fills or replaces file and returns the SendArgs to send, or COROUTINE_SUSPENDED. */
    public abstract Object prepareFile(File file, SendMediaAsyncContinuation continuation) throws PostErrorArgs;

    /** Whether a failed send of this task may be started again. */
    public boolean isRetryable() {
        return true;
    }

    public void handleError(PostErrorArgs error) {
        params.onError.invoke(error);
    }

    public void send(SendResultEvent event) {
        params.onResult.invoke(event);
    }

    public final void start() {
        job = BuildersKt.launch(
                CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                new SendLambda(this, null));
    }

    public final void cancel() {
        if (job != null) {
            job.cancel(null);
        }
    }

    /**
     * Prepares the file, commits or shares it, and records the send. The continuation's flags
     * hold the state: 0 start, 1 file prepared, 2 recorded, 3 error reported.
     */
    public static Object sendMediaAsync(MediaSendTask task, Continuation<? super Unit> completion) {
        SendMediaAsyncContinuation cont;
        if (completion instanceof SendMediaAsyncContinuation
                && (((SendMediaAsyncContinuation) completion).flags & Integer.MIN_VALUE) != 0) {
            cont = (SendMediaAsyncContinuation) completion;
            cont.flags -= Integer.MIN_VALUE;
        } else {
            cont = new SendMediaAsyncContinuation(task, (ContinuationImpl) completion);
        }
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (cont.flags == 2 || cont.flags == 3) {
            ResultKt.throwOnFailure(cont.result);
            return Unit.INSTANCE;
        }
        try {
            if (cont.flags == 0) {
                cont.timestamp = SystemClock.elapsedRealtime();
                File file = new File(task.ime.getCacheDir(), task.getTempName() + task.getExtension());
                cont.flags = 1;
                Object prepared = task.prepareFile(file, cont);
                if (prepared == suspended) {
                    return suspended;
                }
                cont.result = prepared;
            }
            ResultKt.throwOnFailure(cont.result);
            cont.sendRequest = (SendArgs) cont.result;
            if (SystemClock.elapsedRealtime() - cont.timestamp > SEND_TIMEOUT_MS) {
                throw new PostErrorArgs.Timeout();
            }
            cont.isInline = task.commit(cont.sendRequest);
            cont.flags = 2;
            if (BuildersKt.withContext(Dispatchers.getMain(), new SendMediaAsyncSuspendLambda(cont.isInline, task, null), cont) == suspended) {
                return suspended;
            }
            return Unit.INSTANCE;
        } catch (PostErrorArgs error) {
            cont.flags = 3;
            if (BuildersKt.withContext(Dispatchers.getMain(), new PostErrorSuspendLambda(task, error, null), cont) == suspended) {
                return suspended;
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Commits the file inline where the editor accepts its type, else shares it when the mode
     * allows. Returns true for an inline send; the result goes to send() on the main thread.
     */
    final boolean commit(SendArgs args) throws PostErrorArgs {
        EditorInfo editorInfo = ime.getCurrentInputEditorInfo();
        InputConnection ic = ime.getCurrentInputConnection();
        if (editorInfo == null) {
            throw new PostErrorArgs.Rejected();
        }
        Uri uri = FileProvider.getUriForFile(ime, ime.getString(R.string.file_provider_authority), args.mediaFile);
        label = uri.toString();
        String mimeType = inlineMimeType(args.mediaType);
        MediaShareHelper.SendResult result = MediaShareHelper.SendResult.CANT_SEND_HERE;
        if ((params.mode == SendMode.INLINE || params.mode == SendMode.INLINE_OR_SHARE_TO_ANY_APP) && MediaShareHelper.supportsMimeType(editorInfo, mimeType, ic)) {
            result = MediaShareHelper.commitMedia(ime, ic, editorInfo, uri, args.linkUrl, mimeType);
        }
        if (result == MediaShareHelper.SendResult.CANT_SEND_HERE && params.mode != SendMode.INLINE) {
            result = MediaShareHelper.shareMedia(ime, args.mediaType.shareMimeType, params.caption, editorInfo, uri, params.mode == SendMode.SHARE_TO_SAME_APP);
        }
        if (result == MediaShareHelper.SendResult.CANT_SEND_HERE) {
            throw new PostErrorArgs.Rejected();
        }
        new Handler(Looper.getMainLooper()).post(new InlineSendRunnable(this, args, result, editorInfo));
        return result == MediaShareHelper.SendResult.SENT_INLINE;
    }

    /** The type offered to commitContent: stickers go inline as webp. */
    static String inlineMimeType(MediaShareHelper.MediaType type) {
        switch (type) {
            case ANIMATED_STICKER:
            case STATIC_STICKER:
                return "image/webp";
            case GIF:
                return "image/gif";
            default:
                return type.shareMimeType;
        }
    }

    public enum SendMode {
        INLINE,
        INLINE_OR_SHARE_TO_ANY_APP,
        SHARE_TO_SAME_APP,
        SHARE_TO_ANY_APP,
    }

    /** What a send needs: the keyboard, how to send, a share caption, three callbacks, extras. */
    public static final class Params {
        public final ImeService ime;
        public final SendMode mode;
        public final String caption;
        public final Function1<? super Integer, Unit> onProgress;
        public final Function1<? super PostErrorArgs, Unit> onError;
        public final Function1<? super SendResultEvent, Unit> onResult;
        public final Map<String, Object> extras;

        public Params(
                ImeService ime,
                SendMode mode,
                String caption,
                Function1<? super Integer, Unit> onProgress,
                Function1<? super PostErrorArgs, Unit> onError,
                Function1<? super SendResultEvent, Unit> onResult,
                Map<String, Object> extras) {
            this.ime = ime;
            this.mode = mode;
            this.caption = caption;
            this.onProgress = onProgress;
            this.onError = onError;
            this.onResult = onResult;
            this.extras = extras;
        }
    }

    /** A prepared file: what to send, whether it is animated, its type and an optional link. */
    public static final class SendArgs {
        public final File mediaFile;
        public final boolean isAnimated;
        public final MediaShareHelper.MediaType mediaType;
        public final String linkUrl;

        public SendArgs(File mediaFile, boolean isAnimated, MediaShareHelper.MediaType mediaType, String linkUrl) {
            this.mediaFile = mediaFile;
            this.isAnimated = isAnimated;
            this.mediaType = mediaType;
            this.linkUrl = linkUrl;
        }
    }

    public static final class SendResultEvent {
        public final File file;
        public final boolean sentInline;
        public final boolean isAnimated;
        public final String usedInApp;

        public SendResultEvent(File file, boolean sentInline, boolean isAnimated, String usedInApp) {
            this.file = file;
            this.sentInline = sentInline;
            this.isAnimated = isAnimated;
            this.usedInApp = usedInApp;
        }
    }

    /** Why a send failed. */
    public abstract static class PostErrorArgs extends RuntimeException {
        public PostErrorArgs(Throwable cause) {
            super(cause);
        }

        /** The send was cancelled or is no longer wanted. */
        public static final class Cancelled extends PostErrorArgs {
            public Cancelled() {
                super(null);
            }
        }

        public static final class Timeout extends PostErrorArgs {
            public Timeout() {
                super(null);
            }
        }

        /** The editor took neither the inline content nor the share. */
        public static final class Rejected extends PostErrorArgs {
            public Rejected() {
                super(null);
            }
        }

        /** The file could not be fetched, read or written. */
        public static final class FileError extends PostErrorArgs {
            public FileError(Throwable cause) {
                super(cause);
            }
        }

        /** Fails with its own message. */
        public static final class ResourceError extends PostErrorArgs {
            public final int resId;

            public ResourceError(int resId) {
                super(null);
                this.resId = resId;
            }
        }

        public static final class Generic extends PostErrorArgs {
            public Generic(Throwable cause) {
                super(cause);
            }
        }
    }

    /** Runs sendMediaAsync in the task's job. */
    static final class SendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
        final MediaSendTask task;
        int label;

        SendLambda(MediaSendTask task, Continuation<? super SendLambda> completion) {
            super(2, (Continuation) completion);
            this.task = task;
        }

        @Override
        public Continuation create(Object value, Continuation completion) {
            return new SendLambda(task, completion);
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            return ((SendLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invokeSuspend(Object result) {
            if (label == 0) {
                label = 1;
                Object r = sendMediaAsync(task, this);
                if (r == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return r;
                }
                return Unit.INSTANCE;
            }
            ResultKt.throwOnFailure(result);
            return Unit.INSTANCE;
        }
    }
}
