package app.home;

import com.ixtebex.R;

import app.home.HomePageViewModel.InputLayoutItem;
import app.obdelia.InputMode;
import kotlin.NoWhenBranchMatchedException;

public final class LayoutIconMapper {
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
      throw new NoWhenBranchMatchedException();
    } else if (layout.equals(InputLayoutItem.VoiceTypingLayoutItem.INSTANCE)) {
      return R.drawable.voice_typing_icon;
    } else {
      throw new NoWhenBranchMatchedException();
    }
  }

  // R8 also merged a media3 listener event in here (an observer told of a change); media3
  // provides it, and nothing in the app uses this class for it.
}
