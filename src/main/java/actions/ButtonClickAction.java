package actions;

import android.view.View;

import com.ixtebex.R;
import com.ixtebex.billing.SubscriptionFragment;

import fenlenor.NavControllerProvider;

/**
 * Click listener shared by several buttons, chosen by kind. Kind 1: the subscription page's
 * button shown while a subscription is active; it opens the manage-subscription page.
 */
public final class ButtonClickAction implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ButtonClickAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        SubscriptionFragment fragment = (SubscriptionFragment) target;
        NavControllerProvider.findNavController(fragment).navigate(R.id.action_subscription_to_manage_subscription);
    }
}
