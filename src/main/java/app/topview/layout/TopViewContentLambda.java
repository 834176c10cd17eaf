package app.topview.layout;

import com.ixtebex.topview.TopViewController;

import app.keyboard.ui2.i2_2;

import du.e0_2;

import app.obdelia.InputMode;

import ru.p_2;

import s0.l_2;

/**
 * Re-entry point that calls layoutNormalMenu again with the arguments captured on the last pass.
 * Fields keep the constructor's order, so onSelect holds the feature items, onDismiss the input
 * modes and isLandscape the isPortrait value.
 */
public final class TopViewContentLambda implements p_2 {
    public final TopViewController topView;
    public final dv.b onSelect;
    public final i2_2 contentState;
    public final boolean isOpen;
    public final boolean isLandscape;
    public final dv.b onDismiss;
    public final InputMode layoutType;
    public final int flags;

    public TopViewContentLambda(TopViewController topView, dv.b onSelect, i2_2 contentState, boolean isOpen, boolean isLandscape, dv.b onDismiss, InputMode layoutType, int flags) {
                this.topView = topView;
                this.onSelect = onSelect;
                this.contentState = contentState;
                this.isOpen = isOpen;
                this.isLandscape = isLandscape;
                this.onDismiss = onDismiss;
                this.layoutType = layoutType;
                this.flags = flags;
            }

    @Override
    public final Object m(Object composerObj, Object changedObj) {
        l_2 composer = (l_2) composerObj;
        ((Integer) changedObj).getClass();
        // Bit 0 is forced on before the flags go back in. The flags stored here are the caller's
        // original ones, not the computed value.
        int changed = ah.b.c(this.flags | 1);
        NormalMenuLayout.layoutNormalMenu(this.topView, this.onSelect, this.contentState, this.isOpen, this.isLandscape, this.onDismiss, this.layoutType, composer, changed);
        return e0_2.a;
    }
}
