package serialization;

import android.view.Gravity;

import app.core.ImeService;
import app.gboard.DisableGboardClickAction;
import app.gboard.GboardDialogHandler;
import app.gboard.GboardDisableCheck;
import app.gboard.GboardPromptKt;

import com.ixtebex.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The Gboard check of the keyboard-switch dialog (kind 1, the only kind the app creates): shows the
 * disable-Gboard instruction over the keyboard through the dialog manager, and answers whether it
 * was shown. Either button closes it; turn-off then opens Gboard's entry in the input method settings.
 */
public final class DescriptorFactory implements Function0 {
    public final int kind;
    public final Object target;

    public DescriptorFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        ImeService ime = (ImeService) target;
        return GboardPromptKt.createGboardDialog(ime, ime.dictionaryUpdater, true,
                ime.getWindow().getWindow().getAttributes().token, R.style.KeyboardDialogTheme, Gravity.BOTTOM,
                new GboardDisableCheck(ime.dialogManager), new GboardDialogHandler(ime.dialogManager),
                new DisableGboardClickAction(ime), () -> Unit.INSTANCE) != null;
    }
}
