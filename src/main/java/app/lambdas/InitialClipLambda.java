package app.lambdas;

import app.clip.ClipboardModel;
import app.clipboard.ClipboardController;

import kotlin.Unit;

/**
 * Receives the clip that was on the clipboard when the keyboard started, after prepareMedia has
 * copied its media. Id 1 expects a ClipboardController target; null means the clip was skipped.
 */
public final class InitialClipLambda implements kotlin.jvm.functions.Function1 {

    public final int id;
    public final Object target;

    public InitialClipLambda(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        ClipboardController clipboardController = (ClipboardController) this.target;
        ClipboardModel it = (ClipboardModel) obj;
        if (it != null) {
            clipboardController.addItem(it);
        }
        return Unit.INSTANCE;
    }
}
