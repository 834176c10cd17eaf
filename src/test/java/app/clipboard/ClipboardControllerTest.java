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
import app.ui.compose.IconState.NormalIconState.NormalIconType;

import com.ixtebex.ImeWindow;
import com.ixtebex.KeyboardRig;
import com.ixtebex.R;
import com.ixtebex.ScreenTaps;
import com.ixtebex.clipboard.clipboardview.ClipboardView;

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

    rig.ime.topView.onShortcutAction(NormalIconType.CLIPBOARD);
    KeyboardRig.idle();
    View panel = rig.root.findViewById(R.id.clipboard_view);
    assertEquals(View.VISIBLE, panel.getVisibility());
    ClipboardView view = ((ClipboardView) ((android.view.ViewGroup) panel).getChildAt(0));
    List<String> recent = new ArrayList<>();
    for (ClipboardModel clip : view.recentAdapter.items) {
      recent.add(clip.text);
    }
    // The copied text comes first, then the phone number found in it.
    assertEquals("call me on 9876543210", recent.get(0));
    assertTrue(recent.toString(), recent.contains("9876543210"));

    // The recent list, as laid out, shows the copied clip's card (not the pinned list, hidden while
    // nothing is pinned).
    rig.root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
    rig.root.layout(0, 0, rig.root.getMeasuredWidth(), rig.root.getMeasuredHeight());
    ImeWindow.frames();
    RecyclerView list = view.findViewById(R.id.clipboard_recent_list);
    assertEquals(View.VISIBLE, list.getVisibility());
    assertNotNull("no card of the copied text", ScreenTaps.find(list, "call me on 9876543210"));

    // The card of the phone number, as the recent list binds it, is tapped.
    RecyclerView.ViewHolder card = view.recentAdapter.createViewHolder(list, 0);
    view.recentAdapter.bindViewHolder(card, recent.indexOf("9876543210"));
    card.itemView.performClick();
    KeyboardRig.idle();
    assertEquals("9876543210", rig.field.getText().toString());
  }
}
