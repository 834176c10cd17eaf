/*
 * Binds one clip item to a one-argument callback to make a no-argument action. LazyItemContent
 * remembers one per item from onSelect and passes it to renderClipItem as that item's action.
 */
package syrelor;

import kotlin.Unit;

public final class SelectItemAction implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1<app.clip.ClipboardModel, Unit> onSelect;
    public final app.clip.ClipboardModel item;

    public SelectItemAction(kotlin.jvm.functions.Function1<? super app.clip.ClipboardModel, Unit> transformer, app.clip.ClipboardModel clipItem) {
        this.onSelect = (kotlin.jvm.functions.Function1<app.clip.ClipboardModel, Unit>) transformer;
        this.item = clipItem;
    }

    @Override
    public final Object invoke() {
        this.onSelect.invoke(this.item);
        return Unit.INSTANCE;
    }
}
