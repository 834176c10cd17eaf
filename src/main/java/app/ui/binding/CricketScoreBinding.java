/*
 * Holds two CricketScoreBannerView instances inside a FrameLayout root, which getRoot returns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.ixtebex.livecricketscore.CricketScoreBannerView;

public final class CricketScoreBinding implements ViewBinding {
    public final CricketScoreBannerView firstBanner;
    public final FrameLayout root;
    public final CricketScoreBannerView secondBanner;

    /**
     * The first banner argument becomes firstBanner and the second becomes secondBanner. Because
     * both have the same type, swapping them at a call site compiles and swaps what each field
     * holds.
     */
    public CricketScoreBinding(final FrameLayout root, final CricketScoreBannerView cricketScoreBannerView, final CricketScoreBannerView cricketScoreBannerView2) {
        this.root = root;
        this.firstBanner = cricketScoreBannerView;
        this.secondBanner = cricketScoreBannerView2;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
