package com.ixtebex.livecricketscore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.core.ViewListenerBinder;
import app.qualaria.BallTickerAdapter;
import app.qualaria.MatchInfo;
import app.qualaria.Message;
import app.qualaria.Score;
import app.qualaria.Team;
import app.quickmessage.BannerClickListener;

import com.ixtebex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One live score banner: the two teams, the batting side's score, the newest message of the match
 * and the balls of the current over, with a share and a close button. CricketScoreBannerStackView
 * holds two of them and shows each new state on the hidden one before swapping.
 */
public final class CricketScoreBannerView extends FrameLayout {
    public static final int initMarker = 0;

    public MatchInfo matchInfo;
    public CricketScoreBannerController viewController;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final TextView teamsText;
    public final TextView scoreText;
    public final TextView messageText;
    public final ImageView shareButton;
    public final ProgressBar shareProgress;
    public final ImageView closeButton;
    /** The balls of the current over, padded with empty balls to six. */
    public final BallTickerAdapter ballTicker;

    public CricketScoreBannerView(Context context) {
        this(context, null);
    }

    public CricketScoreBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.cricket_score_banner, this, true);
        teamsText = findViewById(R.id.cricket_teams);
        scoreText = findViewById(R.id.cricket_score);
        messageText = findViewById(R.id.cricket_message);
        shareButton = findViewById(R.id.cricket_share);
        shareProgress = findViewById(R.id.cricket_share_progress);
        closeButton = findViewById(R.id.cricket_close);
        RecyclerView over = findViewById(R.id.cricket_over);
        over.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        ballTicker = new BallTickerAdapter(context);
        over.setAdapter(ballTicker);
    }

    /**
     * Shows the state: a Success fills the teams, score, message and over; Idle and Loading show the
     * loading line; Failed and Expired say that the score is not available.
     */
    public void bind(CricketScoreBannerController controller, BannerState state) {
        viewController = controller;
        ViewListenerBinder.setOptionalClickListener(closeButton, new BannerClickListener(1, controller));
        if (state instanceof BannerState.Success) {
            MatchInfo info = ((BannerState.Success) state).matchInfo;
            matchInfo = info;
            teamsText.setText(teamsLine(info.getTeams()));
            scoreText.setText(scoreLine(info.getScore()));
            messageText.setText(messageLine(info.getMessages()));
            List<String> balls = new ArrayList<>();
            if (info.getCurrentOverSummary() != null) {
                balls.addAll(info.getCurrentOverSummary());
            }
            findViewById(R.id.cricket_over).setVisibility(balls.isEmpty() ? View.GONE : View.VISIBLE);
            while (balls.size() < 6) {
                balls.add(null);
            }
            ballTicker.items = balls;
            ballTicker.notifyDataSetChanged();
            shareButton.setVisibility(info.getShareOptions() != null ? View.VISIBLE : View.GONE);
            ViewListenerBinder.setOptionalClickListener(shareButton,
                    info.getShareOptions() != null ? new app.qualaria.BannerClickListener(this, 0) : null);
        } else {
            matchInfo = null;
            teamsText.setText("");
            scoreText.setText("");
            messageText.setText(state instanceof BannerState.Failed || state instanceof BannerState.Expired
                    ? R.string.cricket_score_unavailable : R.string.cricket_score_loading);
            findViewById(R.id.cricket_over).setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
        }
    }

    public void setShareLoading(boolean loading) {
        shareProgress.setVisibility(loading ? View.VISIBLE : View.GONE);
        shareButton.setVisibility(loading || matchInfo == null || matchInfo.getShareOptions() == null
                ? View.GONE : View.VISIBLE);
    }

    /** "IND vs AUS", with the batting side first when one is marked. */
    static String teamsLine(List<Team> teams) {
        if (teams == null || teams.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (Team team : teams) {
            if (team.isBatting()) {
                sb.append(team.getTeamName());
            }
        }
        for (Team team : teams) {
            if (!team.isBatting()) {
                sb.append(sb.length() == 0 ? "" : " vs ").append(team.getTeamName());
            }
        }
        return sb.toString();
    }

    /** "154/3 (17.2)", followed by the target when the side is chasing. */
    static String scoreLine(Score score) {
        if (score == null) {
            return "";
        }
        String line = score.getRuns() + "/" + score.getWickets() + " (" + score.getOvers() + ")";
        return score.getTarget() != null ? line + " | Target " + score.getTarget() : line;
    }

    /** The first text of the first message that has one, or nothing. */
    static String messageLine(List<Message> messages) {
        if (messages == null || messages.isEmpty()) {
            return "";
        }
        for (Message message : messages) {
            List<String> texts = message.getTexts();
            if (texts != null && !texts.isEmpty()) {
                return texts.get(0);
            }
        }
        return "";
    }
}
