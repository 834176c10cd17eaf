/*
 * Keeps the keyboard's clipboard history and its quick-paste suggestion in step with the system
 * clipboard. Each new primary clip goes through prepareMedia, which copies GIF and JPEG clips into
 * app storage before a callback adds them to the recent list and stores them as the quick-paste
 * item. Shared history lives in the ClipboardRepository singleton returned by getStore. The
 * quick-paste item is persisted under syrelor_main and mirrored in the repository's
 * clipboardSource. syreLorState decides in onSessionStart how long an item survives, and
 * refreshKeyboardView publishes the filtered items to syreLorFlow.
 */
package app.clipboard;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.view.inputmethod.InputConnection;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import androidx.compose.runtime.MutableState;
import app.clip.ClipType;
import app.clip.ClipboardModel;
import app.clip.ExtractedClip;
import app.clipboard.ui.ClipboardAdapter;
import app.core.ImeService;
import app.dialog2.DialogType;
import app.guide.InputTypes;
import app.keyboard.core.GsonHolder;
import app.keyboard.mode.InputFieldInfo;
import app.lambdas.InitialClipLambda;
import app.listeners.ClipboardDialogController;
import app.suggestions2.TypingController;

import kotlin.Unit;

import clipboard.ClipboardReader;

import com.ixtebex.clipboard.clipboardview.ClipboardView;
import com.ixtebex.media.senders.MediaSendTask;
import com.ixtebex.media.senders.MediaShareHelper;
import com.ixtebex.settings.KeyboardSettings;
import com.ixtebex.settings.SettingsStore;
import com.ixtebex.topview.TopViewController2;
import com.ixtebex.topview.TopViewState;
import kotlinx.collections.immutable.ExtensionsKt;

import renmelix.TenorRenmeLix;
import com.ixtebex.media.senders.ImageSendTask;
import keystroke.analytics.SuggestionAnalytics;
import app.detect.PatternDetector;
import prefs.PreferenceWriter;
import syrelor.SyreLorHolder;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class ClipboardController implements ClipboardManager.OnPrimaryClipChangedListener {
    /**
     * Null while no clipboard view is attached; every redraw in this class checks for null first.
     */
    public ClipboardView clipboardView;
    /**
     * Set by refreshKeyboardView when the field's input type allows quick paste and never reset in
     * this class. It gates the show flag published by updateSyreLorVisibility.
     */
    public boolean hasPendingShow;
    public final ImeService ime;
    public final ClipboardManager clipboardManager;
    public final ClipboardDialogController shortcuts;
    public final SyreLorHolder mediaStore;
    public SyreLorState syreLorState;
    /**
     * Holds a syrelor.SyreLorState, a separate class from the nested enum of the same name.
     * Structural equality means setting an equal state does not notify readers.
     */
    public final MutableState syreLorFlow;

    public ClipboardController(ImeService imeService) {
        this.ime = imeService;
        // May be null; the initial read and the listener registration below are skipped in that
        // case.
        this.clipboardManager = (ClipboardManager) imeService.getApplicationContext().getSystemService("clipboard");
        this.shortcuts = new ClipboardDialogController(imeService, this);
        this.mediaStore = new SyreLorHolder(imeService);
        this.syreLorState = SyreLorState.NO_ACTIVE_QUICK_PASTE;
        this.syreLorFlow = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(syrelor.SyreLorState.EMPTY, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        getStore().sync();
        if (this.clipboardManager != null) {
            ClipboardModel clipboardRead = ClipboardReader.readClipboard(this.clipboardManager);
            // A clip without a time (-1) is not replayed at startup. A timed clip goes through the
            // same media preparation as later clipboard changes.
            if (clipboardRead != null && clipboardRead.time != -1L) {
                prepareMedia(new InitialClipLambda(1, this), clipboardRead);
            }
        }
        if (this.clipboardManager != null) {
            this.clipboardManager.addPrimaryClipChangedListener(this);
        }
    }

    /**
     * Adds a clip and the items extracted from it to the front of the recent list. It skips text
     * that is already pinned or recent, and fingerprints listed in the recents setting. Before
     * adding, it trims the list to its first three main clips.
     */
    public final void addItem(ClipboardModel clipboardModel) {
        if (clipboardModel.isExpired()) {
            return;
        }
        ClipboardRepository store = getStore();
        if (ClipboardRepository.containsLabel(clipboardModel.text, store.pinnedClips) || ClipboardRepository.containsLabel(clipboardModel.text, store.recentClips)) {
            return;
        }
        ClipboardRepository store2 = getStore();
        // Only main clips count toward the limit; extracted or other clips lying between them are
        // kept.
        int mainClipCount = 0;
        for (ClipboardModel clip : store2.recentClips) {
            if (clip.isMainClip()) {
                mainClipCount++;
            }
        }
        boolean mediaClipRemoved = false;
        // Example: recent [M1, x, M2, M3, y, M4, z] keeps [M1, x, M2, M3, y]; M4 and z are
        // dropped.
        if (mainClipCount >= 4) {
            // Keeps the recent clips that come before the fourth main clip
            final ArrayList<ClipboardModel> arrayList = new ArrayList<>();
            Iterator<ClipboardModel> iterator = store2.recentClips.iterator();
            final int maxMainClips = 3;
            int mainClipsKept = 0;
            while (iterator.hasNext()) {
                ClipboardModel clipboardModel3 = iterator.next();
                // Once three main clips are kept, the next main clip ends the scan, dropping it
                // and everything after it.
                if (mainClipsKept != maxMainClips || !clipboardModel3.isMainClip()) {
                    arrayList.add(clipboardModel3);
                    if (clipboardModel3.isMainClip()) {
                        mainClipsKept++;
                    }
                    continue;
                }
                // Only the clip that ends the scan is checked for media, and this flag decides
                // whether media cleanup runs after saving.
                mediaClipRemoved = clipboardModel3.isGifOrImage();
                break;
            }
            store2.recentClips = new ArrayList<>(arrayList);
        }
        // Fingerprints from the recents setting; a clip whose fingerprint is listed is not added.
        ArrayList<Long> recents = SettingsStore.INSTANCE.getRecents();
        ExtractedClip clipboardSourceModel = PatternDetector.detect(clipboardModel);
        ClipboardModel originalClip = clipboardSourceModel.originalClip;
        for (ClipboardModel clipboardModel4 : clipboardSourceModel.clipItems) {
            if (recents.contains(clipboardModel4.fingerprint())) {
                continue;
            }
            boolean inRecent = ClipboardRepository.containsLabel(clipboardModel4.text, store2.recentClips);
            if (!ClipboardRepository.containsLabel(clipboardModel4.text, store2.pinnedClips) && !inRecent) {
                // Each insert goes to index 0. Extracted items [A, B] therefore end up as [B, A,
                // ...], and the original added next sits before them: [O, B, A, ...].
                store2.recentClips.add(0, clipboardModel4);
            }
        }
        // The original clip skips the label checks here; only its fingerprint is tested.
        if (!recents.contains(originalClip.fingerprint())) {
            store2.recentClips.add(0, originalClip);
        }
        store2.saveRecentClips();
        if (mediaClipRemoved) {
            store2.cleanupMediaClips();
        }
        ClipboardView clipboardView = this.clipboardView;
        if (clipboardView != null) {
            clipboardView.updateViews();
        }
    }

    /**
     * Publishes the quick-paste items that suit the current field to syreLorFlow and returns
     * whether any exist. The state is published even when empty. Its show flag is true only if a
     * show is pending and the input type allows quick paste.
     */
    public final boolean updateSyreLorVisibility() {
        SettingsStore settings = SettingsStore.INSTANCE;
        int inputType = settings.keyboardSettings.inputState.inputType;
        boolean mediaQp = InputTypes.supportsSyreLor(inputType) && !InputTypes.excludesSyreLor(inputType);
        boolean showSyreLor = this.hasPendingShow && mediaQp;
        ExtractedClip clipHolder = getStore().clipboardSource;
        kotlinx.collections.immutable.ImmutableList patternGroup = null;
        if (clipHolder != null) {
            InputFieldInfo inputState = settings.keyboardSettings.inputState;
            boolean isNumber = inputState.isNumberInput;
            boolean isUrl = inputState.isUrlInput;
            boolean isMessage = inputState.isTextInput;
            ImeService imeService = this.ime;
            InputConnection inputConnection = imeService.getCurrentInputConnection();
            // Both MIME checks read the current editor info and input connection, but they only
            // affect the last branch below.
            boolean acceptsJpeg = MediaShareHelper.supportsMimeType(imeService.getCurrentInputEditorInfo(), "image/jpeg", inputConnection);
            InputConnection inputConnection2 = imeService.getCurrentInputConnection();
            boolean acceptsGif = MediaShareHelper.supportsMimeType(imeService.getCurrentInputEditorInfo(), "image/gif", inputConnection2);
            ClipboardModel originalClip = clipHolder.originalClip;
            // The field kind picks the item group in this order: number, URL, text. Otherwise all
            // items are offered, unless the original clip is an image or GIF the editor cannot
            // accept. For example, a GIF clip in an editor without image/gif support leaves
            // patternGroup null, so an empty list is published and false is returned.
            if (isNumber) {
                patternGroup = clipHolder.openItems;
            } else if (isUrl) {
                patternGroup = clipHolder.copyItems;
            } else if (isMessage) {
                patternGroup = clipHolder.previewItems;
            } else if ((acceptsJpeg || !originalClip.isImage()) && (acceptsGif || !originalClip.isGif())) {
                patternGroup = clipHolder.items;
            }
        }
        boolean hasItems = !(patternGroup == null || patternGroup.isEmpty());
        this.syreLorFlow.setValue(new syrelor.SyreLorState(patternGroup == null ? ExtensionsKt.persistentListOf() : patternGroup, showSyreLor, mediaQp));
        return hasItems;
    }

    /**
     * Drops the quick-paste item. It records the original clip's fingerprint under
     * last_consumed_syrelor_v2 and writes JSON null to syrelor_main. It then clears
     * clipboardSource, hands the old clip to removeIfUnused, and redraws with state
     * NO_ACTIVE_QUICK_PASTE.
     */
    public final void clearSyreLor() {
        ClipboardRepository store = getStore();
        SettingsStore settings = SettingsStore.INSTANCE;
        // Read before syrelor_main is overwritten below, and passed to removeIfUnused as the
        // outgoing clip.
        ClipboardModel clip = settings.getSyreLor();
        ExtractedClip extractedClip = store.clipboardSource;
        if (extractedClip != null) {
            ClipboardModel clipboardItem = extractedClip.originalClip;
            if (clipboardItem != null) {
                long l = clipboardItem.fingerprint();
                settings.prefs.edit().putLong("last_consumed_syrelor_v2", l).apply();
            }
        }
        String json = GsonHolder.gsonCustomExcluder.toJson(null);
        PreferenceWriter.write(settings.localPrefs, "syrelor_main", json);
        store.clipboardSource = null;
        store.removeIfUnused(clip, null);
        this.syreLorState = SyreLorState.NO_ACTIVE_QUICK_PASTE;
        refreshKeyboardView();
    }

    public final void dismissDialogs() {
        this.mediaStore.viewModel.dialogManager.dismiss(DialogType.SyreLorExpandedDialog);
        this.shortcuts.activity.dialogManager.dismiss(DialogType.ClipboardAddNewDialog);
        this.ime.onRectChanged(-20, -1, -1, 0);
    }

    // Media clips are copied into app storage before the callback gets them
    public final void prepareMedia(kotlin.jvm.functions.Function1 transformer, ClipboardModel clipboardModel) {
        // Non-media clips reach the callback synchronously and unchanged.
        if (!clipboardModel.isGifOrImage()) {
            transformer.invoke(clipboardModel);
            return;
        }
        ClipboardRepository store = getStore();
        ItemConsumerAdapter adapter = new ItemConsumerAdapter(transformer);
        // Maps destination file paths to callbacks waiting for a copy. A path already present
        // means a copy is underway, so the new request gets null.
        Map pendingCopies = store.clipLabels;
        String extension;
        if (clipboardModel.isGif()) {
            extension = ".gif";
        } else {
            if (!clipboardModel.isImage()) {
                throw new IllegalStateException("Unknown media type");
            }
            extension = ".jpeg";
        }
        long time = clipboardModel.time;
        // The file name is the clip time, or the current time when the time is -1, plus the
        // extension. A GIF with time 1234 becomes clipboard_media/1234.gif under the files
        // directory.
        String fileName = (time == -1L ? System.currentTimeMillis() : time) + extension;
        File file = new File(new File(store.context.getFilesDir(), "clipboard_media"), fileName);
        if (pendingCopies.containsKey(file.getAbsolutePath())) {
            adapter.accept(null);
            return;
        }
        // Text equal to that of the last media clip handled means the clip was already processed,
        // so the callback gets null.
        if (kotlin.jvm.internal.Intrinsics.areEqual(store.lastText, clipboardModel.text)) {
            adapter.accept(null);
            return;
        }
        store.lastText = clipboardModel.text;
        String absolutePath = file.getAbsolutePath();
        // A copy of the clip whose text is the destination path; later code reads a media clip's
        // text as a file path.
        ClipboardModel copied = ClipboardModel.copy$default(clipboardModel, absolutePath, 0L, null, 30);
        ClipboardModel syreLor = SettingsStore.INSTANCE.getSyreLor();
        // If the stored quick-paste clip already points at this file, no copy is started and the
        // path-based clip is delivered at once.
        if (syreLor != null && syreLor.isGifOrImage() && kotlin.jvm.internal.Intrinsics.areEqual(syreLor.text, file.getAbsolutePath())) {
            adapter.accept(copied);
            return;
        }
        // Registered before the launch, so a repeat request for the same path is caught by the
        // check above.
        pendingCopies.put(file.getAbsolutePath(), adapter);
        CoroutineScope scope = store.scope;
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        // The copy runs on the IO dispatcher within the repository's scope, so prepareMedia
        // returns before the copy finishes.
        kotlinx.coroutines.BuildersKt.launch(scope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (s, cont) -> new CopyMediaClipCoroutine(store, clipboardModel, file, copied, (CoroutineScope) s).run((kotlin.coroutines.Continuation) cont));
    }

    /**
     * Lazily creates the shared repository with double-checked locking on the class. It passes the
     * application context rather than the service.
     */
    public final ClipboardRepository getStore() {
        Context context = this.ime;
        if (ClipboardRepository.instance == null) {
            synchronized (ClipboardRepository.class) {
                if (ClipboardRepository.instance == null) {
                    ClipboardRepository.instance = new ClipboardRepository(Objects.requireNonNull(context.getApplicationContext()));
                }
            }
        }
        return ClipboardRepository.instance;
    }

    /**
     * Undoes the removedKeys entry that pasteIntoField adds for media clips, runs media cleanup,
     * and redraws every row of both adapters. The send tasks in pasteIntoField use it as their
     * callbacks.
     */
    public final void deleteItem(ClipboardModel clipboardModel) {
        ClipboardRepository store = getStore();
        store.removedKeys.remove(clipboardModel.text);
        store.cleanupMediaClips();
        ClipboardView clipboardView = this.clipboardView;
        if (clipboardView != null) {
            ClipboardAdapter pinnedAdapter = clipboardView.pinnedAdapter;
            pinnedAdapter.notifyItemRangeChanged(0, pinnedAdapter.items.size());
            ClipboardAdapter recentAdapter = clipboardView.recentAdapter;
            recentAdapter.notifyItemRangeChanged(0, recentAdapter.items.size());
        }
    }

    /**
     * Runs at the start of an input session. It resyncs if a sync is flagged, then either advances
     * syreLorState or clears the quick-paste item.
     */
    public final void onSessionStart() {
        // Ensures the repository exists before its static syncInProgress flag is read.
        getStore();
        if (ClipboardRepository.syncInProgress) {
            getStore().sync();
            ClipboardView clipboardView = this.clipboardView;
            if (clipboardView != null) {
                clipboardView.updateViews();
            }
            refreshKeyboardView();
        }
        ExtractedClip extractedClip = getStore().clipboardSource;
        boolean zClipExpired;
        if (extractedClip != null && extractedClip.expired) {
            zClipExpired = true;
        } else {
            zClipExpired = false;
            if (extractedClip != null) {
                ClipboardModel clipboardItem = extractedClip.originalClip;
                // Whole minutes are compared, so 5 min 59 s keeps the item and 6 min clears it. A
                // time of -1 also counts as expired.
                if (clipboardItem != null && (System.currentTimeMillis() - clipboardItem.time) / 60000L > 5L) {
                    zClipExpired = true;
                }
            }
        }
        // Per session, WAIT_FOR_ONE_MORE_SESSION becomes CLEAR_IN_NEXT_SESSION and survives, and
        // the following start clears it. DO_NOT_CLEAR and NO_ACTIVE_QUICK_PASTE only refresh, so a
        // stored item lasts until it is pasted or expires.
        if (!zClipExpired) {
            SyreLorState state = this.syreLorState;
            SyreLorState clearNext = SyreLorState.CLEAR_IN_NEXT_SESSION;
            if (state != clearNext) {
                if (state == SyreLorState.WAIT_FOR_ONE_MORE_SESSION) {
                    this.syreLorState = clearNext;
                }
                refreshKeyboardView();
                return;
            }
        }
        clearSyreLor();
    }

    /**
     * Inserts a clip into the current field. GIFs and images go through inline send tasks whose
     * callbacks call deleteItem, while text is committed directly. Shift state, analytics markers
     * and layout are reset afterwards in every case.
     */
    public final void pasteIntoField(ClipboardModel clipboardModel) {
        ImeService imeService = this.ime;
        TypingController typingController = imeService.typingController;
        if (clipboardModel.isGifOrImage()) {
            // The media path is held in removedKeys while the send runs; deleteItem, which both
            // send callbacks call, removes it again.
            getStore().removedKeys.add(clipboardModel.text);
        }
        if (clipboardModel.isGif()) {
            kotlin.jvm.functions.Function1<Integer, Unit> extraCallback = progress -> Unit.INSTANCE;
            MediaSendTask.SendMode sendMode = MediaSendTask.SendMode.INLINE;
            DeleteItemAction onError = new DeleteItemAction(this, clipboardModel);
            RemoveItemAction onSent = new RemoveItemAction(this, clipboardModel);
            // Only the GIF sender gets ignore_link_url; the image sender gets an empty map.
            Map map = Collections.singletonMap("ignore_link_url", Boolean.TRUE);
            String string = Uri.fromFile(new File(clipboardModel.text)).toString();
            new TenorRenmeLix(string, new MediaSendTask.Params(imeService, sendMode, null, extraCallback, onError, onSent, map)).start();
        } else if (clipboardModel.isImage()) {
            kotlin.jvm.functions.Function1<Integer, Unit> extraCallback = progress -> Unit.INSTANCE;
            MediaSendTask.SendMode sendMode = MediaSendTask.SendMode.INLINE;
            DeleteItemAction pasteCallback = new DeleteItemAction(this, clipboardModel);
            RemoveItemAltAction onSent = new RemoveItemAltAction(this, clipboardModel);
            String string2 = Uri.fromFile(new File(clipboardModel.text)).toString();
            new ImageSendTask(string2, new MediaSendTask.Params(imeService, sendMode, null, extraCallback, pasteCallback, onSent, kotlin.collections.MapsKt.emptyMap())).start();
        } else {
            // The word being typed stays as typed, and the next word starts anew (as after an emoji).
            typingController.resetComposing();
            typingController.commitTypedText(clipboardModel.text);
        }
        KeyboardSettings keyboardSettings = SettingsStore.INSTANCE.keyboardSettings;
        // Recomputed after the insert, since the inserted text can change the caps mode.
        imeService.mKeyboardSwitcher.requestUpdatingShiftState(typingController.computeCapsMode(keyboardSettings), typingController.getRecapitalizeMode());
        imeService.analytics.lastEvent = null;
        SuggestionAnalytics.current = null;
        timber.log.Timber.Forest.d("onPasteClipIntoField");
        imeService.applyDefaultLayout();
    }

    /**
     * Handles a tap on a quick-paste item: it logs usage and pastes, then clears a main clip or
     * keeps any other item for one more session.
     */
    public final void syreLorItem(ClipboardModel clipboardModel) {
        AnalyticsEvent analyticsEvent;
        String str;
        AnalyticsLogger.logItemEvent(AnalyticsEvent.CLIPBOARD_QUICK_PASTE_USED, null, null);
        // The category order is media, manual extraction, main, extracted, so a media clip that is
        // also main counts as media. The same order picks the type parameter below.
        if (clipboardModel.isGifOrImage()) {
            analyticsEvent = AnalyticsEvent.CLIPBOARD_QUICK_PASTE_MEDIA_CLICKED;
        } else if (clipboardModel.getType() == ClipType.MANUAL_TEXT_EXTRACTION) {
            analyticsEvent = AnalyticsEvent.CLIPBOARD_QUICK_PASTE_MANUAL;
        } else if (clipboardModel.isMainClip()) {
            analyticsEvent = AnalyticsEvent.CLIPBOARD_QUICK_PASTE_CLICKED;
        } else {
            analyticsEvent = AnalyticsEvent.CLIPBOARD_QUICK_PASTE_EXTRACTED_CLICKED;
        }
        AnalyticsLogger.logItemEvent(analyticsEvent, null, null);
        if (clipboardModel.isGifOrImage()) {
            str = "media";
        } else if (clipboardModel.getType() == ClipType.MANUAL_TEXT_EXTRACTION) {
            str = "manual";
        } else if (clipboardModel.isMainClip()) {
            str = "main";
        } else {
            str = "extracted";
        }
        AnalyticsLogger.logEvent(AnalyticsEvent.CLIPBOARD_QUICK_PASTE, "type", str);
        pasteIntoField(clipboardModel);
        // A pasted main clip is used up and cleared. Other items move to
        // WAIT_FOR_ONE_MORE_SESSION, so they stay offered through the next session start.
        if (clipboardModel.isMainClip()) {
            clearSyreLor();
            return;
        }
        this.syreLorState = SyreLorState.WAIT_FOR_ONE_MORE_SESSION;
        ImeService imeService = this.ime;
        imeService.applyDefaultLayout();
        imeService.dismissTopView();
    }

    /**
     * Makes the clip the quick-paste item. Pattern detection fills clipboardSource, the clip is
     * persisted as JSON under syrelor_main, and the replaced item goes to removeIfUnused.
     * DO_NOT_CLEAR keeps the new item across session starts until it is pasted or ages out.
     */
    public final void saveSyreLorItem(ClipboardModel clipboardModel) {
        AnalyticsLogger.logEvent(AnalyticsEvent.CLIPBOARD_QUICK_PASTE_ITEM_ADDED);
        ClipboardRepository store = getStore();
        SettingsStore settings = SettingsStore.INSTANCE;
        ClipboardModel clipboardPrevious = settings.getSyreLor();
        store.clipboardSource = PatternDetector.detect(clipboardModel);
        String json = GsonHolder.gsonCustomExcluder.toJson(clipboardModel);
        PreferenceWriter.write(settings.localPrefs, "syrelor_main", json);
        store.removeIfUnused(clipboardPrevious, clipboardModel);
        this.syreLorState = SyreLorState.DO_NOT_CLEAR;
        refreshKeyboardView();
    }

    /**
     * Marks a show as pending when the input type allows quick paste and republishes the items.
     * When any items exist, it resets the top view to its quick-paste layout and refreshes the
     * keyboard.
     */
    public final void refreshKeyboardView() {
        int inputType = SettingsStore.INSTANCE.keyboardSettings.inputState.inputType;
        if (InputTypes.supportsSyreLor(inputType) && !InputTypes.excludesSyreLor(inputType)) {
            this.hasPendingShow = true;
        }
        if (updateSyreLorVisibility()) {
            ImeService imeService = this.ime;
            TopViewController2 topViewController2 = imeService.topView;
            if (topViewController2 != null) {
                topViewController2.menuHidden = false;
                topViewController2.pasteHidden = true;
                topViewController2.revertState = TopViewState.RevertedSuggestionState.EmptyRevertedSuggestion.EMPTY;
                topViewController2.closeMenu();
                topViewController2.notifyStateChanged();
            }
            imeService.mKeyboardSwitcher.refreshKeyboard();
        }
    }

    @Override
    public final void onPrimaryClipChanged() {
        // A null read leaves history unchanged. Otherwise the clip is prepared, and
        // ClipboardItemLambda id 0 adds it and stores it as the quick-paste item.
        ClipboardManager clipboardManager = this.clipboardManager;
        if (clipboardManager != null) {
            ClipboardModel clipboardModelReadClipboard = ClipboardReader.readClipboard(clipboardManager);
            if (clipboardModelReadClipboard != null) {
                prepareMedia(new ClipboardItemLambda(0, this), clipboardModelReadClipboard);
                return;
            }
        }
    }

    /**
     * Quick-paste lifetime: NO_ACTIVE_QUICK_PASTE after clearSyreLor, DO_NOT_CLEAR after
     * saveSyreLorItem, and WAIT_FOR_ONE_MORE_SESSION after pasting a non-main item. onSessionStart
     * sets CLEAR_IN_NEXT_SESSION from WAIT_FOR_ONE_MORE_SESSION.
     */
    public enum SyreLorState {
        NO_ACTIVE_QUICK_PASTE,
        DO_NOT_CLEAR,
        WAIT_FOR_ONE_MORE_SESSION,
        CLEAR_IN_NEXT_SESSION;

        private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

        public static kotlin.enums.EnumEntries<SyreLorState> getEntries() {
            return $ENTRIES;
        }
    }
}
