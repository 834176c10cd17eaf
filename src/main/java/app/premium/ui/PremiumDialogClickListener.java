/*
 * Routes a click to one of four actions picked by type: rating from the premium activity (0), a
 * toolbar item handler (1), dismissing the long-press duration dialog (2), or a back press for any
 * other type. The target must match the cast for its type, else ClassCastException is thrown.
 */
package app.premium.ui;

import android.content.Context;
import android.view.View;

import com.ixtebex.premium.PremiumfeaturesActivity;
import com.ixtebex.settings.ui.LongPressDurationDialog;

import app.inputmode.ToolbarItemHandler;

import androidx.appcompat.app.AppCompatActivity;

public final class PremiumDialogClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public PremiumDialogClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((PremiumfeaturesActivity) obj).rate(view);
                return;
            case 1:
                ((ToolbarItemHandler) obj).invoke(view);
                return;
            case 2:
                ((LongPressDurationDialog) obj).dismiss();
                return;
            default:
                Context context = (Context) obj;
                // A context that is not an AppCompatActivity makes the click do nothing.
                if (context instanceof AppCompatActivity) {
                    ((AppCompatActivity) context).getOnBackPressedDispatcher().onBackPressed();
                    return;
                }
                return;
        }
    }
}
