package callbacks;

import app.keyboard.core.Callback;
import app.stickers.suggestions.StickerGroup;
import com.ixtebex.stickers.suggestions.StickerSuggestionsController;
import com.ixtebex.stickers.suggestions.StickerSuggestionsView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs once a sticker group is on screen in the suggestions panel (after its show animation, or at
 * once when there is none): tells the current tray handler that the group was shown.
 */
public final class ShowCallback implements Callback {
    public final StickerSuggestionsView view;
    public final int kind;
    public final StickerGroup group;

    public ShowCallback(StickerSuggestionsView view, int kind, StickerGroup group) {
        this.view = view;
        this.kind = kind;
        this.group = group;
    }

    @Override
    public final void onDone() {
        StickerSuggestionsController vm = this.view.vm;
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vm");
            throw null;
        }
        vm.currentState.onShown(this.group);
    }
}
