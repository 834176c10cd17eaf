/*
 * Runnable with two jobs chosen by kind. Kind 0 treats target as the crop activity: it hides the
 * progress dialog and opens the brightness screen with the theme data. Any other kind treats
 * target as a View and fades it in. The target must match the kind, or the cast throws
 * ClassCastException.
 */
package lorvatix;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.ixtebex.themes.CustomLorvaTix;
import com.ixtebex.themes.custom.LorvaTixBrightnessActivity;
import com.ixtebex.themes.custom.LorvaTixCropActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CropTransitionRunnable implements Runnable {
    public final int kind;
    public final KeyEvent.Callback target;

    public CropTransitionRunnable(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                LorvaTixCropActivity activity = (LorvaTixCropActivity) target;
                Dialog progressDialog = activity.progressDialog;
                if (progressDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                    throw null;
                }
                // The dialog must already exist; a null progressDialog throws here even when
                // nothing would need hiding.
                if (progressDialog.isShowing()) {
                    Dialog dialog = activity.progressDialog;
                    if (dialog != null) {
                        dialog.hide();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                        throw null;
                    }
                }
                Intent intent = new Intent(activity, LorvaTixBrightnessActivity.class);
                CustomLorvaTix themeData = activity.themeData;
                if (themeData != null) {
                    intent.putExtra("extra_theme_data", themeData);
                    // The theme data travels under extra_theme_data. Request code 1 marks the
                    // brightness screen's result when it comes back to the crop activity.
                    activity.startActivityForResult(intent, 1);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mThemeData");
                    throw null;
                }
                break;
            default:
                View view = (View) target;
                // Animates alpha up to 1 over 200 ms, then runs a FadeInEndRunnable with kind 2 on
                // the same view.
                view.animate().alpha(1f).setDuration(200L).withEndAction(new FadeInEndRunnable(2, view)).start();
        }
    }
}
