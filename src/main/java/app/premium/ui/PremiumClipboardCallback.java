package app.premium.ui;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ixtebex.clipboard.clipboardview.ClipboardView;
import com.ixtebex.common.ui.WebViewActivity;
import com.ixtebex.premium.PremiumfeaturesActivity;

import n1.t_2;

import app.settings.MainNavFragment;

import app.keyboard.core.Callback;
import app.keyboard.core.InflateListener;
import app.keyboard.core.ViewListenerBinder;

import vq.y_2;

import x4.l_2;

import app.ui.binding.MainScreenBinding;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.keyboard.KeyboardHost;
import app.clipboard.ClipboardController;
import app.inputmode.DelegatingClickListener;
import app.clipboard.ui.ClipboardClickListener;
import app.clipboard.ui.ActionClickListener;

/**
 * Implements several unrelated interfaces. Each method casts target to the type its caller
 * supplies, so a mismatched target throws ClassCastException.
 */
public final class PremiumClipboardCallback implements hm.e_2.a_2, n1.i_2, InflateListener, Callback, vq.e_2, vr.a_2.a_3 {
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
        // Type 0 shows a success toast. Other types log the AI help click and open the
        // subscription web page.
        switch (i) {
            case 0:
                PremiumfeaturesActivity premiumfeaturesActivity = (PremiumfeaturesActivity) obj;
                Toast.makeText(premiumfeaturesActivity, "Success", 0).show();
                return;
            default:
                l_2 fragment = (MainNavFragment) obj;
                AnalyticsLogger.logEvent(AnalyticsEvent.AI_HELP_CLICKED);
                WebViewActivity.launch(fragment.b0(), "subscription");
                return;
        }
    }

    @Override // vq.e_2
    public Object h(y_2 container) {
        return this.target;
    }

    @Override // hm.e_2.a_2
    public void c(boolean value) {
        String str = (String) this.target;
        // The stored string is used only on true. Any exception from building nm.a_2 is swallowed,
        // and only results with both b and c set are passed on.
        if (value) {
            try {
                nm.a_2 parsed = new nm.a_2(str);
                if (parsed.b != null && parsed.c != null) {
                    jm.h_2.g(parsed.a, parsed.toString());
                }
            } catch (Exception unused) {
            }
        }
    }

    @Override // vr.a_2.a_3
    public void e(vr.b provider) {
        yq.d_2 subscriber = (yq.d_2) this.target;
        ((vs.a_2) provider.get()).a(subscriber);
        // The debug line is written only when the Crashlytics tag is loggable at DEBUG (level 3).
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
        }
    }

    @Override // n1.i_2
    public double g(double d) {
        t_2 source = (t_2) this.target;
        // d is first mapped through source.k, then passed with source.e and source.f to xu.i_2.f.
        return xu.i_2.f(source.k.g(d), source.e, source.f);
    }

    @Override // app.keyboard.core.InflateListener
    public void onAttached(View view) {
        KeyboardHost keyboardHost = (KeyboardHost) this.target;
        ClipboardView clipboardView = (ClipboardView) view;
        ClipboardController clipboardController = keyboardHost.ime.clipboardController;
        clipboardController.getClass();
        // Controller and view are linked both ways before the listeners are bound, so the back
        // button (PremiumShareClickListener type 2) finds a presenter.
        clipboardController.clipboardView = clipboardView;
        clipboardView.presenter = clipboardController;
        MainScreenBinding mainScreenBinding = clipboardView.binding;
        mainScreenBinding.listA.setAdapter(clipboardView.recentAdapter);
        mainScreenBinding.listB.setAdapter(clipboardView.pinnedAdapter);
        ViewListenerBinder.setClickListener(mainScreenBinding.icon, new PremiumShareClickListener(2, clipboardView));
        ViewListenerBinder.setClickListener(mainScreenBinding.buttonA, new DelegatingClickListener(1, clipboardController));
        ViewListenerBinder.setClickListener(mainScreenBinding.buttonB, new ClipboardClickListener(clipboardView));
        ViewListenerBinder.setClickListener(mainScreenBinding.toggle, new ActionClickListener(clipboardView, 0));
        // Runs last, after adapters and listeners are in place.
        clipboardView.updateViews();
    }
}
