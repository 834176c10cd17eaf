/*
 * A Function1 that dispatches on classId to one of three callbacks, each using the object captured
 * at construction. Id 0 returns Boolean.FALSE. Id 1 takes a SettingChangedEvent for a
 * VibrationSoundFragment and either refreshes a subtitle or plays feedback. Any other id takes a
 * SolnoNor from a SolnoNorPageView, updates the watched-videos set in shared preferences and may
 * log a one-time analytics event. It then calls the page controller and rebinds the adapter. Ids
 * other than 0 return Unit.INSTANCE.
 */
package app.work;

import android.content.SharedPreferences;

import app.analytics4.AnalyticsLogger;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import com.ixtebex.solnonor.SolnoNorPageView;
import com.ixtebex.settings.SettingsStore;
import com.ixtebex.settings.ui.VibrationSoundFragment;
import app.ui.binding.TwoSwitchBinding;
import app.feedback.KeyFeedbackPlayer;
import kotlin.jvm.functions.Function1;
import solnonor.SolnoNor;
import solnonor.SolnoNorAdapter;
import app.haptics.HapticFeedbackHelper;
import java.util.List;
import remote.TransactProxy;
/* Room 2.7 / androidx.sqlite 2.5 types of WorkManager's own code (case 0 below, kept as comment):
import sqlite.SQLiteConnection;
import sqlite.SupportSQLiteStatement;
*/
import app.analytics.AnalyticsEvent;
import app.settings.SettingChangedEvent;
import app.settings.ViewActionHandler;

import java.util.ArrayList;
import java.util.Set;

public final class FeatureActionHandler implements Function1 {
    /**
     * Selects the branch in invoke: 0, 1, or any other value for the default branch.
     */
    public final int classId;
    /**
     * Cast inside invoke to a VibrationSoundFragment for id 1 and to a SolnoNorPageView otherwise.
     * A value of the wrong type throws ClassCastException only when invoke runs.
     */
    public final Object captured;

    public FeatureActionHandler(int classId, Object captured) {
        this.classId = classId;
        this.captured = captured;
    }

    @Override // functions.Transformer
    public final Object invoke(Object dbObject) {
        int i10 = this.classId;
        boolean z10 = true;
        boolean z11 = false;
        Object captured = this.captured;
        switch (i10) {
            // Ignores both the argument and the captured value and answers false.
            case 0:
                // R8 merged WorkManager's own DependencyDao_Impl.hasDependents(id) lambda in here (on Room
                // 2.7's SQLiteConnection). WorkManager does this itself, and nothing in the app creates this
                // class with id 0; the branch is kept below as it was.
                /*
                String str = (String) captured;
                SQLiteConnection db2 = (SQLiteConnection) dbObject;
                db2.getClass();
                // In SQLite, COUNT(*)>0 yields 1 or 0 in column 0. This is true when any
                // dependency has this id as its prerequisite.
                SupportSQLiteStatement acquire = db2.compileStatement("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?");
                try {
                    acquire.bindString(1, str);
                    if (acquire.step()) {
                        if (((int) acquire.getLong(0)) == 0) {
                            z10 = z11;
                        }
                    } else {
                        z10 = z11;
                    }
                    return Boolean.valueOf(z10);
                } finally {
                    acquire.close();
                }
                */
                return Boolean.FALSE;
            case 1:
                VibrationSoundFragment fragment = (VibrationSoundFragment) captured;
                SettingsStore settingsStore = fragment.settings;
                SettingChangedEvent event = (SettingChangedEvent) dbObject;
                int i11 = VibrationSoundFragment.INITIAL_LEVEL;
                String str2 = event.settingName;
                Object obj = event.newValue;
                // The hash narrows the name to one case, and the equals check under each case
                // confirms it, since distinct strings can share a hash. Any other name falls
                // through and changes nothing.
                int hashCode = str2.hashCode();
                KeyFeedbackPlayer keyFeedbackPlayer = KeyFeedbackPlayer.INSTANCE;
                switch (hashCode) {
                    case -2033614764:
                        if (str2.equals("sound_level")) {
                            fragment.updateSoundSubTitle();
                            break;
                        }
                        break;
                    case -1483971404:
                        if (str2.equals("vibrate_level")) {
                            TwoSwitchBinding twoSwitchBinding = fragment.binding;
                            twoSwitchBinding.getClass();
                            // Reads the current vibrate_level seek bar value from the view model
                            // and shows its haptic label under the second switch. getClass throws
                            // first if the binding is null.
                            twoSwitchBinding.secondItem.setSubTitle(HapticFeedbackHelper.getHapticLabel(fragment.requireContext(), fragment.getViewModel().getSeekBarValue("vibrate_level")));
                            break;
                        }
                        break;
                    case 109627663:
                        // obj is cast to Boolean, so a non-Boolean value for this setting throws.
                        // A key sound plays only when the setting became true while the fragment
                        // is resumed, at the stored sound level.
                        if (str2.equals("sound") && ((Boolean) obj).booleanValue() && fragment.isResumed()) {
                            keyFeedbackPlayer.playKeySound(97, settingsStore.keyboardSettings.soundLevel);
                            break;
                        }
                        break;
                    case 451310959:
                        // Same rule as for sound: only a change to true while resumed triggers one
                        // vibration, at the stored vibrate level.
                        if (str2.equals("vibrate") && ((Boolean) obj).booleanValue() && fragment.isResumed()) {
                            keyFeedbackPlayer.vibrate(settingsStore.keyboardSettings.vibrateLevel);
                            break;
                        }
                        break;
                }
                return Unit.INSTANCE;
            default:
                SolnoNorPageView solnoNorPageView = (SolnoNorPageView) captured;
                SolnoNor video = (SolnoNor) dbObject;
                int i12 = SolnoNorPageView.DEFAULT_VALUE;
                video.getClass();
                AnalyticsLogger.logEvent(null);
                SettingsStore settingsStore2 = SettingsStore.INSTANCE;
                SharedPreferences sharedPreferences = settingsStore2.localPrefs;
                sharedPreferences.getClass();
                Set emptySet = EmptySet.INSTANCE;
                // A missing key yields the empty-set default, and the null check below also covers
                // a null result.
                Set<String> storedVideos = sharedPreferences.getStringSet("gv_watched_videos", emptySet);
                // Copies into a new mutable set, so the set returned by the preferences is not
                // changed in place.
                Set watchedVideos = CollectionsKt.toMutableSet((Iterable) (storedVideos != null ? storedVideos : emptySet));
                watchedVideos.add(null);
                SharedPreferences sharedPreferences2 = settingsStore2.localPrefs;
                sharedPreferences2.getClass();
                SharedPreferences.Editor editor = sharedPreferences2.edit();
                editor.putStringSet("gv_watched_videos", watchedVideos);
                // apply writes to disk asynchronously, but the new value is visible through this
                // SharedPreferences at once.
                editor.apply();
                SharedPreferences sharedPreferences3 = settingsStore2.localPrefs;
                sharedPreferences3.getClass();
                // Once the flag is stored as true, this whole block is skipped, so the all-clicked
                // event is logged at most once.
                if (!sharedPreferences3.getBoolean("gv_all_clicked_logged", false)) {
                    // Creates the shared TransactProxy on first use and reuses it afterwards.
                    if (TransactProxy.instance == null) {
                        TransactProxy.instance = new TransactProxy();
                    }
                    TransactProxy.instance.getClass();
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(EmptyList.INSTANCE, 10));
                    // Logs only when the list is non-empty and every entry is already in the
                    // watched set. For example, entries a and b with watched a, b and c pass,
                    // while entries a and d do not.
                    if (!arrayList.isEmpty() && watchedVideos.containsAll(arrayList)) {
                        AnalyticsLogger.logEvent(AnalyticsEvent.GUIDE_VIDEO_ALL_CLICKED);
                        SharedPreferences sharedPreferences4 = settingsStore2.localPrefs;
                        sharedPreferences4.getClass();
                        SharedPreferences.Editor editor2 = sharedPreferences4.edit();
                        editor2.putBoolean("gv_all_clicked_logged", true);
                        editor2.apply();
                    }
                }
                // The page controller is optional, and when it is set it is called with null.
                Function1 viewActionHandler = solnoNorPageView.pageController;
                if (viewActionHandler != null) {
                    viewActionHandler.invoke(null);
                }
                SolnoNorAdapter solnoNorAdapter = solnoNorPageView.delegate;
                // entries must be a separate copy: if it were the same list, clear would empty it
                // and addAll would restore nothing.
                List entries = new ArrayList(solnoNorAdapter.items);
                solnoNorAdapter.getClass();
                entries.getClass();
                ArrayList arrayList2 = solnoNorAdapter.items;
                arrayList2.clear();
                arrayList2.addAll(entries);
                // Rebinds every row, because the list was replaced as a whole rather than changed
                // item by item.
                solnoNorAdapter.notifyDataSetChanged();
                return Unit.INSTANCE;
        }
    }
}
