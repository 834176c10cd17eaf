/*
 * Builds and fills the subscription screen. onCreateView checks that every required view exists
 * and wraps them in a StatsPanelBinding, which the other methods write into. onViewCreated draws
 * the no-subscription state first, then observes SubscriptionManager.subscriptionStateFlow and
 * wires two buttons. bindSubscription picks one of three states and passes a plan to bindPlan,
 * which uses highlightPlanOption to mark the chosen row. The binding field is shared state that
 * exists only between onCreateView and onDestroyView, so any method that reads it must run inside
 * that window.
 */
package com.ixtebex.billing;

import actions.ButtonClickAction;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import kotlinx.coroutines.flow.StateFlow;

import app.stickers.ui.SubscriptionClickListener;

import com.ixtebex.R;
import androidx.appcompat.content.res.AppCompatResources;

import errors.ErrorReporter;

import app.compose.ComposeJava;

import appconfig.settings.AppConfig;

import app.ui.extensions.StateFlowExtensionsKt;

import fragments.BaseFragment;

import app.room.util.SwitchItemBinding;

import java.lang.ref.WeakReference;
import java.util.Map;

import app.ui.binding.DualButtonLayoutBinding;
import app.ui.binding.StatsPanelBinding;
import app.ui.binding.TwoItemLayoutBinding;

import app.keyboard.core.ViewListenerBinder;

import app.subscription.MonthlyPlanClickListener;
import app.subscription.PaywallSource;
import app.subscription.SubscriptionStateObserver;
import app.subscription.TermsOfServiceSpan;

import app.obdelia.ActionClickListener;

import kotlin.time.Clock;

import kotlin.time.DurationKt;

import kotlin.time.DurationUnit;
import kotlin.time.Instant;

import androidx.viewbinding.ViewBindings;

public final class SubscriptionFragment extends BaseFragment {
  /**
   * Set only by onCreateView, and only when every required view is found; cleared in
   * onDestroyView. While it is null, onViewCreated, bindPlan and bindSubscription would
   * dereference null.
   */
  public StatsPanelBinding binding;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflates without attaching to container, because the fragment framework attaches the
    // returned view itself.
    View inflate = inflater.inflate(2131624094, container, false);
    // missingId is reassigned before each lookup. When a check fails, it still holds the ID of the
    // first absent root-level view, which the report at the end names.
    int missingId = 2131427537;
    View view = ViewBindings.findChildViewById(inflate, 2131427537);
    if (view != null) {
      missingId = R.id.barrier;
      // Views such as this barrier are only checked for presence and are not kept in the binding.
      if (((Barrier) ViewBindings.findChildViewById(inflate, R.id.barrier)) != null) {
        missingId = R.id.cancelAnytime;
        if (((Space) ViewBindings.findChildViewById(inflate, R.id.cancelAnytime)) != null) {
          missingId = 2131427640;
          if (((LinearLayout) ViewBindings.findChildViewById(inflate, 2131427640)) != null) {
            missingId = R.id.dividerRight;
            if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.dividerRight)) != null) {
              missingId = R.id.fakeAdStatsTextview;
              TextView firstText = (TextView) ViewBindings.findChildViewById(inflate, R.id.fakeAdStatsTextview);
              if (firstText != null) {
                missingId = R.id.left_action_button;
                View buttonView = ViewBindings.findChildViewById(inflate, R.id.left_action_button);
                if (buttonView != null) {
                  DualButtonLayoutBinding dualButtonBinding = new DualButtonLayoutBinding((Button) buttonView, (Button) buttonView);
                  missingId = R.id.left_footer;
                  TextView secondText = (TextView) ViewBindings.findChildViewById(inflate, R.id.left_footer);
                  // Views missing after the options layout is bound are reported against the root view.
                  missingView:
                  if (secondText != null) {
                    missingId = 2131428596;
                    // The options layout's children are searched inside it rather than in the
                    // root, and they have their own missingChildId.
                    View optionsView = ViewBindings.findChildViewById(inflate, 2131428596);
                    if (optionsView != null) {
                      // Holds the first missing child of the options layout. That failure is
                      // reported through the options view's resources and returns before the
                      // root-level report is reached.
                      int missingChildId = 2131427593;
                      View firstItemView = ViewBindings.findChildViewById(optionsView, 2131427593);
                      if (firstItemView != null) {
                        SwitchItemBinding firstItem = SwitchItemBinding.bind(firstItemView);
                        missingChildId = 2131427621;
                        Button button = (Button) ViewBindings.findChildViewById(optionsView, 2131427621);
                        if (button != null) {
                          missingChildId = 2131427628;
                          View secondItemView = ViewBindings.findChildViewById(optionsView, 2131427628);
                          if (secondItemView != null) {
                            SwitchItemBinding secondItem = SwitchItemBinding.bind(secondItemView);
                            missingChildId = R.id.second_row;
                            if (((Guideline) ViewBindings.findChildViewById(optionsView, R.id.second_row)) != null) {
                              missingChildId = R.id.selectOptionSpace;
                              if (((Space) ViewBindings.findChildViewById(optionsView, R.id.selectOptionSpace)) != null) {
                                missingChildId = 2131428595;
                                if (((LinearLayout) ViewBindings.findChildViewById(optionsView, 2131428595)) != null) {
                                  missingChildId = R.id.second_title;
                                  TextView titleText = (TextView) ViewBindings.findChildViewById(optionsView, R.id.second_title);
                                  if (titleText != null) {
                                    // Built only after all seven children of the options layout
                                    // are found. The guideline, the space and one linear layout
                                    // are checked but not stored.
                                    TwoItemLayoutBinding twoItemLayoutBinding = new TwoItemLayoutBinding((ConstraintLayout) optionsView, firstItem, button, secondItem, titleText);
                                    missingId = R.id.right_action_button;
                                    TextView thirdText = (TextView) ViewBindings.findChildViewById(inflate, R.id.right_action_button);
                                    if (thirdText != null) {
                                      missingId = R.id.right_action_button_container;
                                      // This container is only checked for presence.
                                      if (((TextView) ViewBindings.findChildViewById(inflate, R.id.right_action_button_container)) != null) {
                                        missingId = R.id.right_footer;
                                        TextView fourthText = (TextView) ViewBindings.findChildViewById(inflate, R.id.right_footer);
                                        if (fourthText != null) {
                                          missingId = 2131429107;
                                          TextView fifthText = (TextView) ViewBindings.findChildViewById(inflate, 2131429107);
                                          if (fifthText != null) {
                                            // This is the only statement that assigns binding, and
                                            // it is reached only when every lookup above succeeds.
                                            this.binding = new StatsPanelBinding((ConstraintLayout) inflate, view, firstText, twoItemLayoutBinding, secondText, dualButtonBinding, thirdText, fourthText, fifthText);

                                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                            return constraintLayout;
                                          }
                                        }
                                      }
                                    }
                                    // Breaking out skips the options-layout report just below,
                                    // which would otherwise name missingChildId instead of the
                                    // root-level view that is actually absent.
                                    break missingView;
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                      // getResourceName turns the numeric ID into its resource name for the
                      // message. Returning null leaves the fragment without a view.
                      ErrorReporter.fail("Missing required view with ID: ".concat(optionsView.getResources().getResourceName(missingChildId)));
                      return null;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reports whichever root-level view was first found absent, then returns null.
    ErrorReporter.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    return null;
  }

  @Override
  public final void onDestroyView() {
    super.onDestroyView();
    // Dropping the binding lets the view hierarchy be released while the fragment object lives on.
    // Any later call that reads binding would then fail.
    this.binding = null;
  }

  @Override
  public final void onResume() {
    super.onResume();

    // Runs on every resume, not only the first, so product details are requested again each time
    // the screen returns, tagged with PREMIUM_PAGE as the source.
    SubscriptionManager.fetchProductDetails(PaywallSource.PREMIUM_PAGE);
  }

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    // Fills the screen with the no-subscription state before any observed state arrives. With 20,
    // the trial line reads "Free trial ends after 20 tries".
    bindSubscription(null, 20);

    StateFlow stateFlow = SubscriptionManager.subscriptionStateFlow;

    SubscriptionStateObserver subscriptionStateObserver = new SubscriptionStateObserver(this);

    StateFlowExtensionsKt.observe(this, stateFlow, subscriptionStateObserver);

    StatsPanelBinding statsPanelBinding = this.binding;

    Button button = statsPanelBinding.txtKeystrokesBinding.secondButton;
    ViewListenerBinder.setOptionalClickListener(button, new ButtonClickAction(1, this));

    StatsPanelBinding statsPanelBinding2 = this.binding;

    Button button2 = statsPanelBinding2.successfulKeysBinding.actionButton;
    ViewListenerBinder.setOptionalClickListener(button2, new SubscriptionClickListener(1, this));
  }

  /**
   * Fills the plan area for one plan and returns at once on null, which happens when no plan set
   * matches the configured name. It relies on plan._planSet, which only the SubscriptionPlanSet
   * constructor sets, to reach the sibling plan for the two option rows.
   */
  public final void bindPlan(SubscriptionPlanSet.SubscriptionPlan plan) {
    if (plan == null) return;

    SubscriptionPlanSet planSet = plan._planSet;
    boolean isMonthly = plan._isMonthly;

    StatsPanelBinding statsPanelBinding = this.binding;
    TextView textView = statsPanelBinding.txtKeystrokes;

    // Example: a monthly plan with price text "$4.99" gives "Billed monthly at $4.99. Cancel any
    // time." on the first line, followed by the agreement sentence.
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
    spannableStringBuilder.append("Billed ");
    spannableStringBuilder.append(isMonthly ? "monthly" : "yearly");
    spannableStringBuilder.append(" at ");
    spannableStringBuilder.append(plan.getPriceText());
    spannableStringBuilder.append(". Cancel any time.\n");

    spannableStringBuilder.append("By subscribing, you agree to our ");

    // length and length2 bracket only the appended "Terms of Service" words, so the span covers
    // exactly that phrase and none of the text before it.
    int length = spannableStringBuilder.length();
    spannableStringBuilder.append("Terms of Service");
    int length2 = spannableStringBuilder.length();

    // The span reaches the fragment only through a WeakReference, so the text does not keep the
    // fragment alive.
    spannableStringBuilder.setSpan(new TermsOfServiceSpan(new WeakReference<>(this)), length, length2, 33);

    textView.setText(new SpannedString(spannableStringBuilder));

    StatsPanelBinding statsPanelBinding2 = this.binding;
    // Without LinkMovementMethod, taps would not reach the span inside this text.
    statsPanelBinding2.txtKeystrokes.setMovementMethod(LinkMovementMethod.getInstance());

    // The first row always shows the monthly plan and the second the yearly one. A monthly plan
    // therefore highlights the first row, and a yearly plan the second.
    if (isMonthly) {
      StatsPanelBinding statsPanelBinding3 = this.binding;
      SwitchItemBinding switchItemBinding = statsPanelBinding3.successfulKeysBinding.firstItem;

      StatsPanelBinding statsPanelBinding4 = this.binding;
      highlightPlanOption(switchItemBinding, statsPanelBinding4.successfulKeysBinding.secondItem);
    } else {
      StatsPanelBinding statsPanelBinding5 = this.binding;
      SwitchItemBinding switchItemBinding2 = statsPanelBinding5.successfulKeysBinding.secondItem;

      StatsPanelBinding statsPanelBinding6 = this.binding;
      highlightPlanOption(switchItemBinding2, statsPanelBinding6.successfulKeysBinding.firstItem);
    }

    StatsPanelBinding statsPanelBinding7 = this.binding;
    TextView textView2 = (TextView) statsPanelBinding7.successfulKeysBinding.firstItem.nameView;

    textView2.setText(planSet.getMonthlyPlan().getOptionName());

    StatsPanelBinding statsPanelBinding8 = this.binding;
    TextView textView3 = (TextView) statsPanelBinding8.successfulKeysBinding.secondItem.nameView;

    textView3.setText(planSet.getYearlyPlan().getOptionName());

    StatsPanelBinding statsPanelBinding9 = this.binding;
    TextView textView4 = (TextView) statsPanelBinding9.successfulKeysBinding.firstItem.priceView;

    textView4.setText(planSet.getMonthlyPlan().getPriceTextStrictlyMonthly());

    StatsPanelBinding statsPanelBinding10 = this.binding;
    TextView textView5 = (TextView) statsPanelBinding10.successfulKeysBinding.secondItem.priceView;

    textView5.setText(planSet.getYearlyPlan().getPriceTextStrictlyMonthly());

    StatsPanelBinding statsPanelBinding11 = this.binding;

    // 4 hides the title but keeps its space, and 0 shows it. The title is hidden whenever the
    // yearly plan has no savings text.
    statsPanelBinding11.successfulKeysBinding.titleView.setVisibility(planSet.getYearlyPlan().getSavings() == null ? 4 : 0);

    StatsPanelBinding statsPanelBinding12 = this.binding;

    statsPanelBinding12.successfulKeysBinding.titleView.setText("Save " + planSet.getYearlyPlan().getSavings());

    StatsPanelBinding statsPanelBinding13 = this.binding;
    // Names the price of the plan passed in, not the price of the highlighted row's sibling.
    statsPanelBinding13.successfulKeysBinding.actionButton.setText("Subscribe for " + plan.getPriceText());

    StatsPanelBinding statsPanelBinding14 = this.binding;
    // Both row listeners are set again on every call with this plan's set, so they always refer to
    // the set that was bound last.
    ViewListenerBinder.setNoHapticClickListener((LinearLayout) statsPanelBinding14.successfulKeysBinding.firstItem.rootView, new MonthlyPlanClickListener(this, planSet));

    StatsPanelBinding statsPanelBinding15 = this.binding;
    ViewListenerBinder.setNoHapticClickListener((LinearLayout) statsPanelBinding15.successfulKeysBinding.secondItem.rootView, new ActionClickListener(this, 1, planSet));
  }

  /**
   * Marks withBackground as the chosen row: a resource colour, a background drawable and the
   * selected state. noBackground gets a fixed colour, background resource 0 (no background) and is
   * unselected. Callers swap the argument order to move the highlight. requireContext throws if
   * the fragment is not attached.
   */
  public final void highlightPlanOption(SwitchItemBinding withBackground, SwitchItemBinding noBackground) {
    ((TextView) withBackground.nameView).setTextColor(requireContext().getColor(2131099877));
    ((TextView) noBackground.nameView).setTextColor(-16777216);

    ((LinearLayout) withBackground.rootView).setBackgroundResource(2131231633);
    ((LinearLayout) noBackground.rootView).setBackgroundResource(0);

    ((LinearLayout) withBackground.rootView).setSelected(true);
    ((LinearLayout) noBackground.rootView).setSelected(false);
  }

  /**
   * Shows one of three states. A null subscription shows the free-trial line and the plan picker.
   * An expiring subscription shows a countdown title and the picker. Any other subscription shows
   * "Subscription active" with an icon and the other panel. numUsagesToTrial is read only in the
   * null case.
   */
  public final void bindSubscription(Subscription subscription, int numUsagesToTrial) {
    boolean hasSubscription = subscription != null;
    boolean isExpiring = subscription != null ? subscription.isExpiring() : false;

    if (!hasSubscription) {
      StatsPanelBinding statsPanelBinding = this.binding;
      statsPanelBinding.txtMainTitle.setVisibility(8);

      StatsPanelBinding statsPanelBinding2 = this.binding;
      statsPanelBinding2.txtRelativeStart.setVisibility(0);

      StatsPanelBinding statsPanelBinding3 = this.binding;
      // Zero or a negative count gives "Free trial ended"; 3 gives "Free trial ends after 3
      // tries".
      String str = "ended";
      if (numUsagesToTrial > 0) {
        str = "ends after " + numUsagesToTrial + " tries";
      }

      statsPanelBinding3.txtRelativeStart.setText("Free trial ".concat(str));

      StatsPanelBinding statsPanelBinding4 = this.binding;
      statsPanelBinding4.txtLastEnabledBinding.setText(2132083545);

      StatsPanelBinding statsPanelBinding5 = this.binding;
      statsPanelBinding5.txtLastEnabledBinding.setVisibility(0);

      StatsPanelBinding statsPanelBinding6 = this.binding;
      statsPanelBinding6.successCount.setText(2132083525);

      StatsPanelBinding statsPanelBinding7 = this.binding;
      statsPanelBinding7.successfulKeysBinding.rootView.setVisibility(0);

      StatsPanelBinding statsPanelBinding8 = this.binding;
      statsPanelBinding8.txtKeystrokesBinding.rootView.setVisibility(8);

      // The map of plan sets comes from the subscription_plan_sets config string and falls back to
      // the defaults when the loader yields none. current_subscription_plan_set then selects one
      // set, which may be absent.
      Map<String, SubscriptionPlanSet> map = SubscriptionPlans.planSetsLoader.get(AppConfig.getString("subscription_plan_sets"));
      if (map == null) map = SubscriptionPlans.defaultPlanSets;

      SubscriptionPlanSet planSet = map.get(AppConfig.getString("current_subscription_plan_set"));

      // Without a subscription, the monthly plan is preselected. A missing set makes bindPlan
      // return without changing the plan area.
      bindPlan(planSet != null ? planSet.getMonthlyPlan() : null);

      return;
    }

    StatsPanelBinding statsPanelBinding9 = this.binding;
    statsPanelBinding9.txtMainTitle.setVisibility(0);

    StatsPanelBinding statsPanelBinding10 = this.binding;
    statsPanelBinding10.txtRelativeStart.setVisibility(8);

    if (isExpiring) {
      StatsPanelBinding statsPanelBinding11 = this.binding;
      // Clears the leading icon that the active branch sets, because the same title view is reused
      // across states.
      statsPanelBinding11.txtMainTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);

      // With no billing date, the title keeps "Subscription ending soon".
      Long nextBillingDate = subscription.getNextBillingDate();

      StatsPanelBinding statsPanelBinding12 = this.binding;
      TextView textView = statsPanelBinding12.txtMainTitle;
      String statusText = "Subscription ending soon";

      if (nextBillingDate != null) {
        Instant epoch = Instant.Companion.fromEpochMilliseconds(0L);
        Instant billingInstant = Instant.Companion.fromEpochMilliseconds(nextBillingDate);

        Instant startTime = Clock.System.INSTANCE.now();

        int initMarker = 0;
        // Remaining time is the whole-second difference plus the nanosecond-of-second difference,
        // which can be negative and is absorbed by the sum. Example: billing at 10.2 s and now at
        // 9.8 s gives 1 s + (-0.6 s) = 0.4 s.
        long waitTime = ComposeJava.durationPlus(DurationKt.toDuration(billingInstant.getEpochSeconds() - startTime.getEpochSeconds(), DurationUnit.SECONDS), DurationKt.toDuration(billingInstant.getNanosecondsOfSecond() - startTime.getNanosecondsOfSecond(), DurationUnit.NANOSECONDS));

        // A billing date already past (a negative duration) or an infinite duration keeps the
        // "ending soon" text.
        if (waitTime >= 0 && !ComposeJava.durationIsInfinite(waitTime)) {
          // The day count picks the wording. 75 days gives floor(75 / 30) = 2, "2 months"; 45 days
          // gives "1 month". Exactly 30 days is not over 30 and reads "30 days". 1 day and 0 days
          // have their own texts.
          if (ComposeJava.durationToLong(waitTime, DurationUnit.DAYS) > 30) {
            int months = (int) ((float) Math.floor(ComposeJava.durationToLong(waitTime, DurationUnit.DAYS) / 30.0f));
            // months is at least 1 here because the days exceed 30. The plural starts at 60 days,
            // where floor(60 / 30) = 2.
            statusText = "Subscription ends in " + months + " month" + (months > 1 ? "s" : "");
          } else if (ComposeJava.durationToLong(waitTime, DurationUnit.DAYS) > 1) {
            statusText = "Subscription ends in " + ((int) ComposeJava.durationToLong(waitTime, DurationUnit.DAYS)) + " days";
          } else if (ComposeJava.durationToLong(waitTime, DurationUnit.DAYS) == 1) {
            statusText = "Subscription ends in 1 day";
          } else {
            statusText = "Subscription ends today";
          }
        }
      }

      textView.setText(statusText);

      StatsPanelBinding statsPanelBinding13 = this.binding;
      statsPanelBinding13.txtLastEnabledBinding.setVisibility(8);

      StatsPanelBinding statsPanelBinding14 = this.binding;
      statsPanelBinding14.successCount.setText(2132083525);

      StatsPanelBinding statsPanelBinding15 = this.binding;
      statsPanelBinding15.successfulKeysBinding.rootView.setVisibility(0);

      StatsPanelBinding statsPanelBinding16 = this.binding;
      statsPanelBinding16.txtKeystrokesBinding.rootView.setVisibility(8);

      // The subscription's plan only decides the kind. A yearly plan binds the current config
      // set's yearly plan, while a monthly or missing plan binds its monthly plan.
      SubscriptionPlanSet.SubscriptionPlan plan = subscription.getPlan();

      Map<String, SubscriptionPlanSet> map = SubscriptionPlans.planSetsLoader.get(AppConfig.getString("subscription_plan_sets"));
      if (map == null) map = SubscriptionPlans.defaultPlanSets;

      SubscriptionPlanSet planSet = map.get(AppConfig.getString("current_subscription_plan_set"));

      bindPlan((plan != null && !plan._isMonthly) ? (planSet == null ? null : planSet.getYearlyPlan()) : (planSet == null ? null : planSet.getMonthlyPlan()));
    } else {
      StatsPanelBinding statsPanelBinding17 = this.binding;
      // Adds the leading icon that the expiring branch removes.
      statsPanelBinding17.txtMainTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(AppCompatResources.getDrawable(requireContext(), 2131231318), null, null, null);

      StatsPanelBinding statsPanelBinding18 = this.binding;
      statsPanelBinding18.txtMainTitle.setText("Subscription active");

      StatsPanelBinding statsPanelBinding19 = this.binding;
      statsPanelBinding19.txtLastEnabledBinding.setVisibility(8);

      StatsPanelBinding statsPanelBinding20 = this.binding;
      statsPanelBinding20.successCount.setText(2132083524);

      StatsPanelBinding statsPanelBinding21 = this.binding;
      statsPanelBinding21.successfulKeysBinding.rootView.setVisibility(8);

      StatsPanelBinding statsPanelBinding22 = this.binding;
      statsPanelBinding22.txtKeystrokesBinding.rootView.setVisibility(0);

      // Binds the subscription's own plan object; bindPlan does nothing if it is null.
      bindPlan(subscription.getPlan());
    }
  }
}
