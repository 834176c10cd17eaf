package app.topview.layout;

import com.ixtebex.topview.unifiedmenu.UnifiedMenuView;

import du.e0_2;

import ru.p_2;

import s0.l_2;

public final class UnifiedMenuLambda implements p_2 {
    public final UnifiedMenuView unifiedMenuView;

    /**
     * The flags argument is not stored. m always passes ah.b.c(9) to renderContent instead.
     */
    public UnifiedMenuLambda(UnifiedMenuView unifiedMenuView, int flags) {
                this.unifiedMenuView = unifiedMenuView;
            }

    @Override
    public final Object m(Object composerObj, Object changedObj) {
        l_2 composer = (l_2) composerObj;
        ((Integer) changedObj).getClass();
        int i = UnifiedMenuView.DEFAULT_VALUE;
        int changed = ah.b.c(9);
        this.unifiedMenuView.renderContent(changed, composer);
        return e0_2.a;
    }

}
