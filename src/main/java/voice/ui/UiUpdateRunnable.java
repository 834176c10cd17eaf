/*
 * Runs one deferred UI update picked by type. Type 0 selects a marquee text view. Type 1 hands a
 * fragment's pending E to q0.G.a and clears it. Any other type shows the fast scroller only when
 * its list can scroll, then moves its thumb.
 */
package voice.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtebex.translation.FastScrollerView;
import com.ixtebex.voice.view.MarqueeTextView;

import x4.l_2;

public final class UiUpdateRunnable implements Runnable {

  public final Object target;
  public final int type;

  public UiUpdateRunnable(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  @Override
  public void run() {
    switch (type) {
      case 0:
        ((MarqueeTextView) target).setSelected(true);
        break;
      case 1:
        l_2 fragment = (l_2) target;
        fragment.q0.G.a(fragment.E);
        // Cleared after use so the same value is not passed again on a later run.
        fragment.E = null;
        break;
      default:
        FastScrollerView scrollerView = (FastScrollerView) target;
        RecyclerView fastScrollerRecyclerView = scrollerView.recyclerView;
        if (fastScrollerRecyclerView != null) {
          // For example, a range of 1200 and an extent of 800 shows the scroller, while equal
          // values hide it because there is nothing to scroll.
          boolean enabled =
              fastScrollerRecyclerView.computeVerticalScrollRange()
                  > fastScrollerRecyclerView.computeVerticalScrollExtent();
          scrollerView.enabled = enabled;
          scrollerView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
        // Runs even when no RecyclerView is attached, leaving the visibility as it was.
        scrollerView.updateThumbPosition();
        break;
    }
  }
}
