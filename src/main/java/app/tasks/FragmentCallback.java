package app.tasks;

import android.widget.Toast;

import com.ixtebex.billing.ManageSubscriptionFragment;

/**
 * Failure path of the cancel-subscription request on the manage-subscription screen: tells the
 * user it did not go through (the progress dialog is closed after it).
 */
public final class FragmentCallback implements Runnable {
    public final ManageSubscriptionFragment fragment;

    public FragmentCallback(ManageSubscriptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        Toast.makeText(fragment.requireContext(), "Couldn't cancel your subscription. Try again", Toast.LENGTH_SHORT).show();
    }
}
