/*
 * Binds a voice bar under a ConstraintLayout root in two layers: nine final views stored by the
 * constructor, and seven mutable fields that bind fills after construction. bind finds every view
 * by resource ID with findViewById and makes no null check, so an ID absent from the inflated
 * layout leaves the matching field or constructor argument null instead of failing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixtebex.R;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtebex.voice.view.MarqueeTextView;

public final class VoiceBarBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final AppCompatImageView collapseButton;

  @NonNull public final AppCompatButton deleteButton;

  @NonNull public final Button enterButton;

  @NonNull public final AppCompatButton finishedButton;

  @NonNull public final AppCompatButton holdToTalk;

  @NonNull public final AppCompatImageView lineMic;

  @NonNull public final LottieAnimationView lottieVoice;

  @NonNull public final MarqueeTextView marqueeText;

  @NonNull public final View viewDivider1;

  public VoiceBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView collapseButton, @NonNull AppCompatButton deleteButton,
      @NonNull Button enterButton, @NonNull AppCompatButton finishedButton,
      @NonNull AppCompatButton holdToTalk, @NonNull AppCompatImageView lineMic,
      @NonNull LottieAnimationView lottieVoice, @NonNull MarqueeTextView marqueeText,
      @NonNull View viewDivider1) {
    this.rootView = rootView;
    this.collapseButton = collapseButton;
    this.deleteButton = deleteButton;
    this.enterButton = enterButton;
    this.finishedButton = finishedButton;
    this.holdToTalk = holdToTalk;
    this.lineMic = lineMic;
    this.lottieVoice = lottieVoice;
    this.marqueeText = marqueeText;
    this.viewDivider1 = viewDivider1;
  }

  /** The bar's root, as the inline view's binder reads it. */
  public View root;

  /** The mic logo: a tap starts or stops listening, a long press starts. */
  public AppCompatImageView logoView;

  /** Closes voice input. */
  public AppCompatImageView iconView;

  /** Language buttons: English, the toggle, native and romanized. */
  public AppCompatButton firstButton;

  public AppCompatButton secondButton;

  public AppCompatButton thirdButton;

  public AppCompatButton fourthButton;

  /** The native language button, labelled with the language's name. */
  public AppCompatButton voiceActionButton;

  /** Binds the views of the voice bar layout (R.layout.voice_bar_layout) under {@code view}. */
  @NonNull
  public static VoiceBarBinding bind(@NonNull View view) {
    // The cast throws ClassCastException if view is not a ConstraintLayout, and the @NonNull
    // parameters do not reject the nulls that findViewById may return.
    VoiceBarBinding binding = new VoiceBarBinding((ConstraintLayout) view,
        view.findViewById(R.id.collapse_button), view.findViewById(R.id.delete_button),
        view.findViewById(R.id.enter_button), view.findViewById(R.id.finished_button),
        view.findViewById(R.id.hold_to_talk), view.findViewById(R.id.line_mic),
        view.findViewById(R.id.lottie_voice), view.findViewById(R.id.marquee_text),
        view.findViewById(R.id.view_divider1));
    // root ends up as the same object as rootView, so getRoot and root agree unless code later
    // reassigns this public, non-final field.
    binding.root = view;
    // These fields are not final and are written only after construction, so a VoiceBarBinding
    // made with the constructor directly has them all null until they are set.
    binding.logoView = view.findViewById(R.id.logo_view);
    binding.iconView = view.findViewById(R.id.icon_view);
    binding.firstButton = view.findViewById(R.id.first_button);
    binding.secondButton = view.findViewById(R.id.second_button);
    binding.thirdButton = view.findViewById(R.id.third_button);
    binding.fourthButton = view.findViewById(R.id.fourth_button);
    // voiceActionButton is an alias, not a separate lookup. It points at the same button object as
    // thirdButton, so a label or listener set through one shows through the other.
    binding.voiceActionButton = binding.thirdButton;
    return binding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
