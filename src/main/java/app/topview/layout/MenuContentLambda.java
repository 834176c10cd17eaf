package app.topview.layout;

import com.ixtebex.topview.TopViewController;
import com.ixtebex.topview.TopViewState;

import du.e0_2;

import ru.p_2;

import s0.l_2;

/**
 * Re-entry point for layoutHeader. It replays the captured controller, icons state, key size and
 * modifier.
 */
public final class MenuContentLambda implements p_2 {
    public final TopViewController topView;
    public final TopViewState.FeatureIconsState menuState;
    public final TopViewState.KeySize menuMode;
    public final f1.i_2 modifier;
    public final int flags;

    public MenuContentLambda(TopViewController topViewController, TopViewState.FeatureIconsState featureIconsState, TopViewState.KeySize keySize, f1.i_2 modifier, int flags) {
                this.topView = topViewController;
                this.menuState = featureIconsState;
                this.menuMode = keySize;
                this.modifier = modifier;
                this.flags = flags;
            }

    @Override
    public final Object m(Object composerObj, Object changedObj) {
        l_2 composer = (l_2) composerObj;
        ((Integer) changedObj).getClass();
        // Bit 0 is forced on; the other bits stay as the caller first passed them.
        int changed = ah.b.c(this.flags | 1);
        HeaderLayout.layoutHeader(this.topView, this.menuState, this.menuMode, this.modifier, composer, changed);
        return e0_2.a;
    }
}
