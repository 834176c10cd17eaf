package app.ui.compose;

import com.ixtebex.R;

import s0.n2_2;

import app.topview.compose.ButtonState;
import app.topview.compose.HighlightComposablesKt;

public final class LabeledChipKt {
    public static final void LabeledChip(String label, ButtonState style, ru.a_2 onClick, ru.a_2 onLongClick, f1.i_2 modifier, s0.l_2 composer, int changed) {
        s0.p_2 group = composer.s(-1843751447);
        
        int updatedChanged = changed;
        // Each argument owns a bit field: label 6, style 48, onClick 384, onLongClick 3072,
        // modifier 24576; only fields the caller left zero are computed here.
        if ((changed & 6) == 0) {
            updatedChanged |= group.K(label) ? 4 : 2;
        }
        
        if ((changed & 48) == 0) {
            // style is compared by its ordinal.
            updatedChanged |= group.i(style.ordinal()) ? 32 : 16;
        }
        
        if ((changed & 384) == 0) {
            updatedChanged |= group.l(onClick) ? 256 : 128;
        }
        
        if ((changed & 3072) == 0) {
            updatedChanged |= group.l(onLongClick) ? 2048 : 1024;
        }
        
        if ((changed & 24576) == 0) {
            updatedChanged |= group.K(modifier) ? 16384 : 8192;
        }

        // False only when all five fields took the low result and bit 0 is clear: 9362 =
        // 2|16|128|1024|8192.
        if (group.C(updatedChanged & 1, (updatedChanged & 9363) != 9362)) {
            f1.i_2 newModifier = androidx.compose.foundation.layout.d_2.a(
                    modifier,
                    0,
                    k2.d_2.a(R.dimen.mtrl_badge_padding, group)
            );

            float iconSpacing = k2.d_2.a(R.dimen.glide_hint_text_margin_end, group);

            // Shifts place label, style, onClick and onLongClick in the second, fourth, fifth and
            // sixth fields; 384 fills the constant false. The padded modifier's field stays zero.
            HighlightComposablesKt.highlightButton(
                    R.drawable.icon_state_label,
                    label,
                    false,
                    style,
                    onClick,
                    onLongClick,
                    newModifier,
                    iconSpacing,
                    group,
                    ((updatedChanged << 3) & 112) |
                    384 |
                    ((updatedChanged << 6) & 7168) |
                    ((updatedChanged << 6) & 57344) |
                    ((updatedChanged << 6) & 458752),
                    0
            );
        } else {
            group.w();
        }

        n2_2 updateScope = group.V();
        if (updateScope != null) {
            // Saves the unpadded modifier and original changed, so a re-run pads again from the
            // same input.
            updateScope.d = new LabeledChipLambda(
                    label,
                    style,
                    onClick,
                    onLongClick,
                    modifier,
                    changed
            );
        }
    }
}
