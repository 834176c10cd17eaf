/*
 * Fragment that inflates a layout, checks that each required child view exists, and only then
 * builds a TextButtonsBinding. When the view is created, it wires the binding's action button to a
 * click listener and observes SubscriptionManager's subscription state flow. On every resume it
 * asks SubscriptionManager to fetch product details for PaywallSource.PREMIUM_PAGE. The binding
 * lives from onCreateView until onDestroyView clears it.
 */
package com.ixtebex.billing;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;


import androidx.viewbinding.ViewBindings;

import app.keyboard.core.ViewListenerBinder;

import app.ui.binding.TextButtonsBinding;

import errors.ErrorReporter;

import app.ui.extensions.StateFlowExtensionsKt;



import app.about.listeners.PrivacyOrEditPlanClickListener;

import kotlinx.coroutines.flow.StateFlow;

import app.subscription.PaywallSource;
import app.subscription.SubscriptionStateConsumer;

import fragments.BaseFragment;

public final class ManageSubscriptionFragment extends BaseFragment {

    /**
     * Set only when every required view is found; it is null before onCreateView, after
     * onDestroyView, and when a view is missing.
     */
    public TextButtonsBinding binding;

    public ManageSubscriptionFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(2131624092, container, false);
        // i always holds the ID being checked, so when a break leaves the labelled block, the
        // report names the view that was missing.
        int i = 2131427504;
        missingId: {
            // Some views, such as this barrier and the space, are required to exist but are not
            // kept in the binding.
            if ((Barrier) ViewBindings.findChildViewById(view, i) == null) break missingId;

            i = 2131427543;
            if ((Space) ViewBindings.findChildViewById(view, i) == null) break missingId;

            i = 2131427565;
            TextView textView1 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView1 == null) break missingId;

            i = 2131427567;
            Button actionButton = (Button) ViewBindings.findChildViewById(view, i);
            if (actionButton == null) break missingId;

            i = 2131427638;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, i) == null) break missingId;

            i = 2131428525;
            if ((TextView) ViewBindings.findChildViewById(view, i) == null) break missingId;

            i = 2131428977;
            if ((TextView) ViewBindings.findChildViewById(view, i) == null) break missingId;

            i = 2131429001;
            if ((TextView) ViewBindings.findChildViewById(view, i) == null) break missingId;

            i = 2131429058;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 == null) break missingId;

            i = 2131429072;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView3 == null) break missingId;

            i = 2131429073;
            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView4 == null) break missingId;

            // The inflated root is the ConstraintLayout that becomes the binding's root and is
            // returned as the fragment's view.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            this.binding = new TextButtonsBinding(
                    constraintLayout, textView1, actionButton, textView2, textView3, textView4);
            return constraintLayout;
        }
        // When a view is missing, the error is reported and null is returned, and the binding is
        // not assigned.
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the binding and its views are not held after the view is destroyed.
        binding = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on each resume, so product details are fetched again every time the screen returns
        // to the foreground.
        SubscriptionManager.fetchProductDetails(PaywallSource.PREMIUM_PAGE);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        TextButtonsBinding binding = this.binding;

        ViewListenerBinder.setOptionalClickListener(binding.actionButton,
                new PrivacyOrEditPlanClickListener(1, this));
        StateFlow subscriptionFlow = SubscriptionManager.subscriptionStateFlow;

        SubscriptionStateConsumer subscriptionConsumer = new SubscriptionStateConsumer(this);
        // Each state emitted by SubscriptionManager.subscriptionStateFlow goes to a
        // SubscriptionStateConsumer built for this fragment.
        StateFlowExtensionsKt.observe(this, subscriptionFlow, subscriptionConsumer);
    }

}
