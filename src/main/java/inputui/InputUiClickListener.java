package inputui;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * Kind 1: a settings dialog's cancel button closes the dialog without saving.
 */
public final class InputUiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public InputUiClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ((DialogFragment) this.target).dismiss();
    }
}
