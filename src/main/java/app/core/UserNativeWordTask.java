/*
 * Runs one of two follow-up actions fixed by the constructor: removing a suggested word from the
 * keyboard, or saving a word typed into the native-word entry screen. The mode field picks the
 * branch in onDone and decides how wrapper, source and payload are cast, so each constructor's
 * field types must match its branch. Removal drops the word from the user-native store or history
 * by its source dictionary, clears the shortcut of a matching pinned clip, logs, and tells the
 * IME. Adding stores the mapping, clears the form, queues a missing-word request, then finishes or
 * wires the cancel button.
 */
package app.core;

import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.analytics.AnalyticsEvent;

import app.clip.ClipboardModel;

import app.clipboard.ClipboardController;
import app.clipboard.ClipboardRepository;

import dictionary.DictionaryProvider;


import app.analytics4.AnalyticsLogger;

import app.json.FileContentsParser;

import app.keyboard.core.Callback;
import app.keyboard.core.ViewListenerBinder;

import kotlin.jvm.internal.Intrinsics;

import app.dalnevia.MissingWordRequest;
import app.dalnevia.OpenWordListClickListener;

import app.net.json.ServiceLocator;

import kotlin.text.StringsKt;

import app.ui.binding.ScrollFormBinding;

import com.ixtebex.clipboard.clipboardview.ClipboardView;
import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordEntryActivity;
import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordStore;

import keyboard.state.KeyboardSession;

import prediction.SuggestedWords.SuggestedWordInfo;

import java.util.ArrayList;
import java.util.Locale;

public final class UserNativeWordTask implements Callback {
    public final int mode;
    public final ContextWrapper wrapper;
    public final String source;
    public final Object payload;

    /**
     * Mode 1 reaches the default branch: source is the typed word used as the stored key and
     * nativeWord is its value.
     */
    public UserNativeWordTask(UserNativeWordEntryActivity activity, String source, String nativeWord) {
        this.mode = 1;
        this.wrapper = activity;
        this.source = source;
        this.payload = nativeWord;
    }

    /**
     * Mode 0: the payload is the suggestion being removed and source is only passed to analytics.
     */
    public UserNativeWordTask(ImeService imeService, SuggestedWordInfo suggestedWordInfo, String source) {
        this.mode = 0;
        this.wrapper = imeService;
        this.payload = suggestedWordInfo;
        this.source = source;
    }

    @Override
    public final void onDone() {
        int mode = this.mode;
        int index = 0;
        UserNativeWordStore.Provider provider = UserNativeWordStore.provider;
        String source = this.source;
        Object payload = this.payload;
        ContextWrapper contextWrapper = this.wrapper;
        switch (mode) {
            case 0: {
                ImeService imeService = (ImeService) contextWrapper;
                SuggestedWordInfo suggestedWordInfo = (SuggestedWordInfo) payload;
                imeService.getClass();
                String sourceDictType = suggestedWordInfo.sourceDictType;
                String word = suggestedWordInfo.word;
                // User-native entries are stored under their English form, so removal uses the
                // prediction's English word rather than the shown word.
                if (sourceDictType.equals("user_native")) {
                    provider.get(imeService).removeWord(suggestedWordInfo.manglishPrediction.getWordEn());
                }
                if (sourceDictType.equals("history")) {
                    DictionaryProvider.getInstance().removeFromHistory(suggestedWordInfo.wordFromDictionary);
                }
                // Shortcut suggestions come from pinned clips; the clip whose text equals the
                // shown word loses its shortcut.
                if (suggestedWordInfo.isShortcut()) {
                    ClipboardController clipboardController = imeService.clipboardController;
                    clipboardController.getClass();
                    word.getClass();
                    ClipboardRepository repository = clipboardController.getStore();
                    ArrayList<ClipboardModel> items = repository.pinnedClips;
                    // Linear scan for the first pinned clip whose text equals the word, e.g. texts
                    // ["ok", "hi"] and word "hi" match at the second item; an empty list leaves
                    // found null at once.
                    int size = items.size();
                    ClipboardModel found;
                    // Find the first clipboard item holding this word
                    do {
                        if (index >= size) {
                            found = null;
                            break;
                        }
                        found = items.get(index);
                        index++;
                    } while (!Intrinsics.areEqual(found.text, word));
                    if (found != null) {
                        String shortcut = found.shortcut;
                        // Only a clip with a non-empty shortcut is rewritten: a copy with a null
                        // shortcut replaces it at the same index, keeping pin order, and the list
                        // is saved.
                        if (shortcut != null && shortcut.length() != 0) {
                            ClipboardModel updated = found.copy(found.text, found.time, null, found.getType(), found.isMainClip());
                            int indexOf = repository.pinnedClips.indexOf(found);
                            repository.pinnedClips.remove(indexOf);
                            repository.pinnedClips.add(indexOf, updated);
                            repository.savePinnedClips();
                        }
                    }
                    // The clipboard view is refreshed whenever it exists, even if no clip changed.
                    ClipboardView clipboardView = clipboardController.clipboardView;
                    if (clipboardView != null) {
                        clipboardView.updateViews();
                    }
                }
                AnalyticsEvent analyticsEvent = AnalyticsEvent.SUGGESTION_DELETED;
                AnalyticsLogger.logItemEvent(analyticsEvent, null, null);
                AnalyticsLogger.logEvent(analyticsEvent, "word", word, "source", source);
                // Signals the session that a word was removed so the IME can refresh its state.
                imeService.handleInputChange(KeyboardSession.EventType.AFTER_WORD_REMOVE);
                return;
            }
            default: {
                UserNativeWordEntryActivity userNativeWordEntryActivity = (UserNativeWordEntryActivity) contextWrapper;
                String nativeWord = (String) payload;
                int noAnim = UserNativeWordEntryActivity.NO_ANIM;
                UserNativeWordStore store = provider.get(userNativeWordEntryActivity);
                nativeWord.getClass();
                SharedPreferences.Editor editor = store.prefs.edit();
                // The key is lowercased with the default locale and then trimmed, e.g. "  Namaste
                // " becomes "namaste".
                Locale locale = Locale.getDefault();
                locale.getClass();
                String lowerCase = source.toLowerCase(locale);
                lowerCase.getClass();
                // Stored as trimmed lowercase word -> trimmed native word
                editor.putString(StringsKt.trim(lowerCase).toString(), StringsKt.trim(nativeWord).toString()).apply();
                AnalyticsLogger.logItemEvent(AnalyticsEvent.USER_NATIVE_WORD_ADDED, null, null);
                AnalyticsLogger.logEvent(AnalyticsEvent.NATIVE_WORD_ADDED_BY_USER);
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(userNativeWordEntryActivity, "Word added", 0).show();
                ScrollFormBinding scrollFormBinding = userNativeWordEntryActivity.binding;
                // An unset binding at any of these checks throws
                // UninitializedPropertyAccessException; otherwise both inputs are cleared before
                // the request is sent.
                if (scrollFormBinding != null) {
                    scrollFormBinding.secondaryInput.setText(null);
                    ScrollFormBinding secondBinding = userNativeWordEntryActivity.binding;
                    if (secondBinding != null) {
                        secondBinding.primaryInput.setText(null);
                        // The word pair is also submitted to the server; the response listener
                        // does nothing with the reply.
                        MissingWordRequest missingWordRequest = new MissingWordRequest(userNativeWordEntryActivity, source, nativeWord, response -> { }, new FileContentsParser());
                        ServiceLocator.Companion.getInstance(userNativeWordEntryActivity).requestQueue.add(missingWordRequest);
                        // Launched from the keyboard, the screen closes after one word; otherwise
                        // it stays open and the cancel button opens the word list.
                        if (userNativeWordEntryActivity.isFromKeyboard) {
                            userNativeWordEntryActivity.finish();
                            return;
                        }
                        ScrollFormBinding cancelBinding = userNativeWordEntryActivity.binding;
                        if (cancelBinding != null) {
                            ViewListenerBinder.setNoHapticClickListener(cancelBinding.cancelButton, new OpenWordListClickListener(userNativeWordEntryActivity));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}
