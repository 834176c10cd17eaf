/*
 * Drives the clipboard panel through the keyboard rig: a clip is put on the system clipboard, the
 * panel is opened through the top bar's clipboard shortcut, and the clip is then pinned and
 * pasted. The `texts` and `card` helpers read the adapters' items and bind fresh cards, so each
 * check sees the adapter's state at that moment.
 */
package app.clipboard;

import static org.junit.Assert.assertEquals;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.clip.ClipboardModel;
import app.ui.compose.IconState.NormalIconState.NormalIconType;

import com.ixtebex.KeyboardRig;
import com.ixtebex.R;
import com.ixtebex.clipboard.clipboardview.ClipboardView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Clipboard job, pinned clips: a long press on a recent clip shows its pin button; the pin moves
 * the clip to the pinned list, and a tap on the pinned clip pastes it.
 */
@RunWith(RobolectricTestRunner.class)
public class PinnedClipTest {

  @Test
  public void aPinnedClipMovesToThePinnedListAndPastes() throws Exception {
    // Moves the emulated clock to the wall-clock time, so `SystemClock` and
    // `System.currentTimeMillis()` agree.
    SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
    ClipboardManager clipboard = (ClipboardManager) rig.host.getSystemService(Context.CLIPBOARD_SERVICE);
    clipboard.setPrimaryClip(ClipData.newPlainText("", "see you at noon"));
    // Runs pending main-looper work so the new primary clip is handled before the panel opens.
    KeyboardRig.idle();
    rig.ime.topView.onShortcutAction(NormalIconType.CLIPBOARD);
    KeyboardRig.idle();
    // The `clipboard_view` container holds the `ClipboardView` as its first child; the cast fails
    // if any other view is there.
    ClipboardView view = (ClipboardView) ((ViewGroup) rig.root.findViewById(R.id.clipboard_view)).getChildAt(0);

    RecyclerView recent = view.findViewById(R.id.clipboard_recent_list);
    // `card` binds a new holder on each call, so the long-pressed card and the card checked below
    // are separate bindings of the same item.
    card(view.recentAdapter, recent, "see you at noon").performLongClick();
    KeyboardRig.idle();
    // A fresh binding is needed here, because only a binding made after the long press shows the
    // pin button's new visibility.
    View pin = card(view.recentAdapter, recent, "see you at noon").findViewById(R.id.clip_card_pin);
    assertEquals(View.VISIBLE, pin.getVisibility());
    pin.performClick();
    KeyboardRig.idle();

    // `-1` means the clip is no longer among the recent items.
    assertEquals(-1, texts(view.recentAdapter).indexOf("see you at noon"));
    assertEquals(0, texts(view.pinnedAdapter).indexOf("see you at noon"));
    RecyclerView pinned = view.findViewById(R.id.clipboard_pinned_list);
    card(view.pinnedAdapter, pinned, "see you at noon").performClick();
    KeyboardRig.idle();
    assertEquals("see you at noon", rig.field.getText().toString());
  }

  /**
   * Keeps the adapter's order, so an index here is the adapter position that `card` binds.
   */
  private static List<String> texts(app.clipboard.ui.ClipboardAdapter adapter) {
    List<String> out = new ArrayList<>();
    for (ClipboardModel clip : adapter.items) {
      out.add(clip.text);
    }
    return out;
  }

  /** The card of the clip with this text, as its list binds it. */
  private static View card(app.clipboard.ui.ClipboardAdapter adapter, RecyclerView list, String text) {
    RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
    // A text missing from the list gives `indexOf` -1, which is passed on as the position.
    adapter.bindViewHolder(holder, texts(adapter).indexOf(text));
    return holder.itemView;
  }
}
