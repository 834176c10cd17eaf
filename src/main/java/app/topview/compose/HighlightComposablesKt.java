/*
 * Composable functions for a top-view button. highlightButton tracks its arguments, fills defaults
 * for the modifier and dot size, builds remembered click handlers and picks a dot color from the
 * theme and state. It then hands a content lambda to toggleContent, which shows it through the
 * accented or the plain ripple preview depending on showDot. topViewIconHighlight and paddedIcon
 * draw on a Canvas with remembered drawers, the first driven by an infinite alpha animation. Each
 * function opens a restart group and registers a lambda holding its arguments, so Compose can
 * re-run it on its own.
 */
package app.topview.compose;

import app.compose.ComposeJava;

import kotlin.Unit;
import drawing.TopViewStaticDrawer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import app.theme.KeyboardTheme;
import app.theme.RipplePreview;
import androidx.compose.ui.Modifier;
import androidx.compose.animation.core.InfiniteTransitionKt;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.animation.core.InfiniteTransition;
import androidx.compose.animation.core.RepeatMode;
import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.animation.core.AnimationSpecKt;

public final class HighlightComposablesKt {
    public static final void topViewIconHighlight(Modifier modifier, Composer parentComposer, int changed) {
        Composer composer = parentComposer.startRestartGroup(-494443827);
        // The modifier is the only parameter: 4 marks it changed and 2 unchanged, ORed into the
        // caller's bits. Unlike the other functions here, it asks the composer even when the
        // caller already filled the group.
        int colorDisabledHighlight = (composer.changed(modifier)
                ? 4
                : 2) | changed;
        // Passes the low bit, and whether the low two bits differ from 2, to
        // ComposeJava.shouldExecute. On false, skipToGroupEnd keeps the previous output.
        if (ComposeJava.shouldExecute(composer, colorDisabledHighlight & 1, (colorDisabledHighlight & 3) != 2)) {
            long colorHighlight = ColorKt.Color(KeyboardTheme.defaultColors.topViewIconsHighlightColor.value);
            InfiniteTransition milliseconds = InfiniteTransitionKt.rememberInfiniteTransition("topViewIconHighlight", composer, 0, 0);
            Object spec = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The fade spec is created only on the first composition, when the slot still holds
            // the empty marker, and is reused after that.
            if (spec == empty) {
                spec = new TopViewFadeSpec();
                composer.updateRememberedValue(spec);
            }
            // The remembered spec fills in the keyframes of the alpha animation.
            Function1 keyframes = (Function1) spec;
            // A fresh config is filled from the same remembered spec on every composition, so the
            // keyframes stay the same while the KeyframesSpec object is new.
            KeyframesSpec.KeyframesSpecConfig config = new KeyframesSpec.KeyframesSpecConfig<>();
            keyframes.invoke(config);
            // Start and end values are both zero. The values in between come from the keyframes,
            // and RepeatMode.Restart begins each cycle at the start again.
            androidx.compose.runtime.State infinite = InfiniteTransitionKt.animateFloat(
                    milliseconds,
                    0E-45f,
                    0E-45f,
                    ComposeJava.infiniteRepeatable(
                            new KeyframesSpec<>(config),
                            RepeatMode.Restart),
                    "alpha",
                    composer,
                    0x71b8, 0);
            float texture = ComposeJava.toPx((Density) composer.consume(CompositionLocalsKt.getLocalDensity()),
                    2);
            // The non-short-circuit | makes all three changed calls run, so the composer records
            // every current value on each pass.
            boolean colorDotDark = composer.changed(colorHighlight)
                    | composer.changed(infinite)
                    | composer.changed(texture);
            Object drawer = composer.rememberedValue();
            if (colorDotDark || drawer == empty) {
                drawer = new TopViewSpinnerDrawer(colorHighlight, texture, infinite);
                composer.updateRememberedValue(drawer);
            }
            // dirty & 14 passes only the modifier's bit group on to Canvas.
            CanvasKt.Canvas(modifier, (Function1) drawer, composer, colorDisabledHighlight & 14);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda gets the caller's original bits, not dirty, so the next run
            // compares the modifier again.
            scope.updateScope(new TopViewSimpleIconLambda(modifier, changed));
        }
    }

    /**
     * Draws a static shape at size 12 in the new-feature bubble color. Only the caller's bits
     * decide skipping, because the modifier is never compared here.
     */
    public static final void paddedIcon(Modifier modifier, Composer parentComposer, final int changed) {
        Composer composer = parentComposer.startRestartGroup(449583687);
        if (ComposeJava.shouldExecute(composer, changed & 1, (changed & 3) != 2)) {
            long colorDisabledHighlight3 = ColorKt.Color(KeyboardTheme.defaultColors.newFeatureBubbleColor.value);
            Modifier padded = ComposeJava.size(modifier, 12);
            boolean colorChanged = composer.changed(colorDisabledHighlight3);
            Object drawer = composer.rememberedValue();
            // The drawer is rebuilt on the first composition and whenever the color value changes.
            if (colorChanged || drawer == Composer.Companion.getEmpty()) {
                drawer = new TopViewStaticDrawer(1, colorDisabledHighlight3);
                composer.updateRememberedValue(drawer);
            }
            // Canvas receives 0 as its change bits, so it compares its own arguments.
            CanvasKt.Canvas(padded, (Function1) drawer, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TopViewSimpleLabelLambda(modifier, changed));
        }
    }

    public static final void toggleContent(boolean contentSelected, final ComposableLambdaImpl labelResId, Composer parentComposer, final int changed) {
        int dirty;
        Composer composer = parentComposer.startRestartGroup(1707433021);
        // Each group is computed only when the caller left it at 0: 4 or 32 mean changed, and 2 or
        // 16 mean unchanged.
        if ((changed & 6) == 0) {
            int selectedBits = composer.changed(contentSelected)
                    ? 4
                    : 2;
            dirty = changed | selectedBits;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            int contentBits = composer.changedInstance(labelResId)
                    ? 32
                    : 16;
            dirty |= contentBits;
        }
        // Mask 19 keeps bit 0 and the low bit of both groups, and the body may be skipped only
        // when the result is 18. For example, dirty 2|16 = 18 can skip, while 4|16 = 20 gives 16
        // and runs.
        if (ComposeJava.shouldExecute(composer, dirty & 1, (dirty & 19) != 18)) {
            if (contentSelected) {
                // Separate replace-group keys keep the slot contents of the two branches apart
                // when contentSelected flips.
                composer.startReplaceGroup(165629496);
                // dirty >> 3 & 14 moves the lambda's group into the first-parameter position for
                // the callee, so 32 becomes 4.
                RipplePreview.showRippleAccentedPreview(labelResId, composer, dirty >> 3 & 14);
            } else {
                composer.startReplaceGroup(165630544);
                RipplePreview.showRipplePreview(labelResId, composer, dirty >> 3 & 14);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TopViewIconLambda(contentSelected, labelResId, changed));
        }
    }

    public static final void highlightButton(final int drawableRes, final String contentDescriptionRes, final boolean showDot, final ButtonState state, final Function0<Unit> onDismiss, final Function0<Unit> onClick, Modifier modifier, float dotSizeOverride, Composer parentComposer, int changed, final int defaultList) {
        contentDescriptionRes.getClass();
        state.getClass();
        onDismiss.getClass();
        Composer composer = parentComposer.startRestartGroup(-213003715);

        // Change-tracking bits, one group per parameter.
        int dirty;
        // The groups are drawableRes 6, contentDescriptionRes 48, showDot 384, state 3072
        // (compared by ordinal), onDismiss 24576, onClick 196608, modifier 1572864 and
        // dotSizeOverride 12582912. In each group the higher value marks changed and the lower one
        // unchanged.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(drawableRes)
                    ? 4
                    : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= (composer.changed(contentDescriptionRes)
                    ? 32
                    : 16);
        }
        if ((changed & 384) == 0) {
            dirty |= (composer.changed(showDot)
                    ? 256
                    : 128);
        }
        if ((changed & 3072) == 0) {
            dirty |= (composer.changed(state.ordinal())
                    ? 2048
                    : 1024);
        }
        if ((changed & 24576) == 0) {
            dirty |= (composer.changedInstance(onDismiss)
                    ? 16384
                    : 8192);
        }
        if ((196608 & changed) == 0) {
            dirty |= (composer.changedInstance(onClick)
                    ? 131072
                    : 65536);
        }

        // Bit 64 of defaultList means no modifier was passed. Its whole group, 0x180000, is set
        // without asking the composer, because the default is filled in below.
        if ((defaultList & 64) != 0) {
            dirty |= 0x180000;
        } else if ((changed & 1572864) == 0) {
            dirty |= (composer.changed(modifier)
                    ? 1048576
                    : 524288);
        }
        if ((changed & 12582912) == 0) {
            // A defaulted dot size (bit 128) is reported unchanged without calling changed, since
            // its value comes from a resource below.
            boolean openApp = (defaultList & 128) == 0 && composer.changed(dotSizeOverride);
            dirty |= (openApp ? 8388608 : 4194304);
        }
        // 0x492493 keeps bit 0 and the low bit of all eight groups, and 4793490 is 0x492492.
        // Skipping is therefore possible only when every group reads unchanged and bit 0 is clear.
        if (ComposeJava.shouldExecute(composer, dirty & 1, (dirty & 0x492493) != 4793490)) {
            composer.startDefaults();

            // When bit 0 is set and the stored defaults are still valid, the defaults group is
            // skipped and the earlier defaults are kept. 0xfe3fffff zeroes bits 22 to 24, clearing
            // the dot size group.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();

                if ((defaultList & 128) != 0) {
                    dirty &= 0xfe3fffff;
                }
            } else {

                if ((defaultList & 64) != 0) {
                    modifier = Modifier.Companion;
                }
                if ((defaultList & 128) != 0) {
                    // The default dot size is read from a dimension resource, and its group is
                    // cleared the same way.
                    dotSizeOverride = PrimitiveResources_androidKt.dimensionResource(2131166482, composer, 0);
                    dirty &= 0xfe3fffff;
                }

            }
            composer.endDefaults();
            // Nothing is drawn without an icon.
            if (drawableRes == 0) {
                // The restart group is closed and a restart lambda registered before returning, so
                // the function can run again once drawableRes is nonzero.
                ScopeUpdateScope earlyScope = composer.endRestartGroup();
                if (earlyScope != null) {
                    earlyScope.updateScope(new TopViewBadgeLambda(drawableRes, contentDescriptionRes, showDot, state, onDismiss, onClick, modifier, dotSizeOverride, changed, defaultList));
                }
                return;
            }
            boolean enabled = state.isEnabled();
            // dirty >> 9 & 126 moves state's group (bits 10 to 12) to bits 1 to 3 and onDismiss's
            // group (bits 13 to 15) to bits 4 to 6, matching the masks 14 and 112 in
            // rememberClickHandler. For example, 2048 becomes 4 and 16384 becomes 32.
            Function0<Unit> dismissAction = ClickHandlerKt.rememberClickHandler(
                    state,
                    onDismiss,
                    composer,
                    dirty >> 9 & 126);

            Function0<Unit> clickAction = null;
            if (onClick != null) {
                // Both branches open a replace group, the null branch an empty one, so the slots
                // after it line up whether or not onClick is given.
                composer.startReplaceGroup(1461877945);
                // onClick's group (bits 16 to 18) is shifted by 12 into bits 4 to 6, so 131072
                // becomes 32.
                clickAction = ClickHandlerKt.rememberClickHandler(state, onClick, composer, (dirty >> 9 & 14) | (dirty >> 12 & 112));
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1926390976);
                composer.endReplaceGroup();
            }
            // The dot color is onSurfaceHigh when showDot is set and onSurface otherwise.
            // ICON_HIGHLIGHT together with showDot overrides it with the highlight color.
            long dotColor2 = ColorKt.Color(showDot
                    ? KeyboardTheme.defaultColors.onSurfaceHigh.value
                    : KeyboardTheme.defaultColors.onSurface.value);
            if (state == ButtonState.ICON_HIGHLIGHT && showDot) {
                dotColor2 = ColorKt.Color(KeyboardTheme.defaultColors.topViewIconsHighlightColor.value);
            }
            long containerColor = ColorKt.Color(KeyboardTheme.defaultColors.surface.value);
            HighlightContent content = new HighlightContent(modifier, showDot, clickAction, dismissAction, containerColor, state, drawableRes, dotColor2, enabled, dotSizeOverride, contentDescriptionRes);
            // The content lambda is remembered under a fixed key. dirty >> 6 & 14 moves showDot's
            // group to bits 1 to 3, so 256 becomes 4, and 48 fills the lambda's group without
            // comparing it.
            toggleContent(showDot, (ComposableLambdaImpl) ComposableLambdaKt.rememberComposableLambda(379966489, true, content, composer, 54), composer, (dirty >> 6 & 14) | 48);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Passes the caller's original changed and defaultList bits, so a restart fills the
            // defaults again.
            scope.updateScope(new TopViewIndicatorLambda(drawableRes, contentDescriptionRes, showDot, state, onDismiss, onClick, modifier, dotSizeOverride, changed, defaultList));
        }
    }
}
