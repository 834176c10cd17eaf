/*
 * Binds one clip item to a one-argument callback so it can be passed where a no-argument action is
 * expected. LazyItemContent builds one per item from its onMore callback and remembers it.
 */
package syrelor;

import kotlin.Unit;

public final class DismissItemAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1<app.clip.ClipboardModel, Unit> onDismiss;
    public final app.clip.ClipboardModel item;

    public DismissItemAction(kotlin.jvm.functions.Function1<? super app.clip.ClipboardModel, Unit> transformer, app.clip.ClipboardModel clipItem) {
        this.onDismiss = (kotlin.jvm.functions.Function1<app.clip.ClipboardModel, Unit>) transformer;
        this.item = clipItem;
    }

    @Override
    public final Object invoke() {
        this.onDismiss.invoke(this.item);
        return Unit.INSTANCE;
    }
}
