/*
 * Click listener serving two roles picked by an integer kind. Kind 0 steps the owner's shared list
 * position back by one and redraws the list, wrapping from the first item to the last. Any other
 * kind asks the live score banner's controller to handle the given ad info for the banner's
 * current match. That kind does nothing when no match is set.
 */
package app.quickmessage;

import android.view.View;

import kotlin.collections.CollectionsKt;

import com.ixtebex.livecricketscore.CricketScoreBannerController;
import com.ixtebex.livecricketscore.CricketScoreBannerView;

import java.util.List;

import app.qualaria.AdInfo;
import app.qualaria.MatchInfo;

import kotlin.jvm.internal.Intrinsics;

public final class ListClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object extra;

    /**
     * The parameter order differs from the field order: owner first, then kind, then extra.
     */
    public ListClickListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.extra = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                QuickMessageDialogBase quickMessageDialogBase = (QuickMessageDialogBase) this.owner;
                List list = (List) this.extra;
                int position = quickMessageDialogBase.currentPosition - 1;
                quickMessageDialogBase.currentPosition = position;
                // Only -1 is wrapped. With 3 items, position 0 becomes -1 and is then reset to
                // getLastIndex, which is 2.
                if (position == -1) {
                    quickMessageDialogBase.currentPosition = CollectionsKt.getLastIndex(list);
                }
                quickMessageDialogBase.showItems(list);
                break;
            }
            default: {
                CricketScoreBannerView cricketScoreBannerView = (CricketScoreBannerView) this.owner;
                AdInfo adInfo = (AdInfo) this.extra;
                MatchInfo matchInfo = cricketScoreBannerView.matchInfo;
                // With no match the click does nothing. With a match but no viewController, it
                // throws UninitializedPropertyAccessException.
                if (matchInfo != null) {
                    CricketScoreBannerController cricketScoreBannerController = cricketScoreBannerView.viewController;
                    if (cricketScoreBannerController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewController");
                        throw null;
                    }
                    String hash = matchInfo.getHash();
                    // The match is read again and null-checked before its placeholders are passed
                    // on with its hash.
                    MatchInfo matchInfo2 = cricketScoreBannerView.matchInfo;
                    matchInfo2.getClass();
                    cricketScoreBannerController.handleResponse(adInfo, hash, matchInfo2.getPlaceHolders());
                    break;
                }
                break;
            }
        }
    }
}
