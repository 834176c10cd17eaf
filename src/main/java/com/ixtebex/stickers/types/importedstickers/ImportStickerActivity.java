/*
 * Imports one sticker named by the opening link and then lets the user try it in a text box.
 * onCreate reads the link's url and id parameters into stickerUri and sourceId and shows the first
 * layout. validateAndStartImport checks them and the keyboard's enabled state, then launches
 * ImportLambda in the activity's lifecycle scope. ImportLambda calls downloadSingleSticker, which
 * names the target file, runs DownloadLambda on the IO dispatcher, deletes the file when the
 * download fails, and otherwise runs RefreshKeyboardCoroutine on the main dispatcher. onImported
 * then hides the progress and switches to the second layout, or shows a failure toast.
 */
package com.ixtebex.stickers.types.importedstickers;

import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import app.fonts.DensityHelper;
import app.stickers.importing.DownloadSingleStickerContinuation;
import app.stickers.importing.ImportStickerActionListener;
import app.stickers.importing.NoOpClickListener;
import app.stickers.importing.OpenEvneFenListener;
import app.stickers.importing.RefreshKeyboardCoroutine;
import app.ui.binding.EditorBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtebex.R;
import com.ixtebex.common.ui.AppEditText;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Opened by the /add-stickers deep link: downloads the sticker named by the link's "url" query
 * parameter into the custom stickers, marked as imported with its source url and "id", then lets
 * the user try it in the text field with the keyboard.
 */
public final class ImportStickerActivity extends AppCompatActivity {
    public static int stable;

    public EditorBinding binding;
    /**
     * Null when the link or its url parameter is missing; validateAndStartImport closes the screen
     * in that case.
     */
    public Uri stickerUri;
    public String sourceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_import_sticker, null);
        binding = new EditorBinding((FrameLayout) root, (Space) root.findViewById(R.id.import_spacer),
                (Button) root.findViewById(R.id.import_button), (LinearLayout) root.findViewById(R.id.import_first_layout),
                (TextView) root.findViewById(R.id.import_title), (AppCompatImageView) root.findViewById(R.id.import_icon),
                (AppEditText) root.findViewById(R.id.import_edit_text), (LinearLayout) root.findViewById(R.id.import_second_layout),
                (ProgressBar) root.findViewById(R.id.import_progress), (LottieAnimationView) root.findViewById(R.id.import_animation),
                (FrameLayout) root.findViewById(R.id.import_card), (TextView) root.findViewById(R.id.import_hint));
        setContentView(binding.root);
        // The try-it box takes the sticker the keyboard sends (image content) and shows it on the card, where the
        // keyboard's clear of the box after each send leaves it; what has no image (a text paste) goes to the box.
        ViewCompat.setOnReceiveContentListener(binding.editText, new String[]{"image/*"}, (v, payload) -> {
            // Items that carry a uri (the images) go to first, everything else to second.
            Pair<ContentInfoCompat, ContentInfoCompat> split = payload.partition(item -> item.getUri() != null);
            if (split.first != null) {
                binding.iconView.setImageURI(null); // a new sticker may come in the last one's file
                // When several images arrive in one payload, only the last one is shown.
                binding.iconView.setImageURI(split.first.getClip().getItemAt(split.first.getClip().getItemCount() - 1).getUri());
            }
            // The returned part is what this listener did not consume; the default handling then
            // inserts it, so pasted text still lands in the box.
            return split.second;
        });
        // A tap outside the card closes the screen once the sticker has been added.
        binding.root.setOnClickListener(v -> {
            // secondLayout becomes visible only in onImported after a successful import, so
            // earlier taps outside the card do nothing.
            if (binding.secondLayout.getVisibility() == View.VISIBLE) {
                finish();
            }
        });
        // A click listener makes the card clickable, so taps on it are consumed there and do not
        // reach the root's closing listener.
        binding.frameLayout.setOnClickListener(new NoOpClickListener());
        binding.button.setOnClickListener(new ImportStickerActionListener(this));
        Uri link = getIntent().getData();
        String url = link != null ? link.getQueryParameter("url") : null;
        stickerUri = url != null ? Uri.parse(url) : null;
        sourceId = link != null ? link.getQueryParameter("id") : null;
        // Start state: only the first layout shows, with no progress.
        binding.secondLayout.setVisibility(View.GONE);
        binding.progressBar.setVisibility(View.GONE);
        binding.titleText.setText(R.string.import_sticker_title);
        binding.button.setText(R.string.import_sticker_button);
    }

    /** Imports when the link names a sticker and the keyboard is enabled; else says what is missing. */
    public final void validateAndStartImport() {
        if (stickerUri == null) {
            Toast.makeText(this, R.string.import_sticker_invalid_link, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The button is switched to OpenEvneFenListener here, so later taps on it go there instead
        // of the import listener.
        if (!isKeyboardEnabled()) {
            binding.hintText.setText(R.string.import_sticker_enable_keyboard);
            binding.button.setText(R.string.import_sticker_enable_keyboard_button);
            binding.button.setOnClickListener(new OpenEvneFenListener(this));
            return;
        }
        // The button stays disabled while the import runs, so no second import starts; onImported
        // enables it again.
        binding.button.setEnabled(false);
        binding.progressBar.setVisibility(View.VISIBLE);
        // The lifecycle scope cancels the coroutine when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImportLambda(this, null));
    }

    final boolean isKeyboardEnabled() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Compares package names of the enabled input methods; the keyboard need not be the one
        // currently selected.
        for (InputMethodInfo info : imm.getEnabledInputMethodList()) {
            if (info.getPackageName().equals(getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /** Shows the result of the import: the try-it field on success, a toast on failure. */
    final void onImported(File sticker) {
        // On failure the first layout stays and the button is enabled again, so the user can
        // retry.
        binding.progressBar.setVisibility(View.GONE);
        binding.button.setEnabled(true);
        if (sticker == null) {
            Toast.makeText(this, R.string.import_sticker_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        binding.firstLayout.setVisibility(View.GONE);
        binding.secondLayout.setVisibility(View.VISIBLE);
        binding.titleText.setText(R.string.import_sticker_done);
        binding.button.setText(R.string.importing_sticker_pack_again);
    }

    /** The imported sticker's file: "imp~source url~source id~time.webp" in the custom stickers. */
    final File importedStickerFile() {
        File stickersDir = new File(getFilesDir(), "custom_stickers");
        // mkdirs has no effect when the folder already exists.
        stickersDir.mkdirs();
        // Uri.encode leaves '~' as it is, so the id's '~' become %7E (id "a~b" gives "a%7Eb"); a
        // missing id leaves its field empty, as in "imp~url~~time.webp", and the millisecond time
        // gives a repeated import of the same url a new name.
        String name = "imp~" + Uri.encode(stickerUri.toString()) + "~" + (sourceId != null ? Uri.encode(sourceId).replace("~", "%7E") : "") + "~" + System.currentTimeMillis() + ".webp";
        return new File(stickersDir, name);
    }

    /**
     * Downloads the sticker off the main thread, then shows the keyboard on the text field.
     * Returns the saved file, or null when the download failed.
     */
    public static Object downloadSingleSticker(ImportStickerActivity activity, File unused, Continuation<? super File> completion) {
        DownloadSingleStickerContinuation cont;
        // A DownloadSingleStickerContinuation whose label has the top bit set is reused with that
        // bit cleared; any other completion is wrapped in a new continuation that keeps the
        // activity.
        if (completion instanceof DownloadSingleStickerContinuation
                && (((DownloadSingleStickerContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            cont = (DownloadSingleStickerContinuation) completion;
            cont.label -= Integer.MIN_VALUE;
        } else {
            cont = new DownloadSingleStickerContinuation(activity, (ContinuationImpl) completion);
        }
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // First entry: the target file is chosen and kept in L$0 so it outlives the suspension,
        // and label moves to 1 before the call so a resume continues at the result check.
        if (cont.label == 0) {
            File target = activity.importedStickerFile();
            cont.L$0 = target;
            cont.label = 1;
            Object saved = BuildersKt.withContext(Dispatchers.getIO(), new DownloadLambda(activity.stickerUri, target, activity, null), cont);
            if (saved == suspended) {
                return suspended;
            }
            // An immediate result is stored so the label-1 branch handles both the suspended and
            // the immediate path.
            cont.result = saved;
        }
        if (cont.label == 1) {
            // Rethrows an exception raised by the download.
            ResultKt.throwOnFailure(cont.result);
            // A false result deletes whatever was written and returns null, which onImported
            // reports as a failure.
            if (!((Boolean) cont.result).booleanValue()) {
                cont.L$0.delete();
                cont.L$0 = null;
                return null;
            }
            // On success the keyboard refresh runs on the main dispatcher; its own result is not
            // used, and either path ends by returning the saved file.
            cont.label = 2;
            if (BuildersKt.withContext(Dispatchers.getMain(), new RefreshKeyboardCoroutine(activity, null), cont) == suspended) {
                return suspended;
            }
        } else {
            ResultKt.throwOnFailure(cont.result);
        }
        return cont.L$0;
    }

    /** Saves the sticker url into the file; true when the file exists afterwards. */
    static final class DownloadLambda extends SuspendLambda implements Function2<Object, Object, Object> {
        final Uri uri;
        final File target;
        final ImportStickerActivity activity;

        DownloadLambda(Uri uri, File target, ImportStickerActivity activity, Continuation<? super DownloadLambda> completion) {
            super(2, (Continuation) completion);
            this.uri = uri;
            this.target = target;
            this.activity = activity;
        }

        @Override
        public Continuation create(Object value, Continuation completion) {
            return new DownloadLambda(uri, target, activity, completion);
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            return ((DownloadLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            // exists is checked only when downloadToFile reports success.
            return Boolean.valueOf(DensityHelper.downloadToFile(activity, uri, target) && target.exists());
        }
    }

    /** Runs the import in the activity's lifecycle scope and shows its result. */
    static final class ImportLambda extends SuspendLambda implements Function2<Object, Object, Object> {
        final ImportStickerActivity activity;
        int label;

        ImportLambda(ImportStickerActivity activity, Continuation<? super ImportLambda> completion) {
            super(2, (Continuation) completion);
            this.activity = activity;
        }

        @Override
        public Continuation create(Object value, Continuation completion) {
            return new ImportLambda(activity, completion);
        }

        @Override
        public Object invoke(Object scope, Object completion) {
            return ((ImportLambda) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public Object invokeSuspend(Object result) {
            // The first run calls downloadSingleSticker with this lambda as its completion; when
            // that suspended, the resumed result is the file or null.
            if (label == 0) {
                label = 1;
                result = downloadSingleSticker(activity, null, this);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
            } else {
                ResultKt.throwOnFailure(result);
            }
            // A null file means the download failed and onImported shows the toast.
            activity.onImported((File) result);
            return Unit.INSTANCE;
        }
    }
}
