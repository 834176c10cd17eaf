/*
 * Defines the states the score banner can be in. Each instance stamps its creation time from the
 * monotonic elapsed-realtime clock. The controller compares that stamp against its expiry window.
 * Loading, Failed, Idle and Expired are shared singletons, while Success carries the match data.
 */
package com.ixtebex.livecricketscore;

import android.os.SystemClock;

import kotlin.jvm.internal.Intrinsics;
import app.qualaria.MatchInfo;

public abstract class BannerState {
    /**
     * For a singleton this is set once, when its nested class first loads, not each time the state
     * is reused.
     */
    public long createdAt;
    // When the shown state was last confirmed by the server (a NO_CHANGE poll or the same result).
    public long lastRefreshTime;

    public BannerState() {
        createdAt = SystemClock.elapsedRealtime();
    }

    public static final class Loading extends BannerState {
        public static final Loading INSTANCE = new Loading();
    }

    public static final class Success extends BannerState {
        public final MatchInfo matchInfo;

        public Success(MatchInfo matchInfo) {
            this.matchInfo = matchInfo;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Success)) return false;
            Success success = (Success) o;
            // Equality depends only on matchInfo, so two Success objects with different timestamps
            // compare equal.
            if (!Intrinsics.areEqual(matchInfo, success.matchInfo)) return false;
            else return true;
        }

        @Override
        public int hashCode() {
            return matchInfo.hashCode();
        }

        @Override
        public String toString() {
            return "Success(matchInfo=" + matchInfo + ")";
        }
    }

    public static final class Failed extends BannerState {
        public static final Failed INSTANCE = new Failed();
    }

    public static final class Idle extends BannerState {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Expired extends BannerState {
        public static final Expired INSTANCE = new Expired();
    }
}
