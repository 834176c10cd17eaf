package com.ixtebex.evnefen.privacy;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The views of the consent dialog. The field names are the ones PrivacyDialogActivity reads: x the
 * root, y the dismiss text, D the hint text, E the title, F the accept button, G the reject button.
 */
public final class PrivacyDialogBinding implements ViewBinding {
    public final RelativeLayout x;
    public final TextView y;
    public final TextView D;
    public final TextView E;
    public final Button F;
    public final Button G;

    public PrivacyDialogBinding(RelativeLayout root, TextView dismissView, TextView hintView, TextView titleView,
            Button acceptView, Button rejectView) {
        this.x = root;
        this.y = dismissView;
        this.D = hintView;
        this.E = titleView;
        this.F = acceptView;
        this.G = rejectView;
    }

    @Override
    public View getRoot() {
        return x;
    }
}
