package app.ui.compose;

import du.e0_2;

import s0.n2_2;

import app.topview.compose.ButtonState;
import app.topview.compose.HighlightComposablesKt;

public final class ActionButtonKt {
    public static final void ActionButton(int iconRes, String text, ru.a_2<e0_2> onClick, ButtonState style, f1.i_2 modifier, boolean enabled, ru.a_2<e0_2> onLongClick, s0.l_2 composer, int changed, int defaults) {
        s0.p_2 group = composer.s(1998447508);

        int dirty;
        // Fields per argument: iconRes 6, text 48, onClick 384, style 3072, modifier 24576,
        // enabled 196608, onLongClick 1572864.
        if ((changed & 6) == 0) {
            dirty = (group.i(iconRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }

        if ((changed & 48) == 0) {
            dirty |= group.K(text) ? 32 : 16;
        }

        if ((changed & 384) == 0) {
            dirty |= group.l(onClick) ? 256 : 128;
        }

        if ((changed & 3072) == 0) {
            dirty |= group.i(style.ordinal()) ? 2048 : 1024;
        }

        // Defaults bits 16, 32 and 64 mark modifier, enabled and onLongClick as omitted; their
        // fields are forced full and the values replaced below.
        int defaultModifier = defaults & 16;
        if (defaultModifier != 0) {
            dirty |= 24576;
        } else if ((changed & 24576) == 0) {
            dirty |= group.K(modifier) ? 16384 : 8192;
        }

        int defaultEnabled = defaults & 32;
        if (defaultEnabled != 0) {
            dirty |= 196608;
        } else if ((196608 & changed) == 0) {
            dirty |= group.d(enabled) ? 131072 : 65536;
        }

        int defaultLongClick = defaults & 64;
        if (defaultLongClick != 0) {
            dirty |= 1572864;
        } else if ((1572864 & changed) == 0) {
            dirty |= group.l(onLongClick) ? 1048576 : 524288;
        }

        // False only when all seven fields took the low result and bit 0 is clear, which is
        // 599186.
        if (group.C(dirty & 1, (599187 & dirty) != 599186)) {
            if (defaultModifier != 0) {
                modifier = f1.i_2.a_2.a;
            }
            if (defaultEnabled != 0) {
                enabled = false;
            }
            if (defaultLongClick != 0) {
                onLongClick = null;
            }

            // highlightButton takes enabled third, onClick fifth, onLongClick sixth and modifier
            // seventh: enabled moves by >>9 into 0x380, onClick by <<6 into 0xe000, onLongClick by
            // >>3 into 0x70000, modifier by <<6 into 0x380000; iconRes, text and style keep their
            // places.
            int shifted = dirty << 6;
            HighlightComposablesKt.highlightButton(
                    iconRes,
                    text,
                    enabled,
                    style,
                    onClick,
                    onLongClick,
                    modifier,
                    0.0F,
                    group,
                    dirty >> 3 & 0x70000 | (dirty & 0x7e | dirty >> 9 & 0x380 | dirty & 0x1c00 | 0xe000 & shifted) | 0x380000 & shifted,
                    128
            );
        } else {
            group.w();
        }

        n2_2 updateScope = group.V();
        if (updateScope != null) {
            // Saves the values after defaulting, together with the original defaults mask.
            updateScope.d = new ActionButtonLambda(
                    iconRes,
                    text,
                    onClick,
                    style,
                    modifier,
                    enabled,
                    onLongClick,
                    changed,
                    defaults
            );
        }
    }
}
