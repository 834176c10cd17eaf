/*
 * Click listener with two roles chosen by an integer kind. Kind 0 hides the owner's progress
 * display. Any other kind builds a small menu from a layout and sets its title from the sticker
 * menu's current item. It then wires the menu's two rows and shows it as a popup below the menu's
 * third icon through the input service's dialog manager. A missing child in the inflated layout is
 * reported instead of showing the popup.
 */
package app.quickmessage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.stickers.ui.StickerMenuBinding;

import app.core.ImeService;

import app.dialog2.DialogType;
import app.dialog2.PopupDisplay;

import errors.ErrorReporter;

import listeners2.ActionClickListener;

import app.media.MediaItem;

import app.stickers.ui.StickerMenuDialog;
import app.stickers.ui.StickerShareListener;

import androidx.viewbinding.ViewBindings;

import app.keyboard.core.ViewListenerBinder;

public final class PopupClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PopupClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((QuickMessageDialogBase) obj).hideProgress();
                break;
            default:
                StickerMenuDialog bottomSheetPresenter = (StickerMenuDialog) obj;
                StickerMenuBinding binding = bottomSheetPresenter.binding;
                ImeService keyboardService = bottomSheetPresenter.keyboardService;
                // Inflated from the context of the sticker menu's root view and left unattached,
                // to become the popup window's content.
                View inflate = LayoutInflater.from(binding.rootView.getContext()).inflate(2131624316, null, false);
                // i2 tracks the id being checked, so the failure message names the first missing
                // child.
                int i2 = 2131427759;
                LinearLayout homeLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131427759);
                if (homeLayout != null) {
                    i2 = 2131428650;
                    LinearLayout shareLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131428650);
                    if (shareLayout != null) {
                        i2 = 2131429104;
                        TextView title = (TextView) ViewBindings.findChildViewById(inflate, 2131429104);
                        if (title != null) {
                            LinearLayout root = (LinearLayout) inflate;
                            MediaItem mediaItem = bottomSheetPresenter.currentItem;
                            // Without a current item the title keeps its layout text. A cached or
                            // remote item selects one string resource, and any other item selects
                            // the other.
                            if (mediaItem != null) {
                                title.setText((mediaItem.isCached() || mediaItem.isRemote()) ? 2132083253 : 2132082836);
                            }
                            ViewListenerBinder.setOptionalClickListener(homeLayout, new ActionClickListener(1, bottomSheetPresenter));
                            ViewListenerBinder.setOptionalClickListener(shareLayout, new StickerShareListener(bottomSheetPresenter));
                            // false makes the window not focusable.
                            PopupWindow popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
                            popupWindow.setElevation(keyboardService.getResources().getDimension(2131165418));
                            popupWindow.setTouchable(true);
                            // Touchable both inside and outside, with no window background of its
                            // own.
                            popupWindow.setOutsideTouchable(true);
                            popupWindow.setBackgroundDrawable(null);
                            // x is the icon's window x minus half of a dimension resource, and y
                            // sits just under the icon. An icon at (300, 50) with height 40 and a
                            // 200 dimension gives (300 - 100, 50 + 40) = (200, 90).
                            int[] iArr = new int[2];
                            View view2 = binding.thirdIcon;
                            view2.getLocationInWindow(iArr);
                            PopupDisplay popupDisplay = new PopupDisplay(popupWindow, view2, iArr[0] - (((int) keyboardService.getResources().getDimension(2131166435)) / 2), iArr[1] + view2.getHeight());
                            // Shown under the StickerMoreActionsDialog type with false as the last
                            // argument.
                            keyboardService.dialogManager.show(DialogType.StickerMoreActionsDialog, popupDisplay, false);
                            return;
                        }
                    }
                }
                // No throw follows here, so if fail returns the click simply ends without a popup.
                ErrorReporter.fail("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
                break;
        }
    }
}
