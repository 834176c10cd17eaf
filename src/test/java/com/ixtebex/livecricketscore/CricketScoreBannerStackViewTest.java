/*
 * Robolectric test of CricketScoreBannerStackView. A MatchInfo parsed from a fixed JSON string
 * with the shared Gson is given as a Success state. The test checks that the front banner changed,
 * that the old one is gone, and the teams, score and message lines. A Failed state must then put
 * the unavailable string on the front banner.
 */
package com.ixtebex.livecricketscore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.view.View;

import app.keyboard.core.GsonHolder;
import app.qualaria.MatchInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Live cricket score: the banner shows each new score on the hidden banner, then swaps. */
@RunWith(RobolectricTestRunner.class)
public class CricketScoreBannerStackViewTest {
    /**
     * A match in play: IND are batting at 154/3 after 17.2 overs, chasing 184. There is one
     * single-line message, and its first text is the line expected on the banner.
     */
    private static final String PLAY =
            "{\"hash\":\"h1\",\"resultId\":7,\"status\":\"play\",\"pollingInterval\":5000,"
            + "\"teams\":[{\"name\":\"AUS\",\"isBatting\":false},{\"name\":\"IND\",\"isBatting\":true}],"
            + "\"score\":{\"runs\":154,\"wickets\":3,\"overs\":\"17.2\",\"current_run_rate\":8.9,\"target\":184},"
            + "\"messages\":[{\"type\":\"single_line\",\"text\":[\"IND need 30 off 16\",\"RR 8.9\"]}]}";

    @Test
    public void aScoreIsDrawnOnTheHiddenBannerWhichThenComesToTheFront() {
        CricketScoreBannerStackView stack = new CricketScoreBannerStackView(RuntimeEnvironment.getApplication());
        CricketScoreBannerView before = stack.front();
        MatchInfo match = GsonHolder.gson.fromJson(PLAY, MatchInfo.class);

        stack.setNextState(new BannerState.Success(match));

        CricketScoreBannerView shown = stack.front();
        assertNotSame(before, shown);
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals(View.GONE, before.getVisibility());
        // The batting team comes first, even though AUS is first in the JSON's teams array.
        assertEquals("IND vs AUS", shown.teamsText.getText().toString());
        // The score text is runs/wickets, overs in brackets, then the target: 154, 3, 17.2 and 184
        // give "154/3 (17.2) | Target 184".
        assertEquals("154/3 (17.2) | Target 184", shown.scoreText.getText().toString());
        // Only the first entry of the message's text array is shown; "RR 8.9" is not.
        assertEquals("IND need 30 off 16", shown.messageText.getText().toString());

        // Failed is a singleton state; after it, the front banner's message is the app's
        // unavailable string.
        stack.setNextState(BannerState.Failed.INSTANCE);
        assertEquals(RuntimeEnvironment.getApplication().getString(com.ixtebex.R.string.cricket_score_unavailable),
                stack.front().messageText.getText().toString());
    }
}
