/*
 * Passes hand-built ClipboardModel instances to PatternDetector.detect and checks the
 * ExtractedClip it returns. It looks at the original clip's type, which detection may change, and
 * at the list of typed part clips. The texts helper turns parts into "TYPE:text" strings, so each
 * type and order check is one equality.
 */
package app.detect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.clip.ClipType;
import app.clip.ClipboardModel;
import app.clip.ExtractedClip;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Clipboard job: a copied clip is split into typed parts (the clip-type chips). */
public class PatternDetectorTest {

  /**
   * Each entry joins the clip's type and text with a colon, for example "PHONE:9876543210",
   * keeping the detector's order.
   */
  private static List<String> texts(List<ClipboardModel> clips) {
    List<String> out = new ArrayList<>();
    for (ClipboardModel clip : clips) {
      out.add(clip.getType() + ":" + clip.text);
    }
    return out;
  }

  @Test
  public void partsOfATextClipComeOutTypedInTextOrder() {
    ClipboardModel clip =
        new ClipboardModel("mail ravi.k@example.com or call 9876543210 today", 1000L, ClipType.TEXT, Boolean.TRUE);
    ExtractedClip extracted = PatternDetector.detect(clip);
    assertEquals(ClipType.TEXT, extracted.originalClip.getType());
    List<String> parts = texts(extracted.clipItems);
    // Only the email and the number become parts, in the order they appear in the text; the plain
    // words around them produce nothing.
    assertEquals(2, parts.size());
    assertEquals("EMAIl:ravi.k@example.com", parts.get(0));
    assertEquals("PHONE:9876543210", parts.get(1));
  }

  @Test
  public void aClipThatIsOneLinkBecomesALinkClipWithoutParts() {
    ClipboardModel clip = new ClipboardModel("https://example.com/page", 1000L, ClipType.TEXT, Boolean.TRUE);
    ExtractedClip extracted = PatternDetector.detect(clip);
    // When the whole text is one link, the original clip itself is retyped as URL instead of
    // gaining a part.
    assertEquals(ClipType.URL, extracted.originalClip.getType());
    assertTrue(extracted.clipItems.isEmpty());
  }

  @Test
  public void imagesAreNotSearched() {
    ClipboardModel clip = new ClipboardModel("content://media/1", 1000L, ClipType.IMAGE, Boolean.TRUE);
    // An IMAGE clip yields no parts even though its text is a URI string.
    assertTrue(PatternDetector.detect(clip).clipItems.isEmpty());
  }
}
