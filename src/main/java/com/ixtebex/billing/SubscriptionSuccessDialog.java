/*
 * A dialog that shows a card with a button over a transparent window. onCreateView inflates the
 * layout and builds a CardButtonLayoutBinding, and reports a failure if the button, the card or
 * the animation view is missing. onViewCreated attaches haptic click listeners to the root, the
 * button and the card. onCreateDialog clears the window background, and onStart stretches the
 * window in both directions. The binding exists only from onCreateView to onDestroyView.
 */
package com.ixtebex.billing;

import errors.ErrorReporter;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.keyboard.core.ViewListenerBinder;

import app.listeners.ClickDispatcher;
import app.listeners.DialogClickListener;

import app.inputmode.ViewClickListener;

import app.ui.binding.CardButtonLayoutBinding;

import androidx.viewbinding.ViewBindings;

import androidx.fragment.app.DialogFragment;

public final class SubscriptionSuccessDialog extends DialogFragment {

   /**
    * Set in onCreateView and cleared in onDestroyView. onViewCreated reads it with no null check.
    */
   public CardButtonLayoutBinding binding;


   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle container) {
      View root = inflater.inflate(2131624358, group, false);
      // id always holds the view about to be looked up, so the failure message names the first
      // lookup that returned null.
      int id = 2131427599;
      Button button = (Button)ViewBindings.findChildViewById(root, 2131427599);
      if (button != null) {
         id = 2131427736;
         CardView cardView = (CardView)ViewBindings.findChildViewById(root, 2131427736);
         if (cardView != null) {
            id = 2131428390;
            LottieAnimationView fireworksAnimation = (LottieAnimationView)ViewBindings.findChildViewById(root, 2131428390);
            if (fireworksAnimation != null) {
               // The animation view is only checked for presence; the binding keeps only the root,
               // the button and the card.
               ConstraintLayout layout = (ConstraintLayout)root;
               this.binding = new CardButtonLayoutBinding(layout, button, cardView);
               return layout;
            }
         }
      }

      // Reached only when a lookup returned null. Null is returned if the reporter call comes
      // back.
      ErrorReporter.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
      return null;
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      this.binding = null;
   }

   @Override
   public final void onStart() {
      super.onStart();
      Dialog dialog = getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            // -1 is MATCH_PARENT, applied to both width and height of the dialog window.
            window.setLayout(-1, -1);
         }
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      CardButtonLayoutBinding viewBinding = this.binding;
      // The card gets its own listener, so a tap on the card is handled apart from a tap on the
      // root around it. ClickDispatcher and DialogClickListener are given this dialog; the card's
      // listener is not.
      ViewListenerBinder.setHapticClickListener(viewBinding.rootView, new ClickDispatcher(3, this));
      viewBinding = this.binding;
      ViewListenerBinder.setHapticClickListener(viewBinding.cardButton, new DialogClickListener(3, this));
      viewBinding = this.binding;
      ViewListenerBinder.setHapticClickListener(viewBinding.cardView, new ViewClickListener(1));
   }

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      Dialog dialog = super.onCreateDialog(savedInstanceState);
      Window window = dialog.getWindow();
      if (window != null) {
         // ColorDrawable(0) is fully transparent, so only the layout's own drawing appears around
         // the card.
         window.setBackgroundDrawable(new ColorDrawable(0));
      }

      return dialog;
   }
}
