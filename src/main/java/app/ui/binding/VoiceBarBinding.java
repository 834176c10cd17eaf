package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtebex.voice.view.MarqueeTextView;

/**
 * Binds a voice input bar with hold-to-talk, delete, finished and enter buttons, a mic image, a
 * Lottie voice animation and a MarqueeTextView.
 */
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

  /**
   * enterButton is a platform Button, while deleteButton, finishedButton and holdToTalk are
   * AppCompatButtons. Those three bind by position, so their order must match the names.
   */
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

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
