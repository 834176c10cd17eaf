/*
 * Two Compose functions wrap content in a ripple configuration. showRipplePreview takes its colour
 * from defaultColors.colorRipple, showRippleAccentedPreview takes it from colorRippleAccented, and
 * both use the same RippleAlpha. Each opens a restart group, uses the changed flags to decide
 * whether to run or skip, and on closing registers a lambda holding the same content and flags so
 * Compose can call it again.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

import kotlin.jvm.functions.Function2;

import app.compose.ComposeJava;

import androidx.compose.material.ripple.RippleAlpha;

import androidx.compose.material.RippleKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;

public final class RipplePreview {
    public static final void showRipplePreview(Function2 aliases, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(2012644732);
        int i;
        // Bits under mask 6 carry the caller's change state for aliases. When both are 0 the
        // composer is asked, giving 4 if aliases changed and 2 if not; for example, changed 0 with
        // unchanged content yields i = 2.
        if ((changed & 6) == 0) {
            i = (composerImpl.changed(aliases) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        // When the low two bits equal 2, the second argument is false. If shouldExecute returns
        // false, the whole group is skipped.
        if (ComposeJava.shouldExecute(composerImpl, i & 1, (i & 3) != 2)) {
            ProvidableCompositionLocal shape = RippleKt.getLocalRippleConfiguration();
            long rippleColor = ColorKt.Color(KeyboardTheme.defaultColors.colorRipple.value);
            float luminance = ComposeJava.luminance(rippleColor);
            // The pressed alpha, the fourth argument, matches the focused alpha, so the pressed
            // ripple stays translucent.
            RippleAlpha alpha = new RippleAlpha(0.08f, 0.12f, 0.04f, 0.12f);
            // Provides the ripple colour to the content
            CompositionLocalKt.CompositionLocalProvider(shape.provides(ComposeJava.rippleConfiguration(rippleColor, alpha)), aliases, composerImpl,
                    ((i << 3) & 112) | 8);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        // endRestartGroup returns null when there is no scope to restart. Otherwise the lambda
        // lets Compose re-run this call with the original changed value.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RipplePreviewFunction(aliases, changed));
        }
    }

    /**
     * Mirrors showRipplePreview except for the group key, the colour source and the restart lambda
     * class.
     */
    public static final void showRippleAccentedPreview(Function2 aliases, Composer composer, int changed) {
        Composer composerImpl = composer.startRestartGroup(-1119981805);
        int i;
        if ((changed & 6) == 0) {
            i = (composerImpl.changed(aliases) ? 4 : 2) | changed;
        } else {
            i = changed;
        }
        if (ComposeJava.shouldExecute(composerImpl, i & 1, (i & 3) != 2)) {
            ProvidableCompositionLocal shape = RippleKt.getLocalRippleConfiguration();
            long rippleColor = ColorKt.Color(KeyboardTheme.defaultColors.colorRippleAccented.value);
            float luminance = ComposeJava.luminance(rippleColor);
            // In the provider call below, ((i << 3) & 112) moves the aliases bits from mask 6 into
            // the next parameter's three-bit slot; for example, i = 4 gives 32, and OR with 8
            // gives 40.
            RippleAlpha alpha = new RippleAlpha(0.08f, 0.12f, 0.04f, 0.12f);
            // Provides the accented ripple colour to the content
            CompositionLocalKt.CompositionLocalProvider(shape.provides(ComposeJava.rippleConfiguration(rippleColor, alpha)), aliases, composerImpl,
                    ((i << 3) & 112) | 8);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RippleAccentedPreviewFunction(aliases, changed));
        }
    }
}
