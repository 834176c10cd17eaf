package com.ixtebex.livecricketscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtebex.ImeWindow;
import com.ixtebex.KeyboardRig;
import com.ixtebex.MediaSendSetup;
import com.ixtebex.R;

import appconfig.settings.AppConfig;

import kotlin.jvm.internal.Reflection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import servers.StandIns;

/**
 * Live cricket score from the keyboard: the cricket quick message of the sticker config (the
 * stickers stand-in's quick-message.json) shows its pill; a tap opens the score banner, which polls
 * the score service (the cricket stand-in, match-7.json) and shows the teams, the message and the
 * over's balls it answers above the keys. A match whose share options carry contents
 * (chase-9.json, config group "chase") offers them on Share.
 */
@RunWith(RobolectricTestRunner.class)
public class CricketBannerStartTest {
    private StandIns server;

    @After
    public void tearDown() throws Exception {
        server.close();
        // The config store outlives a test: back to the default group.
        AppConfig.setValue("config_group", Reflection.getOrCreateKotlinClass(String.class), "");
    }

    @Test
    public void cricketMessageShowsTheScoreFromTheServer() throws Exception {
        server = StandIns.start("stickers,cricket");
        // The sticker config brings the cricket message: its pill shows, and a tap opens the banner.
        KeyboardRig rig = MediaSendSetup.keyboardWithPill("", "India vs Australia, live", "India vs Australia, live");
        CricketScoreBannerController banner = rig.ime.cricketScore;
        CricketScoreBannerStackView view = banner.bannerView.inflate(CricketScoreBannerStackView.class);
        MediaSendSetup.waitUntil(() -> view.front().teamsText.length() > 0);

        assertEquals(View.VISIBLE, banner.bannerView.getVisibility());
        assertEquals("India vs Australia", view.front().teamsText.getText().toString());
        assertTrue(view.front().messageText.getText().toString(), view.front().messageText.getText().toString().contains("India 142/3 (17.2)"));
        // The over's balls: the two bowled, then four empty.
        ImeWindow.frames();
        RecyclerView over = view.front().findViewById(R.id.cricket_over);
        assertEquals(6, over.getChildCount());
        assertEquals("1", ((TextView) over.getChildAt(0).findViewById(R.id.ball_text)).getText().toString());
        assertEquals("4", ((TextView) over.getChildAt(1).findViewById(R.id.ball_text)).getText().toString());
        assertTrue(server.asked.toString(), server.asked.stream().anyMatch(a -> a.contains("quick_message_group_id=match-7")));
    }

    @Test
    public void chaseLineAndShareContents() throws Exception {
        server = StandIns.start("stickers,cricket");
        KeyboardRig rig = MediaSendSetup.keyboardWithPill("chase", "Mumbai vs Chennai, live", "Mumbai vs Chennai, live");
        CricketScoreBannerStackView view = rig.ime.cricketScore.bannerView.inflate(CricketScoreBannerStackView.class);
        MediaSendSetup.waitUntil(() -> view.front().teamsText.length() > 0);

        // The answer's first message is the bowler's figures, with no text: the line is the chase.
        assertEquals("Chennai need 20 from 21 balls", view.front().messageText.getText().toString());
        // Share opens the quick message dialog with the share options' contents.
        assertTrue(view.front().shareButton.performClick());
        ImeWindow.frames();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        assertEquals("Come on Chennai, 20 from 21!",
                ((TextView) dialog.findViewById(R.id.qm_text_preview)).getText().toString());
    }
}
