package com.ixtebex.badges;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import com.ixtebex.ComposeTree;
import com.ixtebex.KeyboardRig;
import com.ixtebex.settings.SettingsStore;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Badges page: the page lists every badge with the progress stored for it or counted by the
 * keyboard (words typed); a badge reached since the last visit plays its unlock and is then saved
 * as seen.
 */
@RunWith(RobolectricTestRunner.class)
public class BadgesPageTest {

    @Test
    public void listsStoredProgressAndSavesANewBadgeAsSeen() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        SettingsStore.INSTANCE.localPrefs.edit().putString("badges",
                "[{\"type\":\"HANDWRITING\",\"progress\":20},{\"type\":\"VOICE_TYPING\",\"progress\":100}]").commit();
        // Words typed on the keyboard count towards their badge.
        KeyboardRig rig = KeyboardRig.bind(EditorInfo.TYPE_CLASS_TEXT);
        rig.tap("lang");
        rig.type("one two three ");

        BadgesActivity page = Robolectric.buildActivity(BadgesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        List<String> labels = ComposeTree.labels(page.getWindow().getDecorView());
        assertTrue(labels.toString(), labels.contains("Type 1000 words"));
        assertTrue(labels.toString(), labels.contains("3/1000 words"));
        assertTrue(labels.toString(), labels.contains("Type 100 words by voice"));
        assertTrue(labels.toString(), labels.contains("20/50 words"));
        // The unlock waits 600 ms with coroutines' delay, which runs on the real clock, then bounces.
        Thread.sleep(800);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String saved = SettingsStore.INSTANCE.localPrefs.getString("badges", "");
        assertTrue(saved, saved.contains("{\"type\":\"VOICE_TYPING\",\"progress\":100,\"is_notified\":false,\"is_seen\":true"));
    }
}
