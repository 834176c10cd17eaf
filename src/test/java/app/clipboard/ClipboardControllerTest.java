package app.clipboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import app.clip.ClipboardModel;
import app.core.ImeService;

import com.ixtebex.clipboard.clipboardview.ClipboardView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Clipboard job: text copied in another app shows in the clipboard panel, with its parts. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardControllerTest {

  @Test
  public void copiedTextShowsInTheRecentList() {
    ImeService service = Robolectric.buildService(ImeService.class).create().get();
    ClipboardController controller = service.clipboardController;
    ClipboardView view = new ClipboardView(service, null);
    view.presenter = controller;
    controller.clipboardView = view;

    ClipboardManager clipboard = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
    clipboard.setPrimaryClip(ClipData.newPlainText("", "call me on 9876543210"));
    ShadowLooper.idleMainLooper();

    List<String> recent = new ArrayList<>();
    for (ClipboardModel clip : view.recentAdapter.items) {
      recent.add(clip.text);
    }
    // The copied text comes first, then the phone number found in it.
    assertEquals("call me on 9876543210", recent.get(0));
    assertTrue(recent.toString(), recent.contains("9876543210"));
    assertEquals(recent.size(), view.recentAdapter.getItemCount());
  }
}
