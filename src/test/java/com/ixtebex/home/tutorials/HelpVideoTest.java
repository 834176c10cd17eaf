/*
 * Robolectric test of HelpVideoActivity. It starts the screen with an intent carrying a URL, a
 * title and feature extras, then clicks the thumbnail. It reads the player from the PlayerView and
 * checks four things: the loaded media item's URI, that play-when-ready is set, that the thumbnail
 * is hidden, and that the feature id was stored as true in SettingsStore's local prefs.
 */
package com.ixtebex.home.tutorials;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import com.ixtebex.R;
import com.ixtebex.settings.SettingsStore;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Help videos: the screen opened with a video's extras shows its thumbnail; a tap on it
 * starts the player on the video's URI (a local file) and marks the feature's video as seen.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpVideoTest {

    @Test
    public void tapOnTheThumbnailPlaysTheVideo() {
        // The video is the app's raw resource, turned into a file URI from a path relative to the
        // working directory. The player needs no network, but the test must run from the module
        // directory.
        String url = new File("src/main/res/raw/native_word_demo.mp4").getAbsoluteFile().toURI().toString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpVideoActivity.class)
                .putExtra("url", url)
                .putExtra("title", "How to type")
                .putExtra("feature_id", "typing")
                .putExtra("feature_key", "Typing");
        HelpVideoActivity activity = Robolectric.buildActivity(HelpVideoActivity.class, intent).setup().get();
        View thumbnail = activity.findViewById(R.id.thumpLayout);
        assertEquals(View.VISIBLE, thumbnail.getVisibility());

        thumbnail.performClick();
        // Idling the main looper runs what the click posted before the player's state is read.
        shadowOf(Looper.getMainLooper()).idle();

        Player player = ((PlayerView) activity.findViewById(R.id.idExoPlayerView)).getPlayer();
        assertEquals(url, player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(player.getPlayWhenReady());
        assertEquals(View.GONE, thumbnail.getVisibility());
        // "typing" is the feature_id extra passed above. With a default of false, the check fails
        // if nothing was written.
        assertTrue(SettingsStore.INSTANCE.localPrefs.getBoolean("typing", false));
    }
}
