package clipboard;

import app.clip.ClipboardModel;
import app.clipboard.ClipboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives the text the user selected in the expanded quick-paste dialog. Kind 0 (the only one
 * the app creates) pastes it through the clipboard controller, which logs the manual extraction.
 */
public final class SelectionPasteCallback implements Function1 {
    public final int kind;
    public final Object target;

    public SelectionPasteCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object clip) {
        ((ClipboardController) this.target).syreLorItem((ClipboardModel) clip);
        return Unit.INSTANCE;
    }
}
