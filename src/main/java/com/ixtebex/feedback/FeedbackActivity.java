/*
 * Shows a one-time feedback dialog described by a JSON config passed in the launching intent.
 * onCreate parses that config, records a per-config shown flag in local preferences, and builds an
 * AlertDialog. The dialog's multi-choice list holds the config's options, and the list's footer
 * holds a comment field. The comment's text watcher stores feedbackText and calls
 * updateSubmitButton, which enables the positive button from canSubmit over feedbackText and
 * checkedOptions, unless a response is optional. If a config was shown before, no dialog is built,
 * and the app settings open first when the config's source is the uninstall shortcut.
 */
package com.ixtebex.feedback;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;


import androidx.appcompat.app.AlertDialog;

import base.BaseActivity;

import bindings.FeedbackBinding;

import kotlin.collections.CollectionsKt;

import com.ixtebex.settings.SettingsStore;
import com.ixtebex.common.ui.InsetsPaddingListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.google.gson.reflect.TypeToken;

import errors.ErrorReporter;

import app.feedback.FeedbackDialogCloseListener;
import app.feedback.FeedbackDismissListener;
import app.feedback.FeedbackFinishOnDismissListener;
import app.feedback.FeedbackNoOpClickListener;
import app.feedback.FeedbackOptionChoiceListener;

import app.inputui.ContextClickListener;
import app.inputui.DeferredRunnable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.WeakHashMap;

import kotlin.Result;



import kotlin.text.StringsKt;

import app.keyboard.core.DeviceUtils;
import app.keyboard.core.GsonHolder;
import app.keyboard.core.ViewInsetsCallback;
import app.keyboard.core.ViewListenerBinder;

import androidx.core.view.ViewCompat;


import androidx.viewbinding.ViewBindings;

public final class FeedbackActivity extends BaseActivity {
    public static final int FLAG_NONE = 0;
    /** Read by the merged feedback listeners before they act; always 0. */
    public static final int initMarker = 0;

    public FeedbackBinding binding;
    public AlertDialog dialog;
    public FeedbackConfig configItem;
    public String feedbackText = "";
    /**
     * Holds the options the user has checked; canSubmit reads it and treats an empty set as
     * nothing chosen.
     */
    public final HashSet<FeedbackConfig.FeedbackOption> checkedOptions = new HashSet<>();

    /**
     * Only a config whose source equals "uninstall_shortcut" opens this app's settings page; any
     * other source does nothing here.
     */
    public final void uninstallShortcutIfNeeded() {
        FeedbackConfig configItem = this.configItem;
        if (Objects.equals(configItem.getSource(), "uninstall_shortcut")) {
            DeviceUtils.openAppSettings(this, getPackageName());
        }
    }

    /**
     * The positive button can be absent, and then nothing changes. When it is present, an optional
     * response keeps it enabled whatever canSubmit returns.
     */
    public final void updateSubmitButton() {
        AlertDialog dialog = this.dialog;
        Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (button != null) {
            FeedbackConfig configItem = this.configItem;
            button.setEnabled(configItem.isResponseOptional() || canSubmit());
        }
    }

    /**
     * Non-blank comment text always allows submitting. With blank text, at least one option must
     * be checked and none of the checked ones may need a comment. For example, blank text with
     * only an option that needs no comment gives true, adding an option that needs a comment gives
     * false, and nothing checked gives false.
     */
    public final boolean canSubmit() {
        if (StringsKt.isBlank(this.feedbackText)) {
            HashSet<FeedbackConfig.FeedbackOption> hashSet = this.checkedOptions;
            if (!hashSet.isEmpty()) {
                if (hashSet.isEmpty()) {
                    return true;
                }
                // Without a comment, no checked option may require one.
                Iterator<FeedbackConfig.FeedbackOption> iterator = hashSet.iterator();
                do {
                    if (!iterator.hasNext()) {
                        return true;
                    }
                } while (!iterator.next().getNeedsComment());
            }
            return false;
        }
        return true;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        DeviceUtils.setSystemBarsAppearance(this, false, false);
        Configuration configuration = getResources().getConfiguration();
        // Measured before super.onCreate. It is true when the orientation is not 2 and the screen
        // is at least 720 dp tall, and it later selects the insets handling and the delayed
        // comment-field task.
        boolean isTallPortrait = configuration.orientation != 2 && configuration.screenHeightDp >= 720;

        super.onCreate(bundle);
        Object obj;
        // Any throwable from parsing becomes a failure value, which is then turned into null.
        // Unparsable JSON therefore finishes the activity just like a null result instead of
        // propagating.
        try {
            obj =
                    (FeedbackConfig)
                            GsonHolder.gson.fromJson(
                                    getIntent().getStringExtra("EXTRA_FEEDBACK_CONFIG_ITEM"),
                                    TypeToken.get(FeedbackConfig.class));
        } catch (Throwable th2) {
            obj = kotlin.ResultKt.createFailure(th2);
        }
        if (obj instanceof Result.Failure) {
            obj = null;
        }
        final FeedbackConfig feedbackConfig = (FeedbackConfig) obj;
        if (feedbackConfig == null) {
            finish();
            return;
        }
        this.configItem = feedbackConfig;
        SettingsStore settingsStore = SettingsStore.INSTANCE;
        String extraPlaceholders = feedbackConfig.getExtraPlaceholders();
        SharedPreferences sharedPreferences = settingsStore.localPrefs;
        // The shown flag is keyed by the config's extra placeholders, so configs that share that
        // value share one flag. It is written with apply before any view is built, so the config
        // counts as shown even if the comment field turns out to be missing below.
        if (sharedPreferences.getBoolean("shown_feedback_" + extraPlaceholders, false)) {
            uninstallShortcutIfNeeded();
            finish();
            return;
        }
        String extraPlaceholders2 = feedbackConfig.getExtraPlaceholders();
        sharedPreferences.edit().putBoolean("shown_feedback_" + extraPlaceholders2, true).apply();
        // The inflated root is cast to TextInputLayout and serves as both the binding's root and
        // its hint layout. If the comment field is not found, its id is reported and no dialog is
        // built.
        View view = getLayoutInflater().inflate(2131623970, null, false);
        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, 2131427854);
        if (textInputEditText != null) {
            TextInputLayout layout = (TextInputLayout) view;
            this.binding = new FeedbackBinding(layout, textInputEditText, layout, 1);
            textInputEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public final void beforeTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
                }

                @Override
                public final void onTextChanged(CharSequence charSequence, int i10, int i11, int i12) {
                    // A null sequence is stored as an empty string, which canSubmit treats as
                    // blank.
                    String string = charSequence != null ? charSequence.toString() : "";
                    FeedbackActivity feedbackActivity = FeedbackActivity.this;
                    feedbackActivity.feedbackText = string;
                    feedbackActivity.updateSubmitButton();
                }

                @Override
                public final void afterTextChanged(Editable editable) {
                }
            });
            FeedbackBinding feedbackBinding = this.binding;
            ((TextInputLayout) feedbackBinding.hintLayout).setHint(feedbackConfig.getCommentHint());
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

            // An empty description falls back to the config title as the dialog title.
            String description = feedbackConfig.getDescription();
            if (description.length() == 0) {
                description = null;
            }
            if (description == null) {
                description = feedbackConfig.getTitle();
            }
            dialogBuilder.setTitle(description);

            FeedbackDismissListener dismissListener = new FeedbackDismissListener(this);
            
            dialogBuilder.setOnDismissListener(dismissListener);

            // Set dialog buttons.
            dialogBuilder.setPositiveButton(feedbackConfig.getPositiveButtonText(), new FeedbackNoOpClickListener());

            dialogBuilder.setNegativeButton(feedbackConfig.getNegativeButtonText(), new FeedbackDialogCloseListener(this));

            // Multi-choice items
            Iterable<FeedbackConfig.FeedbackOption> feedbackOptions = feedbackConfig.getFeedbackOptions();
            // Option titles are collected in the config's order, so each choice index in the
            // dialog matches the option at the same index.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(feedbackOptions, 10));
            Iterator<FeedbackConfig.FeedbackOption> it = feedbackOptions.iterator();
            while (it.hasNext()) {
                arrayList.add(it.next().getTitle());
            }
            CharSequence[] items = (CharSequence[]) arrayList.toArray(new String[0]);
            FeedbackOptionChoiceListener choiceListener = new FeedbackOptionChoiceListener(this, feedbackConfig);
            // Passing null as the checked array starts every option unchecked, which matches the
            // empty checkedOptions set.
            dialogBuilder.setMultiChoiceItems(items, null, choiceListener);
            
            

            // Replaces the dismiss listener set above.
            dialogBuilder.setOnDismissListener(new FeedbackFinishOnDismissListener(this));

            // Create the dialog
            AlertDialog createdDialog = dialogBuilder.create();
            this.dialog = createdDialog;
            // Add footer and show the dialog
            ListView listView = createdDialog.getListView();
            FeedbackBinding feedbackBinding2 = this.binding;
            listView.addFooterView((TextInputLayout) feedbackBinding2.root);
            AlertDialog dialog = this.dialog;
            dialog.show();

            // Let the soft keyboard show for the comment field.
            AlertDialog dialog2 = this.dialog;
            Window window = dialog2.getWindow();
            if (window != null) {
                window.clearFlags(131072);
            }

            AlertDialog dialog3 = this.dialog;
            // The positive button is looked up only after show. The builder gave it a no-op
            // listener, and here, when present, it gets the context click listener without haptic
            // feedback.
            Button button = dialog3.getButton(AlertDialog.BUTTON_POSITIVE);
            if (button != null) {
                ViewListenerBinder.setNoHapticClickListener(button, new ContextClickListener(1, this));
            }

            // On tall portrait screens the footer is padded from window insets through
            // InsetsPaddingListener; other screens use the insets setup from DeviceUtils.
            if (isTallPortrait) {
                FeedbackBinding feedbackBinding3 = this.binding;
                TextInputLayout footerLayout =
                        (TextInputLayout) feedbackBinding3.root;
                InsetsPaddingListener insetsHandler = new InsetsPaddingListener(footerLayout);
                ViewInsetsCallback viewInsetsCallback =
                        new ViewInsetsCallback(655, insetsHandler);

                ViewCompat.setOnApplyWindowInsetsListener(footerLayout, viewInsetsCallback);
            } else {
                FeedbackBinding feedbackBinding4 = this.binding;
                DeviceUtils.setupInsetsCallback(
                        (TextInputLayout)
                                feedbackBinding4.root);
            }

            // Runs after show so the button exists. With no text and nothing checked, the button
            // starts disabled unless the response is optional.
            updateSubmitButton();
            // A deferred task is posted on the comment field 300 ms later, only in tall portrait
            // and only when the config has no options.
            if (isTallPortrait && feedbackConfig.getFeedbackOptions().isEmpty()) {
                FeedbackBinding feedbackBinding5 = this.binding;
                ((TextInputEditText) feedbackBinding5.commentInput)
                        .postDelayed(
                                new DeferredRunnable(1, this),
                                300L);
            }
            return;
        }
        ErrorReporter.report(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(2131427854)));
    }

    /**
     * Dismisses the dialog if it is still showing when this activity is destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }
}
