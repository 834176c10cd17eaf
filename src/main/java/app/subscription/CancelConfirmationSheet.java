/*
 * Bottom sheet asking the user to confirm a subscription cancellation. onCreateView inflates the
 * layout, finds two buttons and a text view, and stores them in binding. onViewCreated then writes
 * the expiry message and attaches click listeners to the two buttons. onDestroyView clears
 * binding, so the view callbacks depend on that order.
 */
package app.subscription;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.keyboard.core.Callback;
import app.keyboard.core.ViewListenerBinder;
import app.stickers.custom.CustomStickerClickListener;
import app.stickers.custom.SettingsClickListener;
import cache.TimedCache;
import errors.ErrorReporter;
import setup.SetupBottomSheetFragment;
import androidx.viewbinding.ViewBindings;

public final class CancelConfirmationSheet extends SetupBottomSheetFragment {
    public final String expiryText;
    public final Callback onConfirm;
    public TimedCache binding;

    /**
     * A no-argument constructor lets the framework recreate the fragment. Both fields are then
     * null, so the message uses its generic ending.
     */
    public CancelConfirmationSheet() {
        this(null, null);
    }

    public CancelConfirmationSheet(String expiryText, CancelSubscriptionAction onConfirm) {
        super(0);
        this.expiryText = expiryText;
        this.onConfirm = onConfirm;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        inflater.getClass();
        View rootView = inflater.inflate(2131624004, container, false);
        // id follows the view being looked up, so the failure message names the first required
        // view that is missing.
        int id = 2131427566;
        Button aiBtnLeft = (Button) ViewBindings.findChildViewById(rootView, 2131427566);
        if (aiBtnLeft != null) {
            id = 2131427577;
            Button aiBtnRight = (Button) ViewBindings.findChildViewById(rootView, 2131427577);
            if (aiBtnRight != null) {
                id = 2131429007;
                TextView smartPredictionText = (TextView) ViewBindings.findChildViewById(rootView, 2131429007);
                if (smartPredictionText != null) {
                    LinearLayout layout = (LinearLayout) rootView;
                    binding = new TimedCache(layout, aiBtnLeft, aiBtnRight, smartPredictionText);
                    layout.getClass();

                    return layout;
                }
            }
        }

        ErrorReporter.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view references; onViewCreated reads binding without a
        // null check and relies on onCreateView having set it.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        // A null expiryText makes the message end with "subscription ends."; the newline splits
        // the message over two lines.
        TimedCache currentBinding = binding;
        currentBinding.getClass();
        ((TextView) currentBinding.messageText).setText("You'll lose access to AI features after \n" + (expiryText != null ? expiryText : "subscription ends") + ".");
        currentBinding = binding;
        currentBinding.getClass();
        // Both listeners are handed this sheet so their click handling can reach it.
        ViewListenerBinder.setOptionalClickListener((View) ((Button) currentBinding.confirmButton), new CustomStickerClickListener(2, this));
        currentBinding = binding;
        currentBinding.getClass();
        ViewListenerBinder.setOptionalClickListener((View) ((Button) currentBinding.cancelButton), new SettingsClickListener(3, this));
    }
}
