package app.fonts2;

import static org.junit.Assert.assertEquals;

import android.text.InputType;

import app.ui.compose.IconState.NormalIconState.NormalIconType;

import com.ixtebex.KeyboardRig;
import com.ixtebex.settings.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Custom fonts job: the top bar's font button opens the font page with the style picked last
 * (here "underline"), and the keys then type that style's characters into the field.
 */
@RunWith(RobolectricTestRunner.class)
public class FontTypingTest {

  @Test
  public void keysTypeThePickedStyle() throws Exception {
    KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
    SettingsStore.INSTANCE.prefs.edit().putString("selected_font_style", "underline").commit();

    rig.ime.topView.onShortcutAction(NormalIconType.CUSTOM_FONT);
    // The styles are probed off the main thread, then the picked one is applied on it.
    for (int i = 0; i < 200 && FontStore.fontOverride == null; i++) {
      Thread.sleep(20);
      KeyboardRig.idle();
    }
    rig.type("hi");
    CustomFont style = FontStore.fontOverride;
    assertEquals("underline", style.getId());
    assertEquals(style.replaceChars("hi"), rig.field.getText().toString());
    // The underlined letters carry a combining mark each.
    assertEquals(false, "hi".equals(rig.field.getText().toString()));
  }
}
