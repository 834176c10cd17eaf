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
import com.google.android.gms.internal.mlkit_vision_digital_ink.ho0;
import com.google.android.gms.internal.mlkit_vision_digital_ink.y_2;
import com.google.protobuf.s1_2;

import dates.DateFormatting;

import datetime.InstantComponents;

import format.DateTimeComponents;
import format.FormatBuilder;
import format.FormatBuilders;
import format.FormatConstants;
import format.Padding;

import formatting.DateTimeFormat;

import kotlin.Unit;

import time.Instant;

import zones.TimeZone;

/**
 * Updates the manage-subscription screen from each new state. If there is no active subscription
 * or no plan, it pops the back stack and shows a toast.
 */
public final class SubscriptionStateConsumer implements MediaCopyCallback {

    public final ManageSubscriptionFragment fragment;

    public SubscriptionStateConsumer(ManageSubscriptionFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onStateChanged(Object state) {
        final Subscription subscription = ((SubscriptionState) state).getActiveSubscription();
        final SubscriptionPlanSet.SubscriptionPlan plan = subscription != null ? subscription.getPlan() : null;
        if (subscription != null && plan != null) {
            final ManageSubscriptionFragment fragment = this.fragment;
            final TextButtonsBinding binding = fragment.binding;
            binding.getClass();
            binding.secondText.setText(plan.getPriceText());

            final TextButtonsBinding binding1 = fragment.binding;
            binding1.getClass();
            binding1.thirdText.setText("English Assistant - " + plan.getOptionName());

            String date = null;
            final Number nextBillingDate = subscription.getNextBillingDate();
            // The timestamp is read as epoch milliseconds and printed in TimeZone.DEFAULT. The
            // same timestamp can therefore show a different day on devices in other zones. The
            // format is the day followed by two more fields, each after a '/'.
            if (nextBillingDate != null) {
                // Formats the billing timestamp as a date string
                final long timestamp = nextBillingDate.longValue();
                Instant minInstant = Instant.MIN;
                Instant zone = Instant.Factory.fromEpochMilliseconds(timestamp);
                DateTimeComponents.Formats.getClass();

                FormatBuilder writer = new FormatBuilder(new ho0());
                DateFormatting.appendDay(writer);
                FormatBuilders.appendChar(writer, '/');
                writer.u(Padding.ZERO);
                FormatBuilders.appendChar(writer, '/');
                y_2.b(writer);
                Unit unit = Unit.INSTANCE;
                DateTimeFormat printer = s1_2.d(writer);
                TimeZone.Companion.getClass();
                TimeZone pattern = TimeZone.DEFAULT;
                zone.getClass();
                pattern.getClass();
                InstantComponents printerParser = new InstantComponents(zone, 1, pattern);
                int configuredOffset = FormatConstants.OFFSET;
                DateTimeComponents context = new DateTimeComponents(0);
                printerParser.applyTo(context);
                StringBuilder output = new StringBuilder();
                printer.formatter.format(context.contents, output, false);
                date = output.toString();
            }

            TextButtonsBinding binding3 = fragment.binding;
            binding3.getClass();

            // Without a billing date the first line is cleared. Otherwise isExpiring chooses the
            // "Expires on" or "Next billing date" label. The same date, which may be null, goes to
            // the cancel click listener.
            binding3.firstText.setText(date != null
                    ? subscription.isExpiring() ? "Expires on: ".concat(date) : "Next billing date: ".concat(date)
                    : null);
            TextButtonsBinding binding2 = fragment.binding;
            binding2.getClass();

            ViewListenerBinder.setOptionalClickListener(binding2.titleText, new SubscriptionActionClickListener(fragment, date));

            return;
        }
        // inclusive is false, so the named destination stays on the stack. A duration of 0 is
        // Toast.LENGTH_SHORT.
        NavControllerProvider.findNavController(fragment).popBackStack(2131428858, false);

        Toast.makeText(fragment.getContext(), "Couldn't find active subscription", 0).show();
    }
}
