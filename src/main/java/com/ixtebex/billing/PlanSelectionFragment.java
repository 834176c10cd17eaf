/*
 * Bottom sheet that shows two radio options for the current subscription plan and one action
 * button. onCreateView inflates the layout and builds a RadioOptionsBinding, and reports a failure
 * if any required child is missing. onViewCreated then reads the active subscription from
 * SubscriptionManager's state, checks the option that matches whether the plan is monthly, and
 * wires the button to a PlanClickListener. The binding exists only between onCreateView and
 * onDestroyView. With no active subscription or no plan, the sheet shows a long toast and
 * dismisses itself.
 */
package com.ixtebex.billing;

import errors.ErrorReporter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;


import app.keyboard.core.Callback;
import app.keyboard.core.ViewListenerBinder;

import app.subscription.ConsumeTouchListener;
import app.subscription.PlanClickListener;

import app.ui.binding.RadioOptionsBinding;

import androidx.viewbinding.ViewBindings;

import setup.SetupBottomSheetFragment;

public final class PlanSelectionFragment extends SetupBottomSheetFragment {

   /**
    * Set in onCreateView and cleared in onDestroyView. onViewCreated reads it with no null check,
    * so it may only be used while the view exists.
    */
   public RadioOptionsBinding binding;
   public final Callback viewModelFactory;


   /**
    * Delegates with a null factory, so instances built this way carry no viewModelFactory.
    */
   public PlanSelectionFragment() {
      this((Callback)null);
   }

   public PlanSelectionFragment(Callback viewModelFactory) {
      super(0);
      this.viewModelFactory = viewModelFactory;
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle container) {
      View root = inflater.inflate(2131624005, group, false);
      // id always holds the view about to be looked up, so the failure message names the first
      // lookup that returned null.
      int id = 2131427573;
      Button button = (Button)ViewBindings.findChildViewById(root, 2131427573);
      if (button != null) {
         id = 2131427593;
         LinearLayout boxB = (LinearLayout)ViewBindings.findChildViewById(root, 2131427593);
         if (boxB != null) {
            id = 2131427628;
            LinearLayout boxA = (LinearLayout)ViewBindings.findChildViewById(root, 2131427628);
            if (boxA != null) {
               id = 2131428595;
               LinearLayout options = (LinearLayout)ViewBindings.findChildViewById(root, 2131428595);
               if (options != null) {
                  id = 2131428641;
                  RadioButton optionA = (RadioButton)ViewBindings.findChildViewById(root, 2131428641);
                  if (optionA != null) {
                     id = 2131428642;
                     RadioButton optionB = (RadioButton)ViewBindings.findChildViewById(root, 2131428642);
                     if (optionB != null) {
                        id = 2131429002;
                        TextView labelA = (TextView)ViewBindings.findChildViewById(root, 2131429002);
                        if (labelA != null) {
                           id = 2131429003;
                           TextView labelB = (TextView)ViewBindings.findChildViewById(root, 2131429003);
                           if (labelB != null) {
                              // The inflated root is itself the binding's root. boxA, boxB and
                              // options are looked up only to confirm they exist and are not
                              // passed to the binding.
                              LinearLayout layout = (LinearLayout)root;
                              this.binding = new RadioOptionsBinding(layout, button, optionA, optionB, labelA, labelB);
                              return layout;
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup returned null. The resource name of the last id tried goes into
      // the message, and null is returned if the reporter call comes back.
      ErrorReporter.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
      return null;
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Drops the view references so the fragment does not hold them after its view is gone.
      this.binding = null;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // The value is cast with no null check, so the state holder must already contain a
      // SubscriptionState when the view is created.
      Subscription subscription = ((SubscriptionState) SubscriptionManager.subscriptionState.getValue()).getActiveSubscription();
      if (subscription != null) {
         SubscriptionPlanSet.SubscriptionPlan plan = subscription.getPlan();
         if (plan != null) {
            // Example: for a monthly plan, option B is checked and titleA is shown; otherwise
            // option A is checked and titleB is shown. The values 0 and 8 are View.VISIBLE and
            // View.GONE.
            boolean isMonthly = plan._isMonthly;
            RadioOptionsBinding viewBinding = this.binding;
            viewBinding.rbOptionB.setChecked(isMonthly);
            viewBinding = this.binding;
            viewBinding.rbOptionA.setChecked(!isMonthly);
            viewBinding = this.binding;
            viewBinding.titleA.setVisibility(isMonthly ? 0 : 8);
            viewBinding = this.binding;
            viewBinding.titleB.setVisibility(!isMonthly ? 0 : 8);
            viewBinding = this.binding;
            viewBinding.rbOptionB.setOnTouchListener(new ConsumeTouchListener());
            viewBinding = this.binding;
            viewBinding.rbOptionA.setOnTouchListener(new ConsumeTouchListener());
            viewBinding = this.binding;
            // The listener receives isMonthly as captured here, together with this fragment. It
            // does not receive the radio buttons' state at click time.
            ViewListenerBinder.setHapticClickListener(viewBinding.actionButton, new PlanClickListener(isMonthly, this));
            return;
         }
      }

      // The value 1 is Toast.LENGTH_LONG. The sheet is dismissed right after, because without a
      // plan it has nothing to show.
      Toast.makeText(
         this.requireContext(),
         "Could not fetch current subscription plan. Please try again later.",
         1
      )
         .show();
      this.dismiss();
   }
}
