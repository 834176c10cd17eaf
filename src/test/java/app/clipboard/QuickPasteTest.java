package app.clipboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.ixtebex.ComposeTree;
import com.ixtebex.ImeWindow;
import com.ixtebex.KeyboardRig;
import com.ixtebex.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Clipboard job, quick paste: text copied in the field's app shows in the top bar (its words
 * hidden); the toggle beside it shows the clip and a chip of each kind of text found in it (here the
 * phone number), and a tap on the chip pastes just that. The clip's expand button opens the whole
 * text, where a part picked by selection is pasted.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickPasteTest {

  private static final String COPIED = "call me on 9876543210";

  @Test
  public void theNumberChipAndAPickedPartOfTheClipArePasted() throws Exception {
    SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
    ImeWindow.show(rig);
    ClipboardManager clipboard = (ClipboardManager) rig.host.getSystemService(Context.CLIPBOARD_SERVICE);
    clipboard.setPrimaryClip(ClipData.newPlainText("", COPIED));
    layout(rig);

    // Only the copied clip shows, its text hidden; the toggle is the button before it.
    List<SemanticsNode> buttons = clickables(rig.root);
    int clip = indexOf(buttons, "call me on 9876...");
    assertTrue(ComposeTree.labels(rig.root).toString(), clip > 0);
    assertTrue(!ComposeTree.labels(rig.root).contains("9876543210"));
    click(buttons.get(clip - 1));
    layout(rig);
    assertTrue(ComposeTree.labels(rig.root).toString(), ComposeTree.click(rig.root, "9876543210"));
    layout(rig);
    assertEquals("9876543210", rig.field.getText().toString());

    // The copied clip's first button (expand) opens its whole text; "call me" is picked and pasted.
    rig.field.setText("");
    buttons = clickables(rig.root);
    click(buttons.get(indexOf(buttons, "call me on 9876...") + 1));
    layout(rig);
    TextView text = rig.root.findViewById(R.id.syrelor_card_selectable);
    assertEquals(COPIED, text.getText().toString());
    android.text.Selection.setSelection((android.text.Spannable) text.getText(), 0, 7);
    rig.root.findViewById(R.id.syrelor_card_paste).performClick();
    layout(rig);
    assertEquals("call me", rig.field.getText().toString());

    // Opened again, the card's Close button closes it.
    click(clickables(rig.root).get(indexOf(clickables(rig.root), "call me on 9876...") + 1));
    layout(rig);
    assertTrue(rig.root.findViewById(R.id.syrelor_card_text).isShown());
    rig.root.findViewById(R.id.syrelor_card_text).performClick();
    layout(rig);
    assertNull(rig.root.findViewById(R.id.syrelor_card_selectable));
  }

  private static int indexOf(List<SemanticsNode> nodes, String label) {
    for (int i = 0; i < nodes.size(); i++) {
      if (labels(nodes.get(i)).contains(label)) {
        return i;
      }
    }
    return -1;
  }

  @SuppressWarnings("unchecked")
  private static void click(SemanticsNode node) {
    ((AccessibilityAction<Function0<Boolean>>) node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()))
        .getAction().invoke();
  }

  /** The nodes that take a click under v, in tree order. */
  private static List<SemanticsNode> clickables(View v) {
    List<SemanticsNode> out = new ArrayList<>();
    for (ViewRootForTest root : ComposeTree.roots(v)) {
      collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
    }
    return out;
  }

  private static void collect(SemanticsNode node, List<SemanticsNode> out) {
    if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
      out.add(node);
    }
    for (SemanticsNode child : node.getChildren()) {
      collect(child, out);
    }
  }

  /** The texts a node shows (its own, not its children's). */
  private static List<String> labels(SemanticsNode node) {
    List<String> out = new ArrayList<>();
    for (SemanticsNode child : node.getChildren()) {
      List<?> texts = SemanticsConfigurationKt.getOrNull(child.getConfig(), SemanticsProperties.INSTANCE.getText());
      if (texts != null) {
        for (Object t : texts) {
          out.add(String.valueOf(t));
        }
      }
    }
    return out;
  }

  /** Lets frames run and lays the Compose bar out, as the draw pass does on a device. */
  private static void layout(KeyboardRig rig) {
    for (int i = 0; i < 3; i++) {
      ImeWindow.frames();
      for (ViewRootForTest compose : ComposeTree.roots(rig.root)) {
        compose.measureAndLayoutForTest();
      }
    }
  }
}
