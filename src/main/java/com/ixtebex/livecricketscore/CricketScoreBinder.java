package com.ixtebex.livecricketscore;

import android.view.View;

import app.keyboard.core.InflateListener;

/** Inflate listener of the score banner's LazyView: hands the new stack view its controller. */
public final class CricketScoreBinder implements InflateListener<CricketScoreBannerStackView> {
    public final CricketScoreBannerController controller;

    public CricketScoreBinder(CricketScoreBannerController controller) {
        this.controller = controller;
    }

    @Override
    public void onAttached(View view) {
        ((CricketScoreBannerStackView) view).controller = controller;
    }
}
