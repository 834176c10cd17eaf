/*
 * Function that styles the detail layout of a cricket score banner from ad info and then reveals
 * it. It wires the detail click area, applies the optional background and button colours, shows or
 * hides the share button and batting info according to the ad's hide flags, makes the detail
 * banner visible while hiding its fallback, fallback image and placeholder, and finally passes
 * Boolean.TRUE to resultCallback.
 */
package app.qualaria;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.ixtebex.livecricketscore.CricketScoreBannerView;
import com.google.android.gms.internal.measurement.q8_2;

import app.keyboard.core.ViewListenerBinder;
import app.quickmessage.ListClickListener;
import app.ui.binding.LargeFormBinding;

import app.ui.callbacks.o0_2;

public final class BindBannerAction implements kotlin.jvm.functions.Function0 {

  public final AdInfo adInfo;
  public final LargeFormBinding binding;
  public final CricketScoreBannerView view;
  public final o0_2 resultCallback;

  public BindBannerAction(
      AdInfo adInfo, LargeFormBinding binding, CricketScoreBannerView view, o0_2 resultCallback) {
    this.adInfo = adInfo;
    this.binding = binding;
    this.view = view;
    this.resultCallback = resultCallback;
  }

  @Override
  public final Object invoke() {
    AdInfo adInfo = this.adInfo;
    LargeFormBinding binding = this.binding;
    CricketScoreBannerView view = this.view;
    // The listener receives the view, mode 1 and this ad; without a launch target null is passed
    // in its place.
    if (adInfo.hasLaunchTarget()) {
      ViewListenerBinder.setOptionalClickListener(
          binding.detailClickArea, new ListClickListener(view, 1, adInfo));
    } else {
      ViewListenerBinder.setOptionalClickListener(binding.detailClickArea, null);
    }

    String bgColor = adInfo.getBgColor();
    // Colours are applied only for a non-empty string; Color.parseColor throws
    // IllegalArgumentException on a value it cannot parse, such as "blue-ish".
    if (bgColor != null && bgColor.length() != 0) {
      binding.detailBanner.setBackgroundColor(Color.parseColor(adInfo.getBgColor()));
      binding.detailBackground.setBackgroundColor(Color.parseColor(adInfo.getBgColor()));
      // Set only when a background colour was applied; otherwise the flag is left as it was.
      view.roundedCornerBgDrawable = true;
    }

    String buttonColor = adInfo.getButtonColor();
    // The same button colour tints the share icon's drawable and is passed to setShareButtonColor
    // for the view's own detail share button.
    if (buttonColor != null && buttonColor.length() != 0) {
      ImageView shareIcon = binding.detailShareIcon;
      Context context = view.getContext();
      int tint = Color.parseColor(adInfo.getButtonColor());
      Drawable drawable = q8_2.b(context, 2131231090);
      drawable.setTint(tint);
      shareIcon.setImageDrawable(drawable);
      view.setShareButtonColor(
          view.binding.detailShareButton, Color.parseColor(adInfo.getButtonColor()));
    }

    binding.detailShareButton.root.setVisibility(
        adInfo.isHideShareButton() ? View.GONE : View.VISIBLE);
    binding.battingInfo.setVisibility(adInfo.isHideBattingInfo() ? View.GONE : View.VISIBLE);
    // Visibility is set on every call, so the detail banner replaces any fallback or placeholder
    // shown earlier.
    binding.detailBanner.setVisibility(View.VISIBLE);
    binding.detailFallback.setVisibility(View.GONE);
    binding.detailFallbackImage.setVisibility(View.GONE);
    binding.detailPlaceholder.setVisibility(View.GONE);
    resultCallback.b(Boolean.TRUE);
    return kotlin.Unit.INSTANCE;
  }
}
