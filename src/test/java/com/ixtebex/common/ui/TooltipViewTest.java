package com.ixtebex.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ScrollableDetailBinding;

import com.ixtebex.R;
import com.ixtebex.cylero.CyleRoFieldTooltipView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Writing assistant job: the "try typing" tooltip over the field points its arrow up when it sits
 * below the field and down when it sits above, and the assistant's screen layout binds.
 */
@RunWith(RobolectricTestRunner.class)
public class TooltipViewTest {

  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void arrowFlipsWithTheSideTheTooltipIsOn() {
    CyleRoFieldTooltipView root = (CyleRoFieldTooltipView) LayoutInflater.from(context)
        .inflate(R.layout.writing_assistant_field_tooltip, null);
    TooltipView tooltip = root.findViewById(R.id.tooltip_view);
    View arrow = tooltip.getBinding().anchorIcon;
    ConstraintLayout.LayoutParams content =
        (ConstraintLayout.LayoutParams) tooltip.getBinding().rootLayout.getLayoutParams();

    // Below the field: the arrow is on top, turned to point up, and the card hangs under it.
    root.setArrowPosition(TooltipView.Position.TOP_LEFT);
    assertEquals(180f, arrow.getRotation(), 0f);
    assertEquals(arrow.getId(), content.topToBottom);
    assertEquals(View.VISIBLE, arrow.getVisibility());

    // Above the field: the arrow sits under the card and points down.
    root.setArrowPosition(TooltipView.Position.BOTTOM_LEFT);
    assertEquals(0f, arrow.getRotation(), 0f);
    assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, content.topToTop);
    assertEquals(tooltip.getBinding().rootLayout.getId(),
        ((ConstraintLayout.LayoutParams) arrow.getLayoutParams()).topToBottom);

    // No editor bounds: no arrow at all.
    root.setArrowPosition(TooltipView.Position.HIDDEN);
    assertEquals(View.GONE, arrow.getVisibility());
  }

  @Test
  public void assistantScreenBindsEverySection() {
    ScrollableDetailBinding binding =
        ScrollableDetailBinding.inflate(LayoutInflater.from(context), null, false);
    assertNotNull(binding.drawingView.examplesList);
    assertNotNull(binding.emojiSheet.animationView);
    assertNotNull(binding.inkCanvas.content.actionButton);
    assertNotNull(binding.suggestionView.cardView.cardButton);
    assertNotNull(binding.pickerView.seeExamplesButton);
    assertNotNull(binding.scrollContainer);
    assertNotNull(binding.primaryText);
  }
}
