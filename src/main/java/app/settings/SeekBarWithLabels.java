/*
 * Seek bar setting view with text labels placed under fixed progress values. Subclasses supply the
 * label views and their progresses, which are paired into LabelSlots on first use. onLayout
 * centers each label under its thumb position, highlightSelectedLabel styles the label matching a
 * progress, and setLabelClickListeners lets a tap jump the seek bar to a label's value.
 */
package app.settings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.keyboard.core.ViewListenerBinder;
import app.ui.binding.CounterLayoutBinding;

import com.ixtebex.settings.ui.SeekBarSettingView;

import kotlin.Lazy;
import kotlin.Unit;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

public abstract class SeekBarWithLabels extends SeekBarSettingView {
  /**
   * Built lazily so the subclass methods getSeekBarLabels and getSeekBarLabelProgresses are not
   * called from this constructor, before the subclass has set up its own fields.
   */
  public final Lazy labelSlots;

  public SeekBarWithLabels(Context context, AttributeSet attributeSet, int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
    settingType = -1;
    labelSlots = kotlin.LazyKt.lazy(new SeekBarLabelSlotsProvider(this));
  }

  public abstract CounterLayoutBinding getSeekBarLabels();

  public abstract int[] getSeekBarLabelProgresses();

  @Override
  public abstract View getHighlightView();

  private final List<LabelSlot> getLabelSlots() {
    return (List) labelSlots.getValue();
  }

  @Override
  public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    Drawable thumb = getSeekBar().getThumb();
    if (thumb != null) {
      // The usable track runs from the thumb's center at the far left to its center at the far
      // right, so half the thumb width comes off each padded end.
      float intrinsicWidth = thumb.getIntrinsicWidth() / 2.0f;
      float paddingLeft = getSeekBar().getPaddingLeft() + intrinsicWidth;
      float paddingRight = (getSeekBar().getWidth() - getSeekBar().getPaddingRight()) - intrinsicWidth;

      float trackWidth = paddingRight - paddingLeft;
      // A zero or negative track, as before the view has a real width, leaves the labels where
      // they are.
      if (trackWidth <= 0.0f) {
        return;
      }
      float max = trackWidth / getSeekBar().getMax();
      // Center each label under the thumb position of its progress value
      Iterator it = getLabelSlots().iterator();
      while (it.hasNext()) {
        LabelSlot labelSlot = (LabelSlot) it.next();
        // Example: width 500, both paddings 20 and thumb width 40 give a track from 40 to 460, 420
        // wide; with max 100 that is 4.2 per step, so progress 50 centers at 250 and a 60-wide
        // label gets translationX 220.
        float labelCenter = (labelSlot.progress * max) + paddingLeft;

        TextView textView = labelSlot.label;

        textView.setTranslationX(labelCenter - (textView.getWidth() / 2.0f));
      }
    }
  }

  public final void highlightSelectedLabel(int progress) {
    Iterator it = getLabelSlots().iterator();
    while (it.hasNext()) {
      LabelSlot labelSlot = (LabelSlot) it.next();
      int slotProgress = labelSlot.progress;
      TextView textView = labelSlot.label;

      boolean isMatch = progress == slotProgress;

      textView.setSelected(isMatch);
      // Style 1 is Typeface.BOLD and 0 is Typeface.NORMAL, so only labels whose progress equals
      // the given value end up selected and bold.
      textView.setTypeface(null, isMatch ? 1 : 0);
    }
  }

  public final void setLabelClickListeners(Function0 actionCallback) {
    Iterator it = getLabelSlots().iterator();
    while (it.hasNext()) {
      LabelSlot labelSlot = (LabelSlot) it.next();
      TextView textView = labelSlot.label;
      ViewListenerBinder.setNoHapticClickListener(
          textView, new SeekBarLabelClickListener(this, labelSlot, actionCallback));
    }
  }

  public static final class LabelSlot {
    public final TextView label;
    public final int progress;

    public LabelSlot(TextView textView, int progress) {
      this.label = textView;
      this.progress = progress;
    }

    @Override
    public final boolean equals(Object obj) {
      if (this != obj) {
        if (obj instanceof LabelSlot) {
          LabelSlot labelSlot = (LabelSlot) obj;
          if (this.label.equals(labelSlot.label)) {
            if (this.progress != labelSlot.progress) {
              return false;
            }
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      return (this.label.hashCode() * 31) + this.progress;
    }

    @Override
    public final String toString() {
      return "LabelSlot(label=" + this.label + ", progress=" + this.progress + ')';
    }
  }
}
