package app.about.listeners;

import android.view.View;

import com.ixtebex.about.AboutUs;

/** Kind 0: shows the privacy policy from the About screen. */
public final class PrivacyOrEditPlanClickListener implements View.OnClickListener {
    public final int kind;
    public final AboutUs activity;

    public PrivacyOrEditPlanClickListener(int kind, AboutUs activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.showPrivacyPolicy(view);
    }
}
