/*
 * Receives a font index as a boxed Integer, stores it as the dialog's font index, refreshes the
 * typeface and clears firstEdit; the return value is always null.
 */
package panels;

import kotlin.jvm.functions.Function1;

public final class SeekCallback implements Function1 {
    public final TextStickerDialog editor;

    public SeekCallback(TextStickerDialog textStickerDialog) {
        this.editor = textStickerDialog;
    }

    @Override // functions.Transformer
    public final Object invoke(Object obj) {
        int intValue = ((Integer) obj).intValue();
        TextStickerDialog textStickerDialog = this.editor;
        textStickerDialog.fontIndex = intValue;
        textStickerDialog.updateTypeface();
        textStickerDialog.firstEdit = false;
        return null;
    }
}
