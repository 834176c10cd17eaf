package com.ixtebex.keyboard.layout.morekey;

import app.keyboard.attrs.KeyboardKey;
import keyboard.touch.KeyDetector;

/**
 * Key detector of the more-keys panel: a finger anywhere in the panel picks the nearest key,
 * even outside every key, so sliding from the held key always lands on one.
 */
public final class MoreKeysKeyDetector extends KeyDetector {

    @Override
    public KeyboardKey pickKey(int x, int y) {
        if (grid == null) {
            return null;
        }
        KeyboardKey nearest = null;
        int nearestDistance = Integer.MAX_VALUE;
        for (KeyboardKey key : grid.keys) {
            int distance = key.v(x, y);
            if (distance < nearestDistance) {
                nearest = key;
                nearestDistance = distance;
            }
        }
        return nearest;
    }
}
