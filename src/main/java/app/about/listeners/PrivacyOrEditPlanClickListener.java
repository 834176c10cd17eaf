package app.about.listeners;

import app.keyboard.core.DeviceUtils;
import com.ixtebex.billing.ManageSubscriptionFragment;

import android.view.View;

import com.ixtebex.about.AboutUs;

/** Kind 0: shows the privacy policy from the About screen. */
public final class PrivacyOrEditPlanClickListener implements View.OnClickListener {
    public final int kind;
    public final AboutUs activity;

    public PrivacyOrEditPlanClickListener(int kind, AboutUs activity) {
        this.kind = kind;
        this.activity = activity;
        this.fragment = null;
    }

    /** Kind 1: the manage-subscription screen's edit-plan button. */
    public final ManageSubscriptionFragment fragment;

    public PrivacyOrEditPlanClickListener(int kind, ManageSubscriptionFragment fragment) {
        this.kind = kind;
        this.activity = null;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            // Plans are changed in Google Play's subscription centre for this app.
            DeviceUtils.openUrl(fragment.requireContext(),
                    "https://play.google.com/store/account/subscriptions?package=" + fragment.requireContext().getPackageName());
            return;
        }
        activity.showPrivacyPolicy(view);
    }
}
