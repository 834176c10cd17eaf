package app.fonts2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.InputType;

import androidx.compose.ui.platform.ViewRootForTest;

import com.ixtebex.ComposeTree;
import com.ixtebex.ImeWindow;
import com.ixtebex.KeyboardRig;
import com.ixtebex.settings.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Custom fonts job: the top bar's font button opens the row of font styles, a tap on one
 * ("Underline") picks it, and the keys then type that style's characters into the field.
 */
@RunWith(RobolectricTestRunner.class)
public class FontTypingTest {

  @Test
  public void keysTypeTheStyleTappedInTheFontRow() throws Exception {
    // At an empty field that asks for capitals the keys are shifted, and stay so as the font row opens.
    KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
    ImeWindow.show(rig);

    assertTrue(ComposeTree.click(rig.root, "Custom font"));
    // The styles are probed off the main thread; the row composes the ones that fit it when it is
    // laid out, which the draw pass does on a device (here the test lays it out).
    for (int i = 0; i < 200 && !ComposeTree.labels(rig.root).contains("Underline"); i++) {
      Thread.sleep(20);
      ImeWindow.frames();
      for (ViewRootForTest compose : ComposeTree.roots(rig.root)) {
        compose.measureAndLayoutForTest();
      }
    }
    assertTrue(ComposeTree.labels(rig.root).toString(), ComposeTree.click(rig.root, "Underline"));
    ImeWindow.frames();

    rig.type("Hi");
    CustomFont style = FontStore.fontOverride;
    assertEquals("underline", style.getId());
    assertEquals("underline", SettingsStore.INSTANCE.prefs.getString("selected_font_style", null));
    assertEquals(style.replaceChars("Hi"), rig.field.getText().toString());
    // The underlined letters carry a combining mark each.
    assertEquals(false, "Hi".equals(rig.field.getText().toString()));
  }
}
