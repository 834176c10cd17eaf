/*
 * Maps a touch position to a KeyboardKey on the Keyboard grid, after shifting it by offsetX and
 * offsetY. findNearestKey picks, from the grid's nearby keys whose N contains the point, the one
 * with the smallest key.v value. pickKey first looks for the key with the lowest rank in
 * indexScores, which is keyed by key.y, among keys within the grid's touchRadiusSquared. If that
 * biased key differs from the plain nearest key, it logs a KeyBiasEvent to the current analytics
 * session. Without a grid, both methods return null.
 */
package keyboard.touch;

import android.os.SystemClock;

import app.keyboard.attrs.KeyboardKey;
import keystroke.analytics.AnalyticsSession;
import keystroke.analytics.SuggestionAnalytics;
import suggest.Keyboard;

import kotlin.collections.MapsKt;

import java.util.Map;

public class KeyDetector {
    public final int thresholdX;
    public final int thresholdY;
    public Keyboard grid;
    public int offsetX;
    public int offsetY;
    public Map<Integer, Integer> indexScores;

    public KeyDetector() {
        this(0.0f, 0.0f);
    }

    /**
     * Each bound is squared and then truncated to int, so 2.5f becomes 6. The no-argument
     * constructor gives 0 for both.
     */
    public KeyDetector(float xMax, float yMax) {
        // While the map is empty, pickKey returns the same key that findNearestKey does.
        indexScores = MapsKt.emptyMap();
        thresholdX = (int) (xMax * xMax);
        thresholdY = (int) (yMax * yMax);
    }

    public KeyboardKey pickKey(int x, int y) {
        Keyboard grid = this.grid;
        if (grid == null) return null;
        if (indexScores.isEmpty()) return findNearestKey(x, y);
        // The offsets are added once here. findNearestKey applies them itself, which is why it is
        // later given the raw x and y.
        final int biasedX = x + offsetX;
        final int biasedY = y + offsetY;
        KeyboardKey nearestKey = null;
        int nearestKeyIndex = Integer.MAX_VALUE;
        for (KeyboardKey key : this.grid.getNearbyKeys(biasedX, biasedY)) {
            // A key at distance 0 wins outright, before any ranks are compared.
            final int distance = key.v(biasedX, biasedY);
            // If we found a key whose distance is zero, choose the key
            // without considering suggestion candidates, even if there are.
            if (distance == 0) return key;
            // A key is skipped if it has no rank, lies at or beyond touchRadiusSquared, or does
            // not rank strictly better than the best so far. On equal ranks the first key seen is
            // kept. Example: A with rank 2 and B with rank 0, both in range, gives B.
            final Integer scoreIndex = indexScores.get(key.y);
            if (scoreIndex == null
                    || distance >= this.grid.touchRadiusSquared
                    || scoreIndex >= nearestKeyIndex) {
                continue;
            }
            nearestKeyIndex = scoreIndex;
            nearestKey = key;
        }
        final KeyboardKey nearestKeyNoScores = findNearestKey(x, y);
        if (nearestKey != null) {
            // An event is recorded only when both lookups found a key and their y values differ,
            // and only while an analytics session is active.
            if (nearestKeyNoScores != null && nearestKeyNoScores.y != nearestKey.y) {
                AnalyticsSession session = SuggestionAnalytics.current;
                if (session != null) {
                    timber.log.Timber.d("onKeyBiased to=%d closestTo=%d suggestionIndex=%d",
                            nearestKey.y, nearestKeyNoScores.y, nearestKeyIndex);
                    // The event time is the uptime in milliseconds since the session's startTime.
                    SuggestionAnalytics.KeyBiasEvent event = new SuggestionAnalytics.KeyBiasEvent(nearestKey.y,
                            nearestKeyNoScores.y, nearestKeyIndex,
                            SystemClock.uptimeMillis() - session.startTime);
                    session.events.add(event);
                }
            }
            return nearestKey;
        }
        // When no ranked key is in range, the plain nearest key is returned, which can be null.
        return nearestKeyNoScores;
    }

    public final KeyboardKey findNearestKey(int rawX, int rawY) {
        Keyboard grid = this.grid;
        if (grid == null) return null;
        final int x = rawX + offsetX;
        final int y = rawY + offsetY;
        KeyboardKey nearestKey = null;
        int nearestDist = Integer.MAX_VALUE;
        for (KeyboardKey key : grid.getNearbyKeys(x, y)) {
            // Keys whose N does not contain the shifted point are ignored, even if they are close.
            if (!key.N.contains(x, y)) continue;
            final int dist = key.v(x, y);
            // A strictly smaller distance always replaces the current key. On an equal distance, a
            // later key wins only if its y is greater. Example: two keys at distance 4 with y 97
            // and y 98 gives the key with y 98.
            if (dist > nearestDist) continue;
            if (nearestKey != null && dist >= nearestDist && key.y <= nearestKey.y) continue;
            nearestKey = key;
            nearestDist = dist;
        }
        return nearestKey;
    }
}
