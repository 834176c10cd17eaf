/*
 * Serves two separate roles from one owner object. onDone shows a short failure toast on the
 * premium activity, while onAttached wires an affiliate suggestions view to an affiliate links
 * controller. The owner must be the type the called method casts to, or a ClassCastException is
 * thrown. PremiumMenuHandler builds one with the premium activity as owner for its purchase query.
 */
package app.premium.ui;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.evnefen.callbacks.ClickDispatcher;

import com.ixtebex.afflliatesuggestions.AffiliateSuggestionsView;
import com.ixtebex.premium.PremiumfeaturesActivity;

import app.keyboard.ui2.AffiliateClickHandler;

import app.keyboard.core.InflateListener;
import app.keyboard.core.Callback;
import app.keyboard.core.ViewListenerBinder;

import app.ui.binding.IconListLayoutBinding;

import affiliate.AffiliateLinkAdapter;
import affiliate.AffiliateLinksController;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumAffiliateCallback implements Callback, InflateListener {
    public final Object owner;

    public PremiumAffiliateCallback(Object obj) {
        this.owner = obj;
    }

    @Override // app.keyboard.core.Callback
    public void onDone() {
        PremiumfeaturesActivity premiumfeaturesActivity = (PremiumfeaturesActivity) this.owner;
        Toast.makeText(premiumfeaturesActivity, "Failed, Try again later", 0).show();
    }

    @Override // app.keyboard.core.InflateListener
    public void onAttached(View view) {
        AffiliateLinksController affiliateLinksController = (AffiliateLinksController) this.owner;
        AffiliateSuggestionsView affiliateSuggestionsView = (AffiliateSuggestionsView) view;
        // Dereferences the controller so that a null owner fails here with NullPointerException
        // before any view is touched.
        affiliateLinksController.getClass();
        IconListLayoutBinding iconListLayoutBinding = affiliateSuggestionsView.binding;
        // The icon tap and each list item click both route to the same controller, each through
        // its own wrapper object.
        ViewListenerBinder.setHapticClickListener(iconListLayoutBinding.iconView, new ClickDispatcher(2, affiliateLinksController));
        affiliateSuggestionsView.affiliateLinkAdapter = new AffiliateLinkAdapter(new AffiliateClickHandler(2, affiliateLinksController));
        // The list needs a layout manager built from the view's own context before it can lay out
        // adapter rows.
        iconListLayoutBinding.listView.setLayoutManager(new LinearLayoutManager(affiliateSuggestionsView.getContext()));
        AffiliateLinkAdapter affiliateLinkAdapter = affiliateSuggestionsView.affiliateLinkAdapter;
        // The adapter is read back from the view's field rather than kept in a local. A null field
        // raises UninitializedPropertyAccessException naming that property.
        if (affiliateLinkAdapter != null) {
            iconListLayoutBinding.listView.setAdapter(affiliateLinkAdapter);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("affiliateLinkAdapter");
            throw null;
        }
    }
}
