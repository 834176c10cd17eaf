/*
 * Restart lambda that re-invokes HomeDividerComposable.RenderActionButton with the arguments
 * captured in its constructor; the changed argument is not kept, and ah.b.c(391) supplies the
 * flags passed instead.
 */
package home.navigation;

import du.e0_2;

public final class HomeContentWrapper implements ru.p_2 {

    public final int index;
    public final String label;
    public final ru.a_2 onClick;
    public final f1.i_2 iconState;
    public final boolean enabled;

    public HomeContentWrapper(
            int index,
            String label,
            ru.a_2 onClick,
            f1.i_2 iconState,
            boolean enabled,
            int changed
    ) {
        this.index = index;
        this.label = label;
        this.onClick = onClick;
        this.iconState = iconState;
        this.enabled = enabled;
    }

    @Override
    public final Object m(Object o, Object o1) {
        s0.l_2 s = (s0.l_2) o;
        int c = ah.b.c(391);

        // iconState here is the modifier that RenderActionButton recorded on its last pass.
        HomeDividerComposable.RenderActionButton(index, label, onClick, iconState, enabled, s, c);

        return e0_2.a;
    }
}
