/*
 * One click handler type shared by three kinds of caller, chosen by action, which fixes what
 * target and extra must hold. A wrong pairing fails with ClassCastException when the view is
 * clicked.
 */
package app.vellabex.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import affiliate.AffiliateLinkAdapter;
import affiliate.AffiliateLinkItem;

import com.ixtebex.vellabex.VellaBexAdapter.AdapterItem;
import com.ixtebex.settings.ui.LayoutPickerMenuSelectionSwitchView;

import app.keyboard.ui2.AffiliateClickHandler;

import kotlin.Unit;

public final class SwitchClickListener implements View.OnClickListener {

  public final int action;
  public final Object target;
  public final Object extra;

  public SwitchClickListener(final Object target, final int action, final Object extra) {
    this.action = action;
    this.target = target;
    this.extra = extra;
  }

  @Override
  public void onClick(@NonNull View view) {
    // For 0, target is a ButtonTileViewHolder and extra is an AdapterItem whose item goes to
    // onTileClick. For 1, target is an AffiliateLinkAdapter and extra is the clicked item, and the
    // click is ignored while its clickListener is null. For any other value, target is a function
    // that takes the switch view held in extra. Arrow cases never fall through.
    switch (action) {
      case 0 -> {
        final ButtonTileViewHolder holder = (ButtonTileViewHolder) target;
        final AdapterItem tile = (AdapterItem) extra;
        holder.onTileClick.invoke(tile.item);
      }
      case 1 -> {
        final AffiliateLinkAdapter holder = (AffiliateLinkAdapter) target;
        final AffiliateLinkItem item = (AffiliateLinkItem) extra;
        final AffiliateClickHandler listener = holder.clickListener;
        if (listener != null) {
          listener.invoke(item);
        }
      }
      default -> {
        final kotlin.jvm.functions.Function1<LayoutPickerMenuSelectionSwitchView, Unit> onSelected = (kotlin.jvm.functions.Function1<LayoutPickerMenuSelectionSwitchView, Unit>) target;
        final LayoutPickerMenuSelectionSwitchView layoutPickerMenuSelectionSwitchView = (LayoutPickerMenuSelectionSwitchView) extra;
        final int defaultValue = 0;
        onSelected.invoke(layoutPickerMenuSelectionSwitchView);
      }
    };

  }
}
