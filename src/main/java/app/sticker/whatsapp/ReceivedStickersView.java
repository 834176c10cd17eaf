/*
 * Sticker page that shows received stickers in a grid, or in the Empty state a panel with an
 * action button. The constructor inflates the layout and fails fast if any required child view is
 * missing. onItemClick then switches panels and fills the adapter from each ReceivedStickersState
 * it receives. The panel's button asks the loader for permission through ViewClickListener.
 */
package app.sticker.whatsapp;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import java.util.ArrayList;
import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import app.keyboard.core.DeviceUtils;
import app.keyboard.core.ViewListenerBinder;

import app.media.MediaItem;

import app.stickers.ui.StickerAdapter;
import app.stickers.ui.StickerPageView;
import app.stickers.ui.StickerSectionActions;

import app.ui.binding.ButtonTextBinding;
import app.ui.binding.ListScreenBinding;
import app.ui.binding.NestedPanelBinding;

public final class ReceivedStickersView extends StickerPageView {

  public final StickerAdapter adapter;
  public final NestedPanelBinding binding;

  public ReceivedStickersView(WhatsAppStickerLoader vm, int kind, Context context) {
    super(vm, kind, context);
    // Inflated without attaching, so that the root can be added explicitly and also serve as the
    // binding's ConstraintLayout.
    View view = LayoutInflater.from(context).inflate(2131624287, this, false);
    this.addView(view);
    // id records which outer lookup ran last, so the final throw names the view that was not
    // found.
    int id = 2131428583;
    View view2 = ViewBindings.findChildViewById(view, 2131428583);
    if (view2 != null) {
      LinearLayout root = (LinearLayout) view2;
      int childId = 2131428582;
      Button button2 = (Button) ViewBindings.findChildViewById(view2, 2131428582);
      if (button2 == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(childId)));
      }
      childId = 2131429070;
      TextView labelText = (TextView) ViewBindings.findChildViewById(view2, 2131429070);
      if (labelText == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(childId)));
      }
      childId = 2131429144;
      // This text view is required but is not kept in the binding.
      if ((TextView) ViewBindings.findChildViewById(view2, 2131429144) == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(childId)));
      }
      ButtonTextBinding firstPanel = new ButtonTextBinding(root, button2, labelText);
      id = 2131428846;
      View view3 = ViewBindings.findChildViewById(view, 2131428846);
      if (view3 != null) {
        ListScreenBinding secondPanel = ListScreenBinding.bind(view3);
        binding = new NestedPanelBinding((ConstraintLayout) view, firstPanel, secondPanel);
        adapter = new StickerAdapter(new StickerSectionActions(vm));
        // Both fields are assigned only on this path; every other path ends in the
        // NullPointerException below.
        this.bind(secondPanel, this, adapter);
        return;
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  @Override
  public final void onItemClick(Object i) {
    ReceivedStickersState state = (ReceivedStickersState) i;
    if (state instanceof ReceivedStickersState.Loaded) {
      ArrayList stickers = ((ReceivedStickersState.Loaded) state).stickers;
      // An empty Loaded list shows a message without changing which panel is visible.
      if (stickers.isEmpty()) {
        this.setEmptyStickersView("No stickers found in your chats");
      } else {
        this.showPlaceholder();
        // Order: a title row, the create-new button, then one item per sticker in list order. The
        // adapter's list is replaced wholesale, then notified.
        ArrayList list = new ArrayList();
        list.add(new StickerAdapter.StickerListItem.TitleItem(Objects.requireNonNull(this.getContext().getString(2132083250))));
        list.add(StickerAdapter.StickerListItem.CreateNewButtonItem.instance);

        for (Object sticker : stickers) {
          MediaItem mediaItem = (MediaItem) sticker;
          list.add(new StickerAdapter.StickerListItem.StickerItem(mediaItem));
        }

        this.adapter.items = list;
        this.adapter.notifyDataSetChanged();
      }
    } else if (state.equals(ReceivedStickersState.Loading.INSTANCE)) {
      this.binding.firstPanel.root.setVisibility(View.GONE);
      binding.secondPanel.rootView.setVisibility(View.VISIBLE);
      this.showStickerGrid();
    } else if (state.equals(ReceivedStickersState.Empty.INSTANCE)) {
      ButtonTextBinding firstPanel = this.binding.firstPanel;
      firstPanel.root.setVisibility(View.VISIBLE);
      binding.secondPanel.rootView.setVisibility(View.GONE);
      // Kind 0 makes the click call requestPermission on this view's loader.
      ViewListenerBinder.setOptionalClickListener(firstPanel.actionButton, new ViewClickListener(0, this));
      // Before Android Q the label keeps whatever text the layout gives it.
      if (DeviceUtils.isAndroidQOrLater()) {
        String fullText = this.getContext().getString(2132083386);
        String boldWord = this.getContext().getString(2132083385);
        // boldWord must occur in fullText: a missing word gives -1 and setSpan throws. Example: a
        // 6-character word found at index 10 is bolded from 10 to 16.
        int startIndex = kotlin.text.StringsKt.indexOf(fullText, boldWord, 0, false);
        int endIndex = startIndex + boldWord.length();
        SpannableString spannableTitle = new SpannableString(fullText);
        spannableTitle.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        firstPanel.labelText.setText(spannableTitle);
      }
    } else {
      // Any other state type throws here, and a null state fails earlier with NullPointerException
      // at equals.
      throw new kotlin.NoWhenBranchMatchedException();
    }

  }

  @Override
  public final void refresh() {
    this.adapter.refreshSelection();
  }
}
