package com.ixtebex.livecricketscore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.binding.CricketScoreBinding;

/**
 * The banner area above the keys. It keeps two score banners: a new state is drawn on the hidden
 * one, which is then shown in place of the other, so the score never flickers through a blank
 * banner. The same state again only refreshes the banner in front.
 */
public final class CricketScoreBannerStackView extends FrameLayout {
    public final CricketScoreBinding binding;
    public CricketScoreBannerController controller;
    public BannerState currentState;
    public boolean firstInFront = true;

    public CricketScoreBannerStackView(Context context) {
        this(context, null);
    }

    public CricketScoreBannerStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FrameLayout root = new FrameLayout(context);
        CricketScoreBannerView first = new CricketScoreBannerView(context);
        CricketScoreBannerView second = new CricketScoreBannerView(context);
        root.addView(first, -1, -2);
        root.addView(second, -1, -2);
        second.setVisibility(View.GONE);
        addView(root, -1, -2);
        binding = new CricketScoreBinding(root, first, second);
    }

    public CricketScoreBannerView front() {
        return firstInFront ? binding.firstBanner : binding.secondBanner;
    }

    public CricketScoreBannerView back() {
        return firstInFront ? binding.secondBanner : binding.firstBanner;
    }

    public void setNextState(BannerState state) {
        if (state.equals(currentState)) {
            front().bind(controller, state);
            return;
        }
        currentState = state;
        CricketScoreBannerView next = back();
        next.bind(controller, state);
        next.setVisibility(View.VISIBLE);
        front().setVisibility(View.GONE);
        firstInFront = !firstInFront;
    }

    public void setShareLoading(boolean loading) {
        front().setShareLoading(loading);
    }

    /** Forgets the shown state; the next setNextState draws from scratch. */
    public void reset() {
        currentState = null;
        binding.firstBanner.setShareLoading(false);
        binding.secondBanner.setShareLoading(false);
    }

}
