package stickers;

import com.ixtebex.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A font that the text-sticker editor offers (font picker of TextStickerDialog, typeface of
 * StickerEditText): its font resource. fonts is the picker's list, in order; kalpurush is the one
 * chosen for non-Latin text. The font files in res/font are placeholders.
 */
public final class StickerItem {
    public static final ArrayList<StickerItem> fonts =
            new ArrayList<>(Arrays.asList(new StickerItem(R.font.sticker_text_sans), new StickerItem(R.font.kalpurush)));

    public final int fontResId;

    public StickerItem(int fontResId) {
        this.fontResId = fontResId;
    }
}
