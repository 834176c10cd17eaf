package app.clipboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.InputType;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.clip.ClipboardModel;
import app.inputmode.LanguageModeController;
import app.ui.compose.IconState.NormalIconState.NormalIconType;

import com.ixtebex.ImeWindow;
import com.ixtebex.KeyboardRig;
import com.ixtebex.R;
import com.ixtebex.ScreenTaps;
import com.ixtebex.clipboard.clipboardview.ClipboardView;

import dictionary.DictionaryProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Clipboard job: text copied in the field's app shows in the clipboard panel that the top bar's
 * clipboard button opens, with the phone number found in it; a tap on a clip pastes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ClipboardControllerTest {

  @Test
  public void copiedTextShowsInThePanelAndATapPastesIt() throws Exception {
    // Robolectric's clock (which stamps the clip) starts at 1970; the app compares the stamp with
    // the real time, as on a phone whose clocks agree.
    SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
    ImeWindow.show(rig);
    ClipboardManager clipboard = (ClipboardManager) rig.host.getSystemService(Context.CLIPBOARD_SERVICE);
    clipboard.setPrimaryClip(ClipData.newPlainText("", "call me on 9876543210"));
    KeyboardRig.idle();

    ClipboardView view = openPanel(rig);
    List<String> recent = new ArrayList<>();
    for (ClipboardModel clip : view.recentAdapter.items) {
      recent.add(clip.text);
    }
    // The copied text comes first, then the phone number found in it.
    assertEquals("call me on 9876543210", recent.get(0));
    assertTrue(recent.toString(), recent.contains("9876543210"));

    // The recent list, as laid out, shows the copied clip's card (not the pinned list, hidden while
    // nothing is pinned).
    RecyclerView list = view.findViewById(R.id.clipboard_recent_list);
    assertEquals(View.VISIBLE, list.getVisibility());
    assertNotNull("no card of the copied text", ScreenTaps.find(list, "call me on 9876543210"));

    // The card of the phone number, as the recent list binds it, is tapped.
    tapCard(view, "9876543210");
    assertEquals("9876543210", rig.field.getText().toString());

    // Turned off and on again with the panel's toggle, the lists come back without the off notice.
    view.binding.tvToggle.performClick();
    assertEquals(View.VISIBLE, view.binding.layoutPrice2.getVisibility());
    view.binding.tvToggle.performClick();
    assertEquals(View.GONE, view.binding.layoutPrice2.getVisibility());
    assertEquals(View.VISIBLE, list.getVisibility());
  }

  /**
   * A clip pasted while a word is typed goes after the word, which stays as typed, and the next
   * word is corrected as before; so again with a second clip.
   */
  @Test
  public void aClipPastedMidWordKeepsTheWordAndTheNextIsCorrected() throws Exception {
    SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
    ImeWindow.show(rig);
    LanguageModeController.setManglish(false);
    KeyboardRig.await(() -> DictionaryProvider.getInstance().status.ready);
    ClipboardManager clipboard = (ClipboardManager) rig.host.getSystemService(Context.CLIPBOARD_SERVICE);
    clipboard.setPrimaryClip(ClipData.newPlainText("", "lunch at 1 near gym"));
    clipboard.setPrimaryClip(ClipData.newPlainText("", "pnr 6620917 coach b2"));
    KeyboardRig.idle();

    rig.type("hi good");
    tapCard(openPanel(rig), "lunch at 1 near gym");
    assertEquals("hi goodlunch at 1 near gym", rig.field.getText().toString());
    typeCorrected(rig, " beleive");
    rig.type("frie");
    tapCard(openPanel(rig), "pnr 6620917 coach b2");
    typeCorrected(rig, " recieve");
    assertEquals("hi goodlunch at 1 near gym believe friepnr 6620917 coach b2 receive ",
        rig.field.getText().toString());
  }

  /** Types the text, waits for the lookup of its last word to offer a correction, then a space. */
  private static void typeCorrected(KeyboardRig rig, String text) throws Exception {
    rig.type(text);
    rig.awaitCorrectionOf(text.substring(text.lastIndexOf(' ') + 1));
    rig.type(" ");
  }

  /** Opens the clipboard panel with the top bar's clipboard button, laid out on the screen. */
  private static ClipboardView openPanel(KeyboardRig rig) {
    rig.ime.topView.onShortcutAction(NormalIconType.CLIPBOARD);
    KeyboardRig.idle();
    View panel = rig.root.findViewById(R.id.clipboard_view);
    assertEquals(View.VISIBLE, panel.getVisibility());
    rig.root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
    rig.root.layout(0, 0, rig.root.getMeasuredWidth(), rig.root.getMeasuredHeight());
    ImeWindow.frames();
    return (ClipboardView) ((android.view.ViewGroup) panel).getChildAt(0);
  }

  /** Taps the recent list's card of the clip, as the list binds it. */
  private static void tapCard(ClipboardView view, String text) {
    int position = -1;
    for (int i = 0; i < view.recentAdapter.items.size(); i++) {
      if (view.recentAdapter.items.get(i).text.equals(text)) {
        position = i;
      }
    }
    RecyclerView.ViewHolder card = view.recentAdapter.createViewHolder(view.findViewById(R.id.clipboard_recent_list), 0);
    view.recentAdapter.bindViewHolder(card, position);
    card.itemView.performClick();
    KeyboardRig.idle();
  }
}
