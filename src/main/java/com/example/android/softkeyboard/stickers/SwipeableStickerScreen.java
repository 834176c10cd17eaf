/*
 * Sticker picker panel: after inflation it loads sticker categories and drives a horizontal
 * category strip and a ViewPager of sticker pages, keeping the selected category in step between
 * them. Tapping a sticker opens a preview dialog with previous, next, hide and send controls, and
 * the dialog's view tag records which sticker is shown. Sending copies internal stickers from the
 * store, and for external stickers takes the cheapest path that fits: a plain copy, a static
 * re-encode, a cached compressed file, or a background compression with progress. Every successful
 * send records the sticker in recents and hands the file to the item listener. The static dialog
 * fields and previewTask are shared by the dialog's controls, the send paths and dismissDialogs.
 */
package com.example.android.softkeyboard.stickers;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import b.k.a.a_2;

import c.b.a.g_2;

import com.android.inputmethod.keyboard.KeyboardSettings;
import com.android.inputmethod.latin.settings.Settings;
import com.example.android.softkeyboard.Activities.WaStickerPermissionActivity;
import com.example.android.softkeyboard.Helpers.Analytics;
import com.example.android.softkeyboard.Helpers.CompressTask;
import com.example.android.softkeyboard.Helpers.StoreLauncher;
import com.example.android.softkeyboard.R;
import com.example.android.softkeyboard.gifskey.GifskeyUtils;
import com.example.android.softkeyboard.gifskey.GifskeyView;
import com.example.android.softkeyboard.gifskey.SpacingItemDecoration;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SwipeableStickerScreen extends LinearLayout implements
        CategoryAdapter.CategoryListener {

    /**
     * Static, so one preview dialog is shared by every instance; showPreviewDialog closes any open
     * one before replacing it, and the send, close and error paths all dismiss through this field.
     */
    private static AlertDialog stickerDialog;
    /**
     * Also static; holds the hide confirmation opened from the badge, and dismissDialogs closes it
     * with the preview.
     */
    private static AlertDialog previewDialog;
    private RecyclerView categoryRecycler;
    private ViewPager viewPager;
    /**
     * Loaded in onFinishInflate. The pager's page index and the strip position both index this
     * list, so the two must stay in step.
     */
    private ArrayList<Category> categories;
    private CategoryAdapter categoryAdapter;
    private StickerAdapter stickerAdapter;
    private Context context;
    /**
     * readStyleAttributes overwrites this with 0 when the theme defines no colour, and
     * showPreviewDialog treats 0 as a request for the dark background resource.
     */
    private int backgroundColor = -1;
    private int styleResId;
    private int textColor = -1;
    private int iconResId;
    private KeyboardSettings keyboardSettings;
    // Set to true when WhatsApp category shown
    private boolean whatsAppSelected = true;
    // Listener for item selections
    private GifskeyView.OnItemSelectedListener gifskeyItemListener = null;
    /**
     * The latest background compression. The preview dialog's listener and the close icon cancel
     * it when the user leaves the dialog.
     */
    private CompressTask previewTask;
    private ViewPager.OnPageChangeListener pageChangeListener =
            new ViewPager.OnPageChangeListener() {
                // Takes the new page position and brings the rest of the screen in line. It
                // highlights the matching strip entry, logs the choice, passes the position to the
                // strip's k1 and sets whatsAppSelected before refreshPreview runs.
                @Override
                public void c(int position) {
                    categoryAdapter.setSelectedPosition(position);
                    Analytics.logCategorySelected(getContext(), true, categories.get(position).getName(), position);
                    categoryRecycler.k1(position);
                    if (categories.get(position).getName().equals("recent")) {
                        // The recent page is refreshed only when RecentStickers reports a change.
                        // The flag is reset first, so later visits skip the refresh until it is
                        // set again, and no refresh is started while the adapter is still loading.
                        if (RecentStickers.getInstance(getContext().getApplicationContext()).hasChanged()) {
                            RecentStickers.getInstance(getContext().getApplicationContext()).resetChanged();
                            if (!stickerAdapter.isLoading()) {
                                stickerAdapter.j();
                            }
                        }
                    }
                    // Exact match on "whatsapp"; any other name clears the flag, which makes
                    // refreshPreview do nothing.
                    whatsAppSelected = categories.get(position).getName().equals("whatsapp");
                    refreshPreview();
                }

                @Override
                public void onPageScrolled(int p, float pOff, int pOffPixels) {
                }

                @Override
                public void b(int p) {
                }
            };

    /**
     * Reads only theme attributes and settings here. Child views and adapters stay null until
     * onFinishInflate runs.
     */
    public SwipeableStickerScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        readStyleAttributes(context, attrs);
        initContext(context);
    }

    /**
     * stickerId is an index into the current category, read from the preview's tag, and is not the
     * sticker's id. Each path ends in one of three ways: finishSending, dismissing the dialog
     * (mostly with a toast), or starting a background compression.
     */
    private void sendSticker(View view, int stickerId, View dialogView) {

        Settings.getInstance().generateAudioHapticFeedback(0, view);

        Sticker sticker = getCurrentCategory().getSticker(stickerId);
        // Internal stickers are copied by StoreLauncher into the shared cache file temp.webp and
        // skip sanitizing. A failed copy closes the dialog without a message.
        if (!sticker.isExternal()) {
            File temp = new File(getContext().getCacheDir(), "temp.webp");
            if (StoreLauncher.copyStickerToFile(getContext(), temp, sticker.getPath())) {
                finishSending(temp, sticker.getId(), false, false);
            } else {
                stickerDialog.dismiss();
            }
            return;
        }
        File fileToSend;

        // When N() is true, the sticker is streamed through a_2 from its URI into a separate cache
        // file, temp1.webp, so the later copy to temp.webp never reads and writes the same file.
        // Otherwise the URI's path is opened directly as a file.
        if (WaStickerPermissionActivity.N()) {
            fileToSend = new File(getContext().getCacheDir(), "temp1.webp");
            a_2 waStickerFile = a_2.c(context, sticker.getUri());
            // A false b() is handled like a missing file: it is logged, a toast is shown, the
            // dialog closes and the adapter is reloaded.
            if (waStickerFile.b()) {
                try {
                    copyStream(fileToSend, waStickerFile);
                } catch (IOException e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                    showToastAndDismiss(getContext().getString(R.string.file_sending_failed_generic));
                    return;
                }
            } else {
                FirebaseCrashlytics.getInstance().recordException(new Exception("FileNotFoundException: Missing file when sending"));
                showToastAndDismiss(getContext().getString(R.string.missing_file_error));
                stickerAdapter.reload();
                return;
            }
        } else {
            fileToSend = new File(sticker.getUri().getPath());

            if (!fileToSend.exists()) {
                FirebaseCrashlytics.getInstance().recordException(new Exception("FileNotFoundException: Missing file when sending"));
                showToastAndDismiss(getContext().getString(R.string.missing_file_error));
                stickerAdapter.reload();
                return;
            }
        }

        try {
            // A 512x512 file under 490 KiB is sent as a plain copy, with sanitizing still applied
            // but the animated flag false.
            if (WebpUtils.isSmallSquareSticker(fileToSend)) {
                File temp = new File(getContext().getCacheDir(), "temp.webp");
                GifskeyUtils.copyFile(fileToSend, temp);
                finishSending(temp, sticker.getId(), true, false);
                return;
            }
        } catch (IOException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            showToastAndDismiss(getContext().getString(R.string.file_sending_failed_generic));
            return;
        }

        try {
            // Files without the alpha flag are re-encoded once as a 512 square at full quality,
            // written over temp.webp and sent. Every file without a VP8X header falls here too,
            // because hasAlpha returns false for those.
            if (!WebpUtils.hasAlpha(fileToSend)) {
                byte[] resized = WebpUtils.encodeStatic(fileToSend);
                File temp = new File(getContext().getCacheDir(), "temp.webp");
                try (FileOutputStream out = new FileOutputStream(temp)) {
                    out.write(resized);
                }
                finishSending(temp, sticker.getId(), true, true);
                return;
            }

            File compressedFiles = new File(getContext().getCacheDir(), "compressed_webps");
            if (!compressedFiles.exists()) {
                compressedFiles.mkdirs();
            }

            // The cache key combines a hash of the decoded path with the file name, so stickers
            // with the same name in different folders get separate cached results.
            String decodedPath = Uri.decode(sticker.getPath());
            File compressed = new File(compressedFiles, Integer.toHexString(decodedPath.hashCode()) + "_" + new File(decodedPath).getName());
            // A cached result is reused. Touching its modification time marks it as recently used,
            // so trimCache removes older entries first.
            if (compressed.exists()) {
                compressed.setLastModified(Calendar.getInstance().getTime().getTime());
                finishSending(compressed, sticker.getId(), true, true);
                return;
            }

            // Swaps the preview for the progress view while compression runs. Progress starts at 0
            // and is moved by onProgressUpdate.
            dialogView.findViewById(R.id.loading).setVisibility(VISIBLE);
            dialogView.findViewById(R.id.preview_layout).setVisibility(GONE);
            final ProgressBar progressBar = ((ProgressBar) dialogView.findViewById(R.id.progress));
            progressBar.setProgress(0);
            // Trims before the new file is written. For example, with 10 entries the oldest is
            // deleted, leaving 9 before this result makes 10 again.
            trimCache(compressedFiles, 10);
            final File inputFile = fileToSend;
            // The task is given the cache path computed above, so on success the sent file is the
            // cached one and a later send of the same sticker takes the cache-hit branch.
            previewTask = new CompressTask(inputFile, compressed) {
                @Override
                protected void onProgressUpdate(Integer... progress) {
                    super.onProgressUpdate(progress);

                    progressBar.setProgress(progress[0]);
                }

                @Override
                protected void onPostExecute(Boolean success) {
                    super.onPostExecute(success);
                    if (success) {

                        finishSending(compressed, sticker.getId(), true, true);
                    } else {
                        // On failure the input size is passed to Crashlytics in whole KiB
                        // (2,600,000 bytes gives "2539") before the failure itself is recorded.
                        FirebaseCrashlytics.getInstance().c(String.valueOf(inputFile.length() / 1024));
                        FirebaseCrashlytics.getInstance().recordException(new Throwable("StickerSendingFailed"));
                        showToastAndDismiss(getContext().getString(R.string.file_sending_failed_generic));
                    }
                }
            };
            previewTask.execute();
        } catch (IOException ex) {
            ex.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(ex);
            showToastAndDismiss(getContext().getString(R.string.file_sending_failed_generic));
        }
    }

    private void loadCategories() {
        categories = StoreLauncher.loadCategories(context);
    }

    /**
     * Adds the sticker to recents first. For sanitized sends it passes the file and the animated
     * flag to b_2's b and logs an event. The listener then gets the file, the item id (or
     * "received-sticker" for sanitized sends) and the category name. gifskeyItemListener starts
     * null, so a listener must be set before any send. The preview dialog is closed last.
     */
    private void finishSending(File originalFile, String itemId, boolean shouldSanitize, boolean animated) {
        RecentStickers.getInstance(getContext()).add(itemId);
        if (shouldSanitize) {
            new c.c.b_2(getContext().getApplicationContext()).b(originalFile, animated);
            Analytics.logEvent(getContext(), "received_sticker_sent");
        }
        gifskeyItemListener.onItemSelected(originalFile,
                shouldSanitize ? "received-sticker" : itemId,
                getCurrentCategory().getName(),
                true);

        stickerDialog.dismiss();
    }

    /**
     * Four attribute lookups, all defaulting to 0. The background colour, text colour and style
     * resource come from keyboardStyle, with KeyboardTheme as the fallback style. The badge icon
     * comes from the ClipboardView attributes. A missing colour becomes 0, not the -1 set on the
     * fields.
     */
    private void readStyleAttributes(Context context, AttributeSet attrs) {
        TypedArray a =
                context.obtainStyledAttributes(
                        attrs,
                        R.styleable.Keyboard_Key,
                        R.attr.keyboardStyle,
                        R.style.KeyboardTheme);
        backgroundColor = a.getColor(5, 0);

        a =
                context.obtainStyledAttributes(
                        attrs,
                        R.styleable.Keyboard,
                        R.attr.keyboardStyle,
                        R.style.KeyboardTheme);
        textColor = a.getColor(1, 0);
        a =
                context.obtainStyledAttributes(
                        attrs,
                        R.styleable.Keyboard,
                        R.attr.keyboardStyle,
                        R.style.KeyboardTheme);
        styleResId = a.getResourceId(0, 0);


        a = context.obtainStyledAttributes(
                attrs,
                R.styleable.ClipboardView);
        iconResId = a.getResourceId(3, 0);

    }

    /**
     * External stickers load by URI through Fresco with animations autoplaying; others are decoded
     * to a bitmap by StoreLauncher from their path. The index is stored as the view's tag, and the
     * send, navigation and hide actions read it back to know which sticker is shown.
     */
    private void loadPreview(SimpleDraweeView preview, int index) {
        if (getCurrentCategory().getSticker(index).isExternal()) {
            preview.setController(Fresco.newDraweeControllerBuilder()
                    .setUri(getCurrentCategory().getSticker(index).getUri())
                    .setAutoPlayAnimations(true)
                    .build());
        } else {
            preview.setImageBitmap(StoreLauncher.loadStickerBitmap(context,
                    getCurrentCategory().getSticker(index).getPath()));
        }
        preview.setTag(index);
    }

    /**
     * Moves one step within the current category, bounded at both ends. With 5 stickers, next from
     * index 4 or previous from 0 stays put and shows the shared toast instead. Analytics gets the
     * 1-based position from before the move.
     */
    private void navigateSticker(SimpleDraweeView preview, Toast toast, boolean next, View dialogView) {
        int current = (int) preview.getTag();
        Analytics.logStickerNavigation(getContext(), next, getCurrentCategory().getName(), current + 1);
        boolean valid = false;
        if (next) {
            if (current < getCurrentCategory().getStickerCount() - 1) {
                current++;
                valid = true;
            }
        } else {
            if (current > 0) {
                current--;
                valid = true;
            }
        }
        if (valid) {
            loadPreview(preview, current);
        } else {
            Analytics.logNoMoreStickers(getContext(), getCurrentCategory().getName());
            if (getCurrentCategory().getName().equals("all")) {
                toast.setText("No more stickers here");
            } else {
                toast.setText("No more stickers in this section");
            }
            toast.show();
        }
    }

    /**
     * Each theme getter picks the dark or light variant from keyboardSettings.darkTheme, so
     * initContext must have run first.
     */
    private int getNextButtonBackground() {
        return keyboardSettings.darkTheme ? R.drawable.forward_dark : R.drawable.forward;
    }

    private int getPrevButtonBackground() {
        return keyboardSettings.darkTheme ? R.drawable.previous_dark : R.drawable.previous;
    }

    private int getSendButtonBackground() {
        return keyboardSettings.darkTheme ? R.drawable.rounded_ripple_dark : R.drawable.rounded_ripple;
    }

    private int getSendButtonTextColor() {
        return keyboardSettings.darkTheme ? Color.BLACK : Color.WHITE;
    }

    private int getCheckBoxBackground() {
        return keyboardSettings.darkTheme ? R.drawable.checkbox_bgr_dark : R.drawable.checkbox_bgr;
    }

    private int getCheckBoxTextColor() {
        return ContextCompat.getColor(context, keyboardSettings.darkTheme ? R.color.dark_light : R.color.light_dark);
    }

    /**
     * Relies on the pager's pages mapping one-to-one onto categories; the pager's adapter is built
     * from this same list in setupViews.
     */
    private Category getCurrentCategory() {
        return categories.get(viewPager.getCurrentItem());
    }

    /**
     * Deletes at most one file per call, the least recently modified, and only when the directory
     * holds at least maxFiles entries. A null listing, returned when dir is not a readable
     * directory, ends the call at once. Modification times are copied into the map first so the
     * sort compares fixed values, and the list from Arrays.asList sorts the listing array in
     * place, newest first.
     */
    public static void trimCache(File dir, int maxFiles) {
        File[] children = dir.listFiles();

        if (children == null || (children.length < maxFiles)) {
            return;
        }
        List<File> files = Arrays.asList(children);
        final Map<File, Long> map = new HashMap<>();

        for (File file : children) {
            map.put(file, file.lastModified());
        }
        Collections.sort(files, (o1, o2) -> map.get(o2).compareTo(map.get(o1)));

        File oldestFile = files.get(files.size() - 1);
        oldestFile.delete();
    }


    private void showToastAndDismiss(String string) {
        Toast.makeText(getContext(), string, Toast.LENGTH_LONG).show();
        stickerDialog.dismiss();
    }

    /**
     * Copies the stream opened from a_2's d() into the file in 1 KiB chunks until read returns no
     * more bytes. Try-with-resources closes both streams even when a read or write throws.
     */
    private void copyStream(File fileToSend, a_2 waStickerFile) throws IOException {
        try (InputStream inputStream = context.getContentResolver().openInputStream(waStickerFile.d());
             OutputStream outputStream = new FileOutputStream(fileToSend)) {
            byte[] buf = new byte[1024];
            int len;
            while ((len = inputStream.read(buf)) > 0) {
                outputStream.write(buf, 0, len);
            }
        }
    }

    /**
     * The path serves as the id. It is read before removal, because afterwards the same index
     * holds the next sticker. The id is then passed to HiddenStickers and dropped from the
     * category, recents and the adapter.
     */
    private void removeSticker(int current) {
        String id = getCurrentCategory().getSticker(current).getPath();
        HiddenStickers.Companion.hide(id);
        getCurrentCategory().removeSticker(current);
        RecentStickers.getInstance(getContext()).remove(id);
        stickerAdapter.removeSticker(id);
    }

    private void initContext(Context context) {
        this.context = context;
        keyboardSettings = KeyboardSettings.getInstance(context);
    }

    /**
     * Needs categories loaded and holding at least one entry, because the start page is chosen
     * from the first one.
     */
    private void setupViews() {
        // 12 dp of spacing between strip items.
        int itemWidth = GifskeyUtils.dpToPx(getContext(), 12);
        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false);
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(itemWidth);

        boolean isThemeDarkDetected = KeyboardSettings.isDarkTheme(context);
        boolean hasBottomRowEnabled = KeyboardSettings.isBottomRowEnabled(context);
        categoryRecycler = findViewById(R.id.category_recycler);
        categoryRecycler.setHasFixedSize(true);
        categoryRecycler.setLayoutManager(recyclerLayoutManager);
        categoryRecycler.h(itemDecoration);
        // Unselected strip entries use white on a dark theme and black otherwise; the selected
        // entry uses the dark or light accent.
        int nonSelectedColor;
        if (isThemeDarkDetected) {
            nonSelectedColor = getResources().getColor(R.color.myWhite);
        } else {
            nonSelectedColor = getResources().getColor(R.color.black);
        }
        int selectedColor;
        if (isThemeDarkDetected) {
            selectedColor = getResources().getColor(R.color.colorAccentDark);
        } else {
            selectedColor = getResources().getColor(R.color.colorAccent);
        }
        categoryAdapter = new CategoryAdapter(categories, isThemeDarkDetected, nonSelectedColor, selectedColor);
        categoryAdapter.setCategoryListener(this);
        categoryRecycler.setAdapter(categoryAdapter);

        viewPager = findViewById(R.id.sticker_pager);
        stickerAdapter = new StickerAdapter(context, categories, false, false,
                Integer.MAX_VALUE, backgroundColor, isThemeDarkDetected, hasBottomRowEnabled, textColor, styleResId);
        // Sticker taps open the preview dialog with the sticker, its position and the callback
        // that the hide action later notifies.
        stickerAdapter.setOnPreviewListener((sticker, state, callback) -> {
            showPreviewDialog(sticker, state, callback);
        });
        viewPager.setAdapter(stickerAdapter);
        // If the first category is "wasticker", the screen opens on the second page; categories
        // [wasticker, recent, …] start at index 1. The strip highlight is set to match.
        boolean whatsAppAvailable = categories.get(0).getName().equals("wasticker");
        int startPage = whatsAppAvailable ? 1 : 0;
        viewPager.setCurrentItem(startPage);
        categoryAdapter.setSelectedPosition(startPage);
        viewPager.c(pageChangeListener);
    }

    /**
     * Acts only while whatsAppSelected is true; the flag starts true and is then set by the page
     * handler.
     */
    public void refreshPreview() {
        if (whatsAppSelected) stickerAdapter.j();
    }

    /**
     * Builds a fresh dialog on every call. The shown sticker is tracked only by previewView's tag,
     * which starts at position and is changed by previous, next and hide, so send always uses the
     * sticker currently on screen.
     */
    public void showPreviewDialog(Sticker sticker, int position, kotlin.o.a.b_2<Integer, Void> callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.StickerAlertDialog));
        LayoutInflater inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.sticker_preview, null, false);
        ImageView badge = (ImageView) dialogView.findViewById(R.id.badge);
        badge.setImageResource(iconResId);
        badge.setVisibility(sticker.isExternal() ? VISIBLE : GONE);
        SimpleDraweeView previewView
                = (SimpleDraweeView) dialogView.findViewById(R.id.sticker_preview);
        // Internal stickers load by URI through g_2; external ones go through Fresco with autoplay
        // so animated stickers play.
        if (!sticker.isExternal()) {

            g_2.w(context)
                    .v(sticker.getUri())
                    .n(previewView);

        } else {
            previewView.setController(Fresco.newDraweeControllerBuilder()
                    .setUri(sticker.getUri())
                    .setAutoPlayAnimations(true)
                    .build());
        }
        previewView.setTag(position);
        builder.v(dialogView);
        builder.d(true);
        // The lambda passed to n cancels a compression task that is still running.
        builder.n(dialog -> {
            if (previewTask != null && !previewTask.isCancelled()) {
                previewTask.cancel(true);
            }
        });
        // Only one preview is kept: an open one is closed before the field is replaced.
        if (stickerDialog != null && stickerDialog.isShowing()) stickerDialog.dismiss();
        stickerDialog = builder.a();

        Window window = stickerDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Uses this view's window token and an attached-dialog type so the dialog joins the window
        // this screen is shown in. FLAG_ALT_FOCUSABLE_IM keeps it from taking input-method focus.
        lp.token = getWindowToken();
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
        window.setAttributes(lp);
        window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // A single toast is created here and reused by navigateSticker, so repeated taps update
        // one toast rather than stacking new ones.
        Toast toast = Toast.makeText(context, null, Toast.LENGTH_SHORT);

        View footer = dialogView.findViewById(R.id.footer_layout);
        // 0, the value when the theme supplies no colour, falls back to background_dark.
        int dialogBgColor = backgroundColor == 0 ?
                ContextCompat.getColor(context, R.color.background_dark)
                : backgroundColor;
        footer.setBackgroundColor(dialogBgColor);

        CheckBox dontShowAgain = (CheckBox) dialogView.findViewById(R.id.not_show_again_register);
        LinearLayout checkBoxLayout = (LinearLayout) dialogView.findViewById(R.id.not_show_again_layout);
        dialogView.findViewById(R.id.loading).setVisibility(GONE);
        dialogView.findViewById(R.id.preview_layout).setVisibility(VISIBLE);

        checkBoxLayout.setBackgroundResource(getCheckBoxBackground());
        TextView checkBoxText = (TextView) dialogView.findViewById(R.id.not_show_text);
        checkBoxText.setTextColor(getCheckBoxTextColor());
        // The checkbox toggles itself on click, but a tap on the surrounding layout does not, so
        // that path flips it by hand. Either way the resulting state is written to the
        // skip-preview setting.
        View.OnClickListener onDoNotShowAgainClick = v -> {
            if (v == checkBoxLayout) {
                dontShowAgain.setChecked(!dontShowAgain.isChecked());
            }
            if (dontShowAgain.isChecked()) {
                Settings.getInstance().setSkipStickerPreview(true);

                Toast.makeText(getContext(), "You can enable this again from settings", Toast.LENGTH_SHORT).show();
            } else {
                Settings.getInstance().setSkipStickerPreview(false);
            }
        };

        dontShowAgain.setOnClickListener(onDoNotShowAgainClick);
        checkBoxLayout.setOnClickListener(onDoNotShowAgainClick);
        // Hidden right after being wired, so the option is not visible in this dialog.
        checkBoxLayout.setVisibility(GONE);

        Button sendButton = (Button) dialogView.findViewById(R.id.send_sticker_button);
        sendButton.setBackgroundResource(getSendButtonBackground());
        sendButton.setTextColor(getSendButtonTextColor());

        sendButton.setOnClickListener(v -> {
            // Sends whatever the tag now points to, not necessarily the sticker first tapped.
            int tag = (int) previewView.getTag();
            sendSticker(v, tag, dialogView);
        });
        ImageView closeIcon = (ImageView) dialogView.findViewById(R.id.close);
        closeIcon.setImageResource(keyboardSettings.darkTheme ? R.drawable.close_dark :
                R.drawable.cancel);
        closeIcon.setOnClickListener(v -> {
            Settings.getInstance().generateAudioHapticFeedback(0, v);

            // Stops any compression before closing, so its progress does not continue behind a
            // closed dialog.
            if (previewTask != null) {
                previewTask.cancel(true);
            }
            stickerDialog.dismiss();
        });
        Button previous = (Button) dialogView.findViewById(R.id.sticker_previous);
        previous.setBackgroundResource(getPrevButtonBackground());
        previous.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateSticker(previewView, toast, false, dialogView);

                Settings.getInstance().generateAudioHapticFeedback(0, v);
                // After moving, the badge shows only if the newly shown sticker is external.
                badge.setVisibility(getCurrentCategory().getSticker((int) previewView.getTag()).isExternal() ? VISIBLE : GONE);
            }
        });
        Button next = (Button) dialogView.findViewById(R.id.sticker_next);
        next.setBackgroundResource(getNextButtonBackground());
        next.setOnClickListener(v -> {
            navigateSticker(previewView, toast, true, dialogView);

            Settings.getInstance().generateAudioHapticFeedback(0, v);
            badge.setVisibility(getCurrentCategory().getSticker((int) previewView.getTag()).isExternal() ? VISIBLE : GONE);

        });
        badge.setOnClickListener(v -> {
            int current = (int) previewView.getTag();

            // Only external stickers can be hidden; the badge is visible only for them.
            if (!getCurrentCategory().getSticker(current).isExternal()) {
                return;
            }

            AlertDialog.Builder b = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.StickerAlertDialog));
            b.t(R.string.delete_title);
            b.g(R.string.delete_msg);
            b.p(R.string.delete, (dialog, id) -> {
                removeSticker(current);
                // current is the index captured when the badge was tapped, and after removal the
                // remaining count decides what happens. With 5 stickers, removing index 4 leaves
                // size 4, equal to current, so the dialog closes. Removing index 2 leaves index 2
                // holding the former index 3, which is loaded in place.
                callback.b(current);
                int size = getCurrentCategory().getStickerCount();
                if (size == current || size == 0) {
                    stickerDialog.dismiss();
                } else {
                    Toast.makeText(context, "Sticker hidden", Toast.LENGTH_SHORT).show();
                    loadPreview(previewView, current);
                    badge.setVisibility(getCurrentCategory().getSticker((int) previewView.getTag()).isExternal() ? VISIBLE : GONE);
                }
            });

            b.l(R.string.cancel, (dialog, id) -> {

            });
            b.d(true);
            previewDialog = b.a();

            // Same token, type and flag as the preview dialog, so the confirmation attaches to
            // this view's window as well.
            Window pWindow = previewDialog.getWindow();
            WindowManager.LayoutParams pLp = pWindow.getAttributes();
            pLp.token = getWindowToken();
            pLp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
            pWindow.setAttributes(pLp);
            pWindow.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            previewDialog.show();
        });
        // Shown only if it is not already visible.
        if (!stickerDialog.isShowing()) stickerDialog.show();
    }

    @Override
    public void onCategorySelected(Category category, int position) {
        // Passes the tapped strip position to the pager's N with true.
        viewPager.N(position, true);
    }

    /**
     * Null checks are needed because either dialog may never have been created.
     */
    public void dismissDialogs() {

        if (stickerDialog != null) stickerDialog.dismiss();
        if (previewDialog != null) previewDialog.dismiss();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Categories must load before setupViews, which hands the list to both adapters and reads
        // its first entry.
        loadCategories();
        setupViews();

    }

    /**
     * Sets only the listener used by finishSending; unlike setSelectionListener, it does not reach
     * the sticker adapter.
     */
    public void setOnGifskeyItemSelectionListener(GifskeyView.OnItemSelectedListener listener) {
        gifskeyItemListener = listener;
    }

    public void setSelectionListener(GifskeyView.OnItemSelectedListener selectionListener) {
        gifskeyItemListener = selectionListener;

        // The adapter exists only after onFinishInflate; earlier calls set only the field.
        if (stickerAdapter != null) {
            stickerAdapter.setSelectionListener(selectionListener);

        }
    }

}
