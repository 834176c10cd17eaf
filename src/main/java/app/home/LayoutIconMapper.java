package app.home;

import com.ixtebex.R;

import app.home.HomePageViewModel.InputLayoutItem;
import app.obdelia.InputMode;
import listeners.ListenerGroup;
import playback.PlayerSession;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutIconMapper implements ListenerGroup.Event {
  /**
   * Every InputMode has its own drawable. Voice typing is matched by equality, and any other
   * InputLayoutItem type hits the unreachable assertion.
   */
  public static int getLayoutIconRes(InputLayoutItem layout) {
    if (layout instanceof InputLayoutItem.ActualLayoutItem) {
      InputMode actualLayout = ((InputLayoutItem.ActualLayoutItem) layout).layout;
      switch (actualLayout) {
        case ENGLISH -> {
          return R.drawable.en_layout;
        }
        case HANDWRITING -> {
          return R.drawable.handwriting;
        }
        case NATIVE_LAYOUT -> {
          return R.drawable.native_layout;
        }
        case NATIVE_LAYOUT_ALT_1 -> {
          return R.drawable.native_layout_2;
        }
        case TRANSLITERATION -> {
          return R.drawable.transliteration_layout;
        }
      }
      Intrinsics.unreachable();
      return 0;
    } else if (layout.equals(InputLayoutItem.VoiceTypingLayoutItem.INSTANCE)) {
      return R.drawable.voice_typing_icon;
    } else {
      Intrinsics.unreachable();
      return 0;
    }
  }

  /**
   * Notifies the observer it is given. This is unrelated to icon lookup.
   */
  @Override
  public void invoke(Object o) {
    ((PlayerSession.Observer) o).notifyChanged();
  }
}
