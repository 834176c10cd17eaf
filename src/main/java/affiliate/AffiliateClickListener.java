/*
 * Forwards a click on a suggestion card's action button to the adapter's click handler, passing
 * along the item the card was bound to.
 */
package affiliate;

import android.view.View;

import app.keyboard.ui2.AffiliateClickHandler;

public final class AffiliateClickListener implements View.OnClickListener {
    public final AffiliateLinkAdapter adapter;
    public final AffiliateLinkItem item;

    public AffiliateClickListener(
            AffiliateLinkAdapter adapter,
            AffiliateLinkItem item
    ) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The handler is read at click time, so if the adapter has none, the click is ignored.
        AffiliateClickHandler clickHandler = adapter.clickListener;
        if (clickHandler != null) {
            clickHandler.onLinkClick(item);
        }
    }
}
