/*
 * Two unrelated callbacks share this class: onDone picks its action by type, while onAttached
 * ignores type. onDone either shows a success toast on the premium activity (type 0) or logs the
 * help event and opens the subscription help page from a settings fragment. onAttached treats the
 * target as the keyboard host, connects the inflated clipboard view to the host's clipboard
 * controller, then sets up its lists and buttons.
 */
package app.premium.ui;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ixtebex.clipboard.clipboardview.ClipboardView;
import com.ixtebex.common.ui.WebViewActivity;
import com.ixtebex.premium.PremiumfeaturesActivity;


import app.settings.MainNavFragment;

import app.keyboard.core.Callback;
import app.keyboard.core.InflateListener;
import app.keyboard.core.ViewListenerBinder;


import androidx.fragment.app.Fragment;

import app.ui.binding.MainScreenBinding;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.keyboard.KeyboardHost;
import app.clipboard.ClipboardController;
import app.inputmode.DelegatingClickListener;
import app.clipboard.ui.ClipboardClickListener;
import app.clipboard.ui.ActionClickListener;

public final class PremiumClipboardCallback implements InflateListener, Callback {
    public final int type;
    public final Object target;

    public PremiumClipboardCallback(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // app.keyboard.core.Callback
    public void onDone() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                PremiumfeaturesActivity premiumfeaturesActivity = (PremiumfeaturesActivity) obj;
                Toast.makeText(premiumfeaturesActivity, "Success", 0).show();
                return;
            default:
                // Any nonzero type lands here, so the target must be a MainNavFragment.
                // requireActivity throws IllegalStateException if the fragment is not attached.
                Fragment fragment = (MainNavFragment) obj;
                AnalyticsLogger.logEvent(AnalyticsEvent.AI_HELP_CLICKED);
                WebViewActivity.launch(fragment.requireActivity(), "subscription");
                return;
        }
    }

    @Override // app.keyboard.core.InflateListener
    public void onAttached(View view) {
        KeyboardHost keyboardHost = (KeyboardHost) this.target;
        ClipboardView clipboardView = (ClipboardView) view;
        ClipboardController clipboardController = keyboardHost.ime.clipboardController;
        clipboardController.getClass();
        // View and controller point at each other before any listener is set, because the back
        // button's handler in PremiumShareClickListener reaches the controller through
        // clipboardView.presenter.
        clipboardController.clipboardView = clipboardView;
        clipboardView.presenter = clipboardController;
        MainScreenBinding mainScreenBinding = clipboardView.binding;
        // Pinned entries go to the feature2 list and recent entries to the feature list; both
        // adapters belong to the view.
        mainScreenBinding.feature2Recycler.setAdapter(clipboardView.pinnedAdapter);
        mainScreenBinding.featureRecycler.setAdapter(clipboardView.recentAdapter);
        // Type 2 takes PremiumShareClickListener's default branch, which leaves selection mode and
        // sends a key code to the input service.
        ViewListenerBinder.setHapticClickListener(mainScreenBinding.imageProversion, new PremiumShareClickListener(2, clipboardView));
        ViewListenerBinder.setHapticClickListener(mainScreenBinding.btBuyFree, new DelegatingClickListener(1, clipboardController));
        ViewListenerBinder.setHapticClickListener(mainScreenBinding.btBuyPro, new ClipboardClickListener(clipboardView));
        ViewListenerBinder.setHapticClickListener(mainScreenBinding.tvToggle, new ActionClickListener(clipboardView, 0));
        // The refresh runs last so it sees the presenter, adapters and listeners already in place.
        clipboardView.updateViews();
    }
}
