/*
 * Drives one ExoPlayer shown in a PlayerView and relays its events to listener fields that callers
 * assign directly. playUrl loads a single progressive source through a cached data source and
 * prepares it; state changes go to stateListener, completionListener and pendingAction, and errors
 * to errorListener. A main-thread runnable reports position and duration every 100 ms while
 * posted; replay reposts it, while stopAndReset, errors and ends without replay remove it. release
 * unbinds the view, frees the player and resets all listener fields.
 */
package app.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.ui.PlayerView;

import app.keyboard.ui.MultiActionFunction;
import app.keyboard.ui.VideoPlayback;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import media.cache.ExoCacheFactory;

/**
 * ExoPlayer wrapper bound to a {@link PlayerView}.
 *
 * Plays a URL, reports progress, playback state, errors and completion to the
 * registered listeners, and can either replay or show the controller when
 * playback ends.
 */

// ExoPlayer APIs used here are marked @UnstableApi.
@SuppressLint("UnsafeOptInUsageError")
public final class PlayerController implements Player.Listener {
    public final Context context;
    public final PlayerView playerView;

    public final ExoPlayer player;
    /**
     * Bound to the main looper, so progressRunnable always runs, and reads the player, on the main
     * thread.
     */
    public final Handler handler;

    // Progress tracking
    public VideoPlayback.VideoProgressListener progressListener;
    public final Runnable progressRunnable;

    // Listeners
    public Function1<? super Integer, Unit> stateListener;
    public Function1<? super PlaybackException, Unit> errorListener;
    public MultiActionFunction completionListener;

    /**
     * When true, reaching the ended state seeks to 0 and keeps playing instead of showing the
     * controller.
     */
    public boolean replayOnEnd;
    /**
     * One-shot callback run at the next state change that is not buffering, then replaced with a
     * no-op.
     */
    public Function0<Unit> pendingAction;

    public PlayerController(Context context, PlayerView playerView) {
        this.context = context;
        this.playerView = playerView;
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
        // Forward and back seek commands move 5000 ms each.
        builder.setSeekForwardIncrementMs(5000L);
        builder.setSeekBackIncrementMs(5000L);
        player = builder.build();
        // No-ops instead of null, so onPlaybackStateChanged can call these two without checks.
        pendingAction = () -> Unit.INSTANCE;
        stateListener = state -> Unit.INSTANCE;
        handler = new Handler(Looper.getMainLooper());
        progressRunnable = new Runnable() {
            @Override
            public final void run() {
                long duration = player.getDuration();
                long position = player.getCurrentPosition();

                // Reports are skipped while the duration is unknown, which ExoPlayer gives as a
                // negative value.
                if (duration > 0L) {
                    VideoPlayback.VideoProgressListener listener = progressListener;
                    if (listener != null) {
                        listener.onProgress(position, duration);
                    }
                }

                // Reschedules itself whether or not it reported, so polling continues until
                // something calls removeCallbacks.
                handler.postDelayed(this, 100L);
            }
        };
        playerView.setPlayer(player);
        player.addListener(this);
    }

    public final void playUrl(String url) {
        Context applicationContext = context.getApplicationContext();
        DataSource.Factory dataSourceFactory = ExoCacheFactory.createDataSourceFactory(applicationContext);
        ProgressiveMediaSource.Factory progressiveFactory = new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory());
        MediaSource mediaSource = progressiveFactory.createMediaSource(MediaItem.fromUri(url));
        // Replaces any current sources with this one; prepare loads it but leaves playWhenReady as
        // it was, so playback starts only if that flag is already set.
        player.setMediaSources(Collections.singletonList(mediaSource));
        player.prepare();
        timber.log.Timber.d("Playing %s", url);
    }

    public final void release() {
        // Polling stops first so the runnable cannot touch the player once it is released.
        handler.removeCallbacks(progressRunnable);
        stopAndReset();
        playerView.setPlayer(null);
        player.removeListener(this);
        player.release();
        pendingAction = () -> Unit.INSTANCE;
        stateListener = state -> Unit.INSTANCE;
        progressListener = null;
        completionListener = null;
        errorListener = null;
        replayOnEnd = false;
    }

    // --- State transitions ---

    public final void stopAndReset() {
        // The error listener becomes a no-op and pendingAction is cleared before stop, since
        // stop's change to idle (state 1) is not buffering and would otherwise run the old action.
        errorListener = error -> Unit.INSTANCE;
        pendingAction = () -> Unit.INSTANCE;
        handler.removeCallbacks(progressRunnable);
        player.stop();
        // Leaves the position at the start with playback paused.
        player.seekTo(0L);
        player.setPlayWhenReady(false);
    }

    // Restarts playback from the beginning; progress updates resume when a listener is set.
    public final void replay() {
        // Removed before posting so only one copy of the runnable is queued.
        handler.removeCallbacks(progressRunnable);
        player.seekTo(0L);
        player.setPlayWhenReady(true);
        if (progressListener != null) {
            handler.post(progressRunnable);
        }
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // Every state is passed on: 1 idle, 2 buffering, 3 ready, 4 ended.
        stateListener.invoke(playbackState);

        if (playbackState == 4) { // STATE_ENDED
            MultiActionFunction listener = completionListener;
            if (listener != null) {
                // The listener receives replayOnEnd, so it can tell a loop restart from a final
                // end.
                listener.invoke(replayOnEnd);
            }
            if (replayOnEnd) {
                // Polling is not stopped here, so progress keeps reporting across the loop.
                player.seekTo(0L);
                player.setPlayWhenReady(true);
            } else {
                handler.removeCallbacks(progressRunnable);
                playerView.showController();
            }
        }

        // Run the pending action once playback is no longer buffering (STATE_BUFFERING = 2).
        if (playbackState != 2) {
            // Example: an action assigned while loading runs on the next state of 1, 3 or 4 but
            // waits through 2; the UnitSupplier swap makes it run at most once.
            pendingAction.invoke();
            pendingAction = new UnitSupplier();
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        timber.log.Timber.e(error, "ExoPlayer playback error");
        // Polling stops on any error; after stopAndReset the error listener is a no-op, so errors
        // are only logged.
        handler.removeCallbacks(progressRunnable);
        Function1<? super PlaybackException, Unit> listener = errorListener;
        if (listener != null) {
            listener.invoke(error);
        }
    }
}
