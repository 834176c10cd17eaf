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
import androidx.lifecycle.c0_2;

import androidx.viewbinding.ViewBindings;

import core.ViewClickUtils;

import app.ui.binding.TextButtonsBinding;

import errors.ErrorReporter;

import app.ui.extensions.ObserveSharedFlowJob;

import g2.w1_2;

import app.about.listeners.PrivacyOrEditPlanClickListener;

import mv.v0_2;

import app.subscription.PaywallSource;
import app.subscription.SubscriptionStateConsumer;

import x4.l_2;

public final class ManageSubscriptionFragment extends l_2 {

    public TextButtonsBinding binding;

    public ManageSubscriptionFragment() {
    }

    @Override
    public final View O(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131624092, container, false);
        int i = 2131427504;
        missingId: {
            if ((Barrier) b.a(view, i) == null) break missingId;

            i = 2131427543;
            if ((Space) b.a(view, i) == null) break missingId;

            i = 2131427565;
            TextView textView1 = (TextView) b.a(view, i);
            if (textView1 == null) break missingId;

            i = 2131427567;
            Button actionButton = (Button) b.a(view, i);
            if (actionButton == null) break missingId;

            i = 2131427638;
            if ((ConstraintLayout) b.a(view, i) == null) break missingId;

            i = 2131428525;
            if ((TextView) b.a(view, i) == null) break missingId;

            i = 2131428977;
            if ((TextView) b.a(view, i) == null) break missingId;

            i = 2131429001;
            if ((TextView) b.a(view, i) == null) break missingId;

            i = 2131429058;
            TextView textView2 = (TextView) b.a(view, i);
            if (textView2 == null) break missingId;

            i = 2131429072;
            TextView textView3 = (TextView) b.a(view, i);
            if (textView3 == null) break missingId;

            i = 2131429073;
            TextView textView4 = (TextView) b.a(view, i);
            if (textView4 == null) break missingId;

            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            this.binding = new TextButtonsBinding(
                    constraintLayout, textView1, actionButton, textView2, textView3, textView4);
            return constraintLayout;
        }
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        return null;
    }

    @Override
    public final void P() {
        super.P();
        binding = null;
    }

    @Override
    public final void U() {
        super.U();
        SubscriptionManager.fetchProductDetails(PaywallSource.PREMIUM_PAGE);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void Y(View view, Bundle savedInstanceState) {
        TextButtonsBinding binding = this.binding;

        ViewClickUtils.setOptionalClickListener(binding.actionButton,
                new PrivacyOrEditPlanClickListener(1, this));
        v0_2 subscriptionFlow = SubscriptionManager.subscriptionStateFlow;

        SubscriptionStateConsumer subscriptionConsumer = new SubscriptionStateConsumer(this);
        w1_2.c(c0_2.e(this), null, null, new ObserveSharedFlowJob(this, subscriptionFlow, subscriptionConsumer, null), 3);
    }

}
