/*
 * Fills the manage-subscription screen from a subscription state. With an active subscription that
 * has a plan, it shows the price, the plan name and the billing or expiry date, and sets the
 * title's click to start the cancel flow with that date. Otherwise it pops back and shows a toast.
 */
package app.subscription;

import android.widget.Toast;

import app.keyboard.core.MediaCopyCallback;
import app.keyboard.core.ViewListenerBinder;
import app.ui.binding.TextButtonsBinding;
import fenlenor.NavControllerProvider;

import com.ixtebex.billing.ManageSubscriptionFragment;
import com.ixtebex.billing.Subscription;
import com.ixtebex.billing.SubscriptionPlanSet;
import com.ixtebex.billing.SubscriptionState;






import java.time.ZonedDateTime;







import java.time.format.DateTimeFormatter;

import kotlin.Unit;

import java.time.Instant;

import java.util.TimeZone;

public final class SubscriptionStateConsumer implements MediaCopyCallback<Object> {

    public final ManageSubscriptionFragment fragment;

    public SubscriptionStateConsumer(ManageSubscriptionFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object state) {
        final Subscription subscription = ((SubscriptionState) state).getActiveSubscription();
        final SubscriptionPlanSet.SubscriptionPlan plan = subscription != null ? subscription.getPlan() : null;
        // A subscription without a plan is handled the same way as having none.
        if (subscription != null && plan != null) {
            final ManageSubscriptionFragment fragment = this.fragment;
            final TextButtonsBinding binding = fragment.binding;
            binding.getClass();
            binding.secondText.setText(plan.getPriceText());

            final TextButtonsBinding binding1 = fragment.binding;
            binding1.getClass();
            binding1.thirdText.setText("English Assistant - " + plan.getOptionName());

            String date = null;
            // With no billing date, the first text is set to null and the cancel sheet gets null,
            // so it uses its generic wording.
            final Number nextBillingDate = subscription.getNextBillingDate();
            if (nextBillingDate != null) {
                // Formats the billing timestamp as a date string
                final long timestamp = nextBillingDate.longValue();
                Instant minInstant = Instant.MIN;
                Instant zone = Instant.ofEpochMilli(timestamp);


                // The pattern assembled here is dd/MM/yyyy.
                StringBuilder writer = new StringBuilder();
                writer.append("dd");
                writer.append('/');
                writer.append("MM");
                writer.append('/');
                writer.append("yyyy");
                Unit unit = Unit.INSTANCE;
                DateTimeFormatter printer = DateTimeFormatter.ofPattern(writer.toString());
                TimeZone.getDefault().getClass();
                TimeZone pattern = TimeZone.getDefault();
                zone.getClass();
                pattern.getClass();
                ZonedDateTime printerParser = zone.atZone(pattern.toZoneId());



                StringBuilder output = new StringBuilder();
                printer.formatTo(printerParser, output);
                date = output.toString();
            }

            TextButtonsBinding binding3 = fragment.binding;
            binding3.getClass();

            // isExpiring chooses between the "Expires on" and "Next billing date" prefixes.
            binding3.firstText.setText(date != null
                    ? subscription.isExpiring() ? "Expires on: ".concat(date) : "Next billing date: ".concat(date)
                    : null);
            TextButtonsBinding binding2 = fragment.binding;
            binding2.getClass();

            ViewListenerBinder.setOptionalClickListener(binding2.titleText, new SubscriptionActionClickListener(fragment, date));

            return;
        }
        // Pops the back stack to the given destination and keeps it, since inclusive is false,
        // then tells the user.
        NavControllerProvider.findNavController(fragment).popBackStack(2131428858, false);

        // The duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(fragment.getContext(), "Couldn't find active subscription", 0).show();
    }
}
