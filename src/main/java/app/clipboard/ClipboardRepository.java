package app.clipboard;

import android.content.Context;

import app.clip.ClipboardModel;
import app.clip.ExtractedClip;
import app.keyboard.core.BackgroundExecutor;
import app.keyboard.core.GsonHolder;

import kotlin.text.StringsKt;

import com.ixtebex.settings.SettingsStore;



import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;



import kotlin.jvm.internal.Intrinsics;

/**
 * Repository for handling clipboard data
 * Manages both recent and pinned clipboard items with SharedPreferences persistence
 */
public final class ClipboardRepository {

  public final Context context;
  public final kotlinx.coroutines.CoroutineScope scope;
  public ArrayList<ClipboardModel> recentClips;
  public ArrayList<ClipboardModel> pinnedClips;
  /**
   * Maps each pinned clip's shortcut to its text. rebuildLabelMap rebuilds it from scratch.
   */
  public final HashMap<String, String> clipLabelMap = new HashMap();
  /**
   * Volatile so the unlocked first check in Holder sees a fully built instance.
   */
  public static volatile ClipboardRepository instance;
  /**
   * sync resets this to false once recent and pinned clips are loaded.
   */
  public static boolean syncInProgress;
  public ExtractedClip clipboardSource;
  /**
   * Media keys that are kept when media clips are cleaned up.
   */
  public final LinkedHashMap clipLabels;
  /**
   * Further media keys that are kept when media clips are cleaned up.
   */
  public final LinkedHashSet removedKeys;
  public String lastText;

  public ClipboardRepository(Context context) {
    this.context = context;
    kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    // Initialize collections
    this.clipLabels = new LinkedHashMap();
    this.removedKeys = new LinkedHashSet();
    this.recentClips = new ArrayList();
    this.pinnedClips = new ArrayList();
  }

  /**
   * Static holder for thread-safe singleton instance creation
   */
  public static final class Holder {
    /**
     * The second null check inside the lock keeps two racing callers from each creating an
     * instance. Only the application context is kept, so no activity is held by the singleton.
     */
    public static ClipboardRepository getInstance(Context context) {
      if (instance == null) {
        synchronized(ClipboardRepository.class) {
          if (instance == null) {
            instance = new ClipboardRepository(Objects.requireNonNull(context.getApplicationContext()));
          }
        }
      }
      return instance;
    }
  }

  /**
   * Persist the pinned clips collection
   */
  public final void savePinnedClips() {
    SettingsStore settings = SettingsStore.INSTANCE;
    String json = GsonHolder.gsonCustomExcluder.toJson(this.pinnedClips);
    settings.prefs.edit().putString("pinned_clipboard", json).apply();
    // The label map is derived from the pinned clips, so it is rebuilt after every pinned save.
    rebuildLabelMap();
  }

  /**
   *  Save recent clips to preferences
   */
  public final void saveRecentClips() {
    SettingsStore settings = SettingsStore.INSTANCE;
    String json = GsonHolder.gsonCustomExcluder.toJson(this.recentClips);
    settings.prefs.edit().putString("recent_clipboard", json).apply();
  }

  /**
   * Synchronize clip data from storage
   */
  public final void sync() {
    // Load pinned clips, keeping at most 200
    ArrayList<ClipboardModel> clips = SettingsStore.INSTANCE.getPinnedClipboard();
    // Only the first 200 stored pinned clips (indexes 0 to 199) are kept. For example, 250 stored
    // gives 200 kept and 50 dropped.
    if (clips.isEmpty()) {
      this.pinnedClips = new ArrayList();
    } else {
      boolean hasOverLimit = false;
      boolean hasMediaClip = false;
      ArrayList kept = new ArrayList();
      int index = 0;

      for(int size = clips.size(); index < size; ++index) {
        ClipboardModel clip = clips.get(index);
        if (index >= 200) {
          hasOverLimit = true;
          // The flag turns true once any dropped clip is a GIF or image, and stays true.
          if (!hasMediaClip && !clip.isGifOrImage()) {
            hasMediaClip = false;
          } else {
            hasMediaClip = true;
          }
        } else {
          kept.add(clip);
        }
      }

      this.pinnedClips = new ArrayList(kept);
      if (hasOverLimit) {
        // The trimmed list is written back only when something was dropped, so a normal load does
        // no write.
        this.savePinnedClips();
      }

      if (hasMediaClip) {
        // Runs only when a dropped clip held media, so its file can be released.
        this.recentClips = SettingsStore.INSTANCE.getRecentClipboard();
        this.cleanupMediaClips();
      }
    }

    // Load recent clips and drop the expired ones
    clips = SettingsStore.INSTANCE.getRecentClipboard();
    // Replaces recentClips with the unexpired clips and saves only if one expired.
    this.removeExpired(clips);
    // Rebuilt on every sync, even when the pinned list was not trimmed.
    this.rebuildLabelMap();
    syncInProgress = false;
  }

  /**
   * Sets every value of the label map to null.
   */
  public final void clearLabelValues() {
    ClipEntryReplacer original = new ClipEntryReplacer();
    ReplacerAdapter update = new ReplacerAdapter(original);
    this.clipLabels.replaceAll(update);
  }

  /**
   * Keeps the non-expired clips of the given list as the recent clips.
   * Returns whether any clip was expired.
   */
  public final boolean removeExpired(ArrayList clipList) {
    // could_not_find is true when at least one clip expired. needs_cleanup is true when at least
    // one expired clip is a GIF or image. An empty list leaves recentClips empty, writes nothing
    // and returns false.
    boolean could_not_find = false;
    boolean needs_cleanup = false;
    ArrayList next_clips = new ArrayList();
    int i = 0;

    for(int size = clipList.size(); i < size; ++i) {
      ClipboardModel clip = (ClipboardModel)clipList.get(i);
      if (clip.isExpired()) {
        could_not_find = true;
        if (!needs_cleanup && !clip.isGifOrImage()) {
          needs_cleanup = false;
        } else {
          needs_cleanup = true;
        }
      } else {
        next_clips.add(clip);
      }
    }

    this.recentClips = new ArrayList(next_clips);
    if (could_not_find) {
      saveRecentClips();
    }

    if (needs_cleanup) {
      cleanupMediaClips();
    }

    return could_not_find;
  }

  /**
   * Removes a recent clip and records its fingerprint in the list of deleted clips.
   * Media is cleaned up when no other recent clip uses it.
   */
  public final void deleteClip(ClipboardModel clip, boolean updateSettings) {
    // The fingerprint is recorded even if the clip was not in the list.
    this.recentClips.remove(clip);
    // keep at most 40 entries, dropping the oldest
    SettingsStore localPref = SettingsStore.INSTANCE;
    ArrayList<Long> removedKeys = localPref.getRecents();
    // Index 0 is the newest entry. At 40 or more entries the last one is dropped before the new
    // fingerprint goes to the front, so 40 stays 40.
    boolean removeLast = (removedKeys.size() >= 40);
    if (removeLast)
      removedKeys.remove(removedKeys.size() - 1);

    removedKeys.add(0, clip.fingerprint());
    localPref.setRecents(removedKeys);
    saveRecentClips();
    // clean up the media unless another recent clip still uses it
    if (clip.isGifOrImage() && updateSettings) {
      // Only the recent clips are checked here. cleanupMediaClips still keeps media used by pinned
      // clips.
      if (!containsLabel(clip.text, this.recentClips)) {
        cleanupMediaClips();
      }
    }
  }

  /**
   * Remove media clip if it's not used in other clips.
   */
  public final void removeIfUnused(ClipboardModel clip, ClipboardModel lastClip) {
    if (clip != null && clip.isGifOrImage()) {
      boolean used = containsLabel(clip.text, this.recentClips);
      if (!used) {
        // No cleanup when the clip is a media clip equal to lastClip.
        if (lastClip != null && lastClip.isGifOrImage() && lastClip.equals(clip)) {
          return;
        }

        cleanupMediaClips();
      }
    }

  }

  /**
   * Checks if a given text already exists in the provided list of ClipboardModels.
   *
   * @param label The text to search for.
   * @param clips The list of ClipboardModels to search within.
   * @return true if a clip with that text is found.
   */
  public static boolean containsLabel(String label, ArrayList clips) {
    // Stops at the first clip whose text equals label and returns false for an empty list. The
    // null-safe comparison lets a null label match a clip with null text.
    Iterator iterator = clips.iterator();
    // Iterate through the list to find a model with the matching text.
    Object clip;
    ClipboardModel model;
    boolean found;
    do {
      if (!iterator.hasNext()) {
        clip = null;
        break;
      }
      clip = iterator.next();
      model = (ClipboardModel)clip;
      found = Intrinsics.areEqual(model.text, label);
    } while(!found);
    return clip != null;
  }

  /**
   * Clean up media clips that are no longer used by any active clip.
   *
   * Collects the media keys of recent, pinned and quick paste clips together with the
   * tracked keys and hands them to a background cleanup task.
   */
  public final void cleanupMediaClips() {
    // Every key in the set is handed to the task as media to keep. The set is built on the calling
    // thread before the task is queued, so later changes to the lists do not affect it.
    timber.log.Timber.Forest.d("Cleaning up media clips");

    // Collect all media keys from active clips
    Set activeMediaKeys = (Set)(new LinkedHashSet());

    // Add media keys from recent clips
    Iterator<ClipboardModel> iterator = this.recentClips.iterator();

    while(iterator.hasNext()) {
      Object element = iterator.next();
      ClipboardModel recentClip = (ClipboardModel)element;
      if (recentClip.isGifOrImage()) {
        activeMediaKeys.add(recentClip.text);
      }
    }

    // Add media keys from pinned clips
    iterator = this.pinnedClips.iterator();

    while(iterator.hasNext()) {
      Object element = iterator.next();
      ClipboardModel pinnedClip = (ClipboardModel)element;
      if (pinnedClip.isGifOrImage()) {
        activeMediaKeys.add(pinnedClip.text);
      }
    }

    // Add media key from quick paste if it contains media
    SettingsStore localPref = SettingsStore.INSTANCE;
    ClipboardModel syreLorClip = localPref.getSyreLor();
    if (syreLorClip != null && syreLorClip.isGifOrImage()) {
      ClipboardModel syreLor = localPref.getSyreLor();
      activeMediaKeys.add(syreLor.text);
    }

    // Keys of clipLabels and entries of removedKeys are kept too, even when no clip refers to
    // them.
    activeMediaKeys.addAll((Collection)this.clipLabels.keySet());
    activeMediaKeys.addAll(this.removedKeys);

    // Run the cleanup on a background executor
    BackgroundExecutor.DEFAULT_RUNNER.execute(new MediaCleanupTask(this, 0, activeMediaKeys));
  }

  /**
   * Rebuild the label-to-content mapping from all pinned clips.
   *
   * This method clears the existing label map and reconstructs it from the pinned clips collection,
   * allowing quick lookup of clip content by its label.
   */
  public final void rebuildLabelMap() {
    // Cleared first so shortcuts removed from pinned clips disappear from the map.
    this.clipLabelMap.clear();

    ClipboardModel clip;
    String label;
    for (Iterator<ClipboardModel> iterator = this.pinnedClips.iterator(); iterator.hasNext();) {
      Object element = iterator.next();
      clip = (ClipboardModel) element;
      label = clip.shortcut;
      // No entry for a null shortcut or one rejected by f0_2.B. If two pinned clips share a
      // shortcut, the later one wins.
      if (label != null && !StringsKt.isBlank(label)) {
        this.clipLabelMap.put(clip.shortcut, clip.text);
      }
    }
  }
}
