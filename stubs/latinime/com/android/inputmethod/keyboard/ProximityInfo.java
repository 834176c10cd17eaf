// Stand-in for com.android.inputmethod.keyboard.ProximityInfo (AOSP LatinIME, forked into this app; its native
// half lives in libjni_latinime, which can't be had). It keeps the keyboard's grid sizes; the handle that the
// native code would hand out is a number unique to each keyboard, which the dictionaries use as a session id.
package com.android.inputmethod.keyboard;

import java.util.concurrent.atomic.AtomicLong;

public final class ProximityInfo {
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

    public final int mGridWidth;
    public final int mGridHeight;
    public final int mKeyboardMinWidth;
    public final int mKeyboardHeight;
    public final int mMostCommonKeyWidth;
    public final int mMostCommonKeyHeight;
    private final long mNativeProximityInfo = NEXT_HANDLE.getAndIncrement();

    public ProximityInfo(int gridWidth, int gridHeight, int minWidth, int height,
            int mostCommonKeyWidth, int mostCommonKeyHeight) {
        mGridWidth = gridWidth;
        mGridHeight = gridHeight;
        mKeyboardMinWidth = minWidth;
        mKeyboardHeight = height;
        mMostCommonKeyWidth = mostCommonKeyWidth;
        mMostCommonKeyHeight = mostCommonKeyHeight;
    }

    public long getNativeProximityInfo() {
        return mNativeProximityInfo;
    }
}
