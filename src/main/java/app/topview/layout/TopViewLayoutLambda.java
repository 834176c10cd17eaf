package app.topview.layout;

import com.ixtebex.topview.TopViewController;
import com.ixtebex.topview.TopViewState;

import app.keyboard.ui2.i2_2;

import du.e0_2;

import app.obdelia.InputMode;

import ru.p_2;

import s0.l_2;

public final class TopViewLayoutLambda implements p_2 {
    public final TopViewController topView;
    public final i2_2 state;
    public final MenuLayoutSelector layoutSelector;
    public final TopViewState.KeySize menuMode;
    public final TopViewState.FeatureIconsState menuState;
    public final dv.b onDismiss;
    public final boolean isLandscape;
    public final dv.b onSelect;
    public final InputMode layoutType;

    /**
     * Fields are filled in argument order, so onDismiss holds featureItems, isLandscape holds
     * isOpen and onSelect holds inputModes. m passes them back in those same positions. The flags
     * argument is dropped.
     */
    public TopViewLayoutLambda(TopViewController topViewController, i2_2 contentState, MenuLayoutSelector menuLayoutSelector, TopViewState.KeySize keySize, TopViewState.FeatureIconsState featureIconsState, dv.b featureItems, boolean isOpen, dv.b inputModes, InputMode inputMode, int flags) {
                this.topView = topViewController;
                this.state = contentState;
                this.layoutSelector = menuLayoutSelector;
                this.menuMode = keySize;
                this.menuState = featureIconsState;
                this.onDismiss = featureItems;
                this.isLandscape = isOpen;
                this.onSelect = inputModes;
                this.layoutType = inputMode;
            }

    @Override
    public final Object m(Object composerObj, Object changedObj) {
        l_2 composer = (l_2) composerObj;
        ((Integer) changedObj).getClass();
        // Only bit 0 is set here; layoutTopView recomputes every parameter group.
        int changed = ah.b.c(1);
        TopViewLayout.layoutTopView(this.topView, this.state, this.layoutSelector, this.menuMode, this.menuState, this.onDismiss, this.isLandscape, this.onSelect, this.layoutType, composer, changed);
        return e0_2.a;
    }
}
