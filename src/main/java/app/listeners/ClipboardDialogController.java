/*
 * Builds and validates the keyboard's overlay dialog for adding or editing a clipboard entry with
 * an optional shortcut. show() inflates the layout and checks each required child view. It then
 * wires focus, done-key, save and dismiss listeners, fills the fields from an existing clip, and
 * hands the overlay to the dialog manager. The listener classes in this package call back into
 * submit() and into activity. submit() trims the text and normalizes the shortcut, then rejects
 * empty or duplicate text, disallowed shortcut characters and shortcuts already in use, each time
 * marking the offending field. Only a valid entry reaches the callback, after which the dialogs
 * are dismissed.
 */
package app.listeners;

import com.ixtebex.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.emoji2.widget.EmojiTextView;

import app.clip.ClipType;
import app.clip.ClipboardModel;
import app.clipboard.ClipboardController;
import app.clipboard.ClipboardRepository;
import app.core.ImeService;
import app.dialog2.DialogManager;
import app.dialog2.DialogType;
import app.dialog2.OverlayView;
import app.inputmode.LanguageModeController;
import app.inputmode.ViewClickListener;
import app.text.CharFilter;
import app.ui.binding.EditTextPairBinding;
import app.ui.binding.KeyboardViewBinding;
import ixvolor.IxvoLor;

import androidx.viewbinding.ViewBindings;

import com.ixtebex.common.ui.KeyboardEditText;

import kotlin.Unit;

import language.layout.LayoutPredictorUtils;

import kotlin.jvm.functions.Function1;

import app.keyboard.core.EditorActionDelegate;
import app.keyboard.core.ThrottledEditorActionListener;
import app.keyboard.core.ViewListenerBinder;

import errors.ErrorReporter;

import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ClipboardDialogController {
    /**
     * The input service hosting the dialog; the focus listeners use it to route typing into the
     * dialog's fields.
     */
    public final ImeService activity;
    /**
     * Source of the clip store used for duplicate checks, and the object that dismisses the
     * dialogs.
     */
    public final ClipboardController repository;

    public ClipboardDialogController(ImeService activity, ClipboardController repository) {
        this.activity = activity;
        this.repository = repository;
    }

    /**
     * Shared by the save button and the done key; it either marks a field with an error and
     * returns, or invokes callback once and dismisses.
     */
    public final void submit(EditTextPairBinding binding,
                        boolean isNew,
                        ClipboardModel clip,
                        Function1<? super ClipboardModel, Unit> callback) {
        KeyboardEditText firstEditText = binding.firstEditText;
        String text = kotlin.text.StringsKt.trim((CharSequence) firstEditText.getText().toString()).toString();
        KeyboardEditText secondEditText = binding.secondEditText;
        CharSequence shortcutText = secondEditText.getText();
        int index = 0;
        String shortcutToSubmit;
        // A null or empty shortcut field becomes null, meaning no shortcut.
        if (shortcutText != null && shortcutText.length() != 0) {
            String shortcutRaw = shortcutText.toString();
            int end = shortcutRaw.length() - 1;
            int start = 0;
            boolean startFound = false;
            // Trims characters up to U+0020 from both ends.
            while (start <= end) {
                // Until startFound is set this tests the start index, and afterwards the end
                // index. With "  Ab " (length 5), start moves to 2 and end from 4 to 3, so
                // subSequence(2, 4) gives "Ab" and the result is "ab". An all-blank input ends
                // with start equal to end + 1, giving an empty string rather than null.
                boolean isBlank = Intrinsics.compare(shortcutRaw.charAt(!startFound ? start : end), 32) <= 0;
                if (!startFound) {
                    if (!isBlank) {
                        startFound = true;
                        continue;
                    }
                    start++;
                    continue;
                }
                if (!isBlank) {
                    break;
                }
                end--;
            }
            String trimmed = shortcutRaw.subSequence(start, end + 1).toString();
            Locale locale = Locale.ENGLISH;
            // Locale.ENGLISH keeps the lower-casing the same whatever the device locale is, so
            // stored shortcuts compare consistently.
            shortcutToSubmit = trimmed.toLowerCase(locale);
        } else {
            shortcutToSubmit = null;
        }
        // The empty-text check runs only after the shortcut is normalized. It returns before any
        // store lookup, and the callback is not called.
        if (Intrinsics.areEqual(text, "")) {
            firstEditText.setError(firstEditText.getContext().getString(2132082776));
            return;
        }
        ClipboardController repository = this.repository;
        ClipboardRepository store = repository.getStore();
        // The text may only repeat an existing clip when it is the clip being edited.
        if (!ClipboardRepository.containsLabel(text, store.pinnedClips) && !ClipboardRepository.containsLabel(text, store.recentClips)
                || !isNew && text.equals(clip != null ? clip.text : null)) {
            // Each shortcut character must be in script 11, or, when the current language mode has
            // suggestions, in the script of the flavor layout id. The first failing character
            // clears the field, refocuses it and ends the submit.
            if (shortcutToSubmit != null) {
                int length = shortcutToSubmit.length();
                for (; index < length; index++) {
                    char charAt = shortcutToSubmit.charAt(index);
                    if (!CharFilter.isInScript(charAt, 11)
                            && (!LanguageModeController.current.hasSuggestions()
                            || !CharFilter.isInScript(charAt, LayoutPredictorUtils.flavorLayoutId()))) {
                        secondEditText.setError(secondEditText.getContext().getString(2132082782));
                        secondEditText.setText(null);
                        secondEditText.requestFocus();
                        return;
                    }
                }
            }
            // A shortcut already in clipLabelMap is rejected unless an existing clip is being
            // edited and this is its current shortcut. Keeping "ab" on the clip that owns "ab"
            // passes; taking another clip's "ab" fails. Editing with a null clip counts as a
            // conflict.
            if (shortcutToSubmit != null && repository.getStore().clipLabelMap.get(shortcutToSubmit) != null
                    && (isNew || clip == null || !shortcutToSubmit.equals(clip.shortcut))) {
                secondEditText.setError(secondEditText.getContext().getString(2132082786));
                secondEditText.requestFocus();
                return;
            }
            // The callback runs before dismissDialogs(), so it receives the new model while the
            // dialog is still up.
            callback.invoke(new ClipboardModel(text, 0L, shortcutToSubmit, ClipType.TEXT, Boolean.FALSE));
            repository.dismissDialogs();
            return;
        }
        // Reached only when the text matches a pinned or recent clip other than the one being
        // edited.
        firstEditText.setError(firstEditText.getContext().getString(2132082775));
    }

    /**
     * add selects the add title; otherwise clip is edited and must be non-null. Returns without
     * showing anything if the feature flag is off or a required view is missing.
     */
    public final void show(boolean add, ClipboardModel clip, Function1<? super ClipboardModel, Unit> callback) {
        ImeService activity = this.activity;
        // When the boolean resource is false, only the unavailable message is shown and no dialog
        // is built.
        if (!activity.getResources().getBoolean(2131034129)) {
            IxvoLor.show(R.string.clipboard_dialog_unavailable);
            return;
        }
        // An edit request without a clip just dismisses the dialogs.
        if (!add && clip == null) {
            this.repository.dismissDialogs();
            return;
        }
        // Input in progress in the host editor is finished before the dialog's views are built and
        // focused.
        activity.inputLogic.finishInput();
        activity.resetVellaBex();
        activity.onCodeInput(-25, -1, -1, 0);
        // Inflates with the keyboard view's context rather than the service's.
        LayoutInflater inflater = LayoutInflater.from(activity.mKeyboardSwitcher.getKeyboardView().getContext());
        FrameLayout container = null;
        View view = inflater.inflate(2131624046, null, false);
        // missingId always holds the id currently being looked up. When any lookup returns null,
        // the report at the end names that view; a missing shortcut field leaves it at 2131427853.
        int missingId = 2131427735;
        if ((CardView) ViewBindings.findChildViewById(view, 2131427735) != null) {
            missingId = 2131427852;
            KeyboardEditText editTextName = (KeyboardEditText) ViewBindings.findChildViewById(view, 2131427852);
            if (editTextName != null) {
                missingId = 2131427853;
                KeyboardEditText editTextShortcut = (KeyboardEditText) ViewBindings.findChildViewById(view, 2131427853);
                if (editTextShortcut != null) {
                    missingId = 2131428309;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131428309);
                    if (linearLayout != null) {
                        missingId = 2131428985;
                        EmojiTextView emojiTextView = (EmojiTextView) ViewBindings.findChildViewById(view, 2131428985);
                        if (emojiTextView != null) {
                            missingId = 2131428986;
                            if ((TextView) ViewBindings.findChildViewById(view, 2131428986) != null) {
                                missingId = 2131428987;
                                TextView saveView = (TextView) ViewBindings.findChildViewById(view, 2131428987);
                                if (saveView != null) {
                                    missingId = 2131428988;
                                    if ((TextView) ViewBindings.findChildViewById(view, 2131428988) != null) {
                                        missingId = 2131428989;
                                        if ((TextView) ViewBindings.findChildViewById(view, 2131428989) != null) {
                                            missingId = 2131428990;
                                            TextView titleView = (TextView) ViewBindings.findChildViewById(view, 2131428990);
                                            if (titleView != null) {
                                                LinearLayout root;
                                                EditTextPairBinding binding = new EditTextPairBinding(
                                                        root = (LinearLayout) view,
                                                        editTextName,
                                                        editTextShortcut,
                                                        linearLayout,
                                                        emojiTextView,
                                                        saveView,
                                                        titleView);
                                                ViewListenerBinder.setOptionalClickListener(linearLayout,
                                                        new ViewClickListener(1));
                                                // Clicks on the root layout and on the emoji text
                                                // view both dismiss the dialogs.
                                                ViewListenerBinder.setNoHapticClickListener(
                                                        root,
                                                        v -> this.repository.dismissDialogs());
                                                ViewListenerBinder.setOptionalClickListener(
                                                        emojiTextView,
                                                        v -> this.repository.dismissDialogs());
                                                // Each field attaches itself to the service's input
                                                // when focused and finishes composing when it loses
                                                // focus.
                                                editTextName.setOnFocusChangeListener(
                                                        new FieldFocusListener(this, binding));
                                                editTextShortcut.setOnFocusChangeListener(
                                                        new SecondFieldFocusListener(this, binding));
                                                titleView.setText(add ? 2132082770 : 2132082781);
                                                // A new entry passes a null clip, so both fields
                                                // start empty. The selections that follow place the
                                                // cursor at the end, or at 0 for null text.
                                                editTextName.setText(clip != null ? clip.text : null);
                                                editTextShortcut.setText(clip != null ? clip.shortcut : null);
                                                CharSequence nameValue = editTextName.getText();
                                                editTextName.setSelection(nameValue != null ? nameValue.length() : 0);
                                                CharSequence shortcutValue = editTextShortcut.getText();
                                                editTextShortcut.setSelection(shortcutValue != null ? shortcutValue.length() : 0);
                                                // The done key on the shortcut field and the save
                                                // button both reach submit() with the same binding,
                                                // mode, clip and callback.
                                                EditorActionListener ela = new EditorActionListener(
                                                        this, binding, add, clip, callback);
                                                editTextShortcut.setOnEditorActionListener(
                                                        new ThrottledEditorActionListener(
                                                                new EditorActionDelegate(ela)));
                                                ViewListenerBinder.setOptionalClickListener(saveView,
                                                        new SaveClickListener(
                                                                this, binding, add, clip, callback));
                                                // Focusing the text field triggers
                                                // FieldFocusListener, which attaches this field to
                                                // the service's input.
                                                editTextName.requestFocus();
                                                // Closing the overlay by other means still notifies
                                                // the service through onOverlayDismissed().
                                                Function1 dismissAction = overlayView -> { this.activity.onOverlayDismissed(); return Unit.INSTANCE; };
                                                KeyboardViewBinding keyboardBinding;
                                                // The overlay attaches to the keyboard views' frame
                                                // layout. If keyboardViews is null, container is
                                                // null and requireNonNull throws a
                                                // NullPointerException.
                                                OverlayView overlay = new OverlayView<>(activity,
                                                        Objects.requireNonNull((keyboardBinding = activity.mKeyboardSwitcher.keyboardViews) != null
                                                        ? keyboardBinding.frameLayout : container),
                                                        root, null, dismissAction);
                                                DialogManager dialogManager = activity.dialogManager;
                                                dialogManager.replaceAndShow(
                                                        DialogType.ClipboardAddNewDialog,
                                                        overlay, true);
                                                // Refreshes the service's top view after the dialog
                                                // is registered.
                                                activity.updateTopView();
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required child view is absent. The error is reported and no dialog is
        // shown.
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
