/*
 * Function1 used in two roles chosen by kind: kind 0 configures a NavOptionsBuilder to pop the
 * back stack up to and including R.id.keyboard, and any other kind returns its argument unchanged
 * as a String.
 */
package app.settings;

import com.ixtebex.R;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

public final class SettingsHomeConfigurer implements Function1 {
    public final int kind;

    public SettingsHomeConfigurer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object obj) {
        switch (this.kind) {
            case 0:
                final NavOptionsBuilder navOptionsBuilder = (NavOptionsBuilder) obj;
                // Pop up to the settings home destination, inclusive
                navOptionsBuilder.setPopUpTo(R.id.keyboard);
                // inclusive ends up true; the popUpTo call below overwrites this one.
                PopUpToBuilder popUpToBuilder = new PopUpToBuilder();
                // This builder only carries the flags into the lambda below, which copies
                // inclusive and the default saveState onto the builder that popUpTo creates.
                popUpToBuilder.setInclusive(true);
                navOptionsBuilder.popUpTo(R.id.keyboard, b -> { b.setInclusive(popUpToBuilder.getInclusive()); b.setSaveState(popUpToBuilder.getSaveState()); return Unit.INSTANCE; });
                return Unit.INSTANCE;
            default:
                // A non-String argument here throws ClassCastException.
                return (String) obj;
        }
    }
}
