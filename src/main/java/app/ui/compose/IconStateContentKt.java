/*
 * Draws one IconState slot of the top-view bar. It picks a branch by the state's concrete class,
 * builds or reuses click callbacks that act on the TopViewController, and hands them to a shared
 * action button or to the quick-message, banner or promoted-item content. Change flags arrive in
 * changed, one three-bit slot per parameter: iconState in bits 1 to 3 and topView in bits 4 to 6.
 */
package app.ui.compose;

import app.compose.ComposeJava;

import app.themes.picker.DeferredAction;
import app.topview.compose.ButtonState;
import com.ixtebex.topview.TopViewController;
import kotlin.jvm.functions.Function0;
import kotlin.NoWhenBranchMatchedException;
import zendator.PillState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

public final class IconStateContentKt {
    public static final void IconStateContent(IconState iconState, TopViewController topView, Composer composer, int changed) {
        Composer group = composer.startRestartGroup(315221028);
        int dirty;
        // Slot value 4 means iconState changed and 2 means it is unchanged. If the caller already
        // filled the slot, its bits are kept.
        if ((changed & 6) == 0) {
            dirty = (group.changed(iconState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Bit 0x40 asks for an instance comparison of topView instead of equals. A changed
            // topView puts 32 in the slot, an unchanged one 16.
            dirty |= ((changed & 0x40) == 0 ? group.changed(topView) : group.changedInstance(topView)) ? 32 : 16;
        }
        // When both arguments are unchanged, the masked bits read 2 | 16 = 18, so the second
        // argument is false; bit 1 is passed separately as the first.
        if (ComposeJava.shouldExecute(group, dirty & 1, (dirty & 0x13) != 18)) {
            boolean isNormalIcon = iconState instanceof IconState.NormalIconState;
            Object empty = Composer.Companion.getEmpty();
            if (isNormalIcon) {
                group.startReplaceGroup(1951276183);
                IconState.NormalIconState normalIconState = (IconState.NormalIconState) iconState;
                IconState.NormalIconState.NormalIconType icon = normalIconState.icon;
                int iconRes = icon.getIconRes();
                String contentDescription = icon.getContentDescription();
                int topViewBits = dirty & 0x70;
                // The remembered click action is rebuilt when topView changed (slot value 32, or
                // an instance check that reports a change) or when iconState changed (slot value
                // 4). Otherwise the stored DeferredAction is reused; on first composition
                // rememberedValue yields the empty marker, so one is created.
                int topViewChanged = topViewBits != 32 && ((dirty & 0x40) == 0 || !group.changedInstance(topView)) ? 0 : 1;
                int stateBits = dirty & 0xe;
                int invalid = topViewChanged | (stateBits == 4 ? 1 : 0);
                Object onClick = group.rememberedValue();
                if (invalid != 0 || onClick == empty) {
                    onClick = new DeferredAction(topView, 1, iconState);
                    group.updateRememberedValue(onClick);
                }
                Function0 clickAction = (Function0) onClick;
                ButtonState buttonState = normalIconState.iconState;
                Function0 longClickAction;
                // Both branches open a replace group with their own key. Switching the flag
                // therefore replaces the remembered long-click instead of reusing the other
                // branch's slot.
                if (normalIconState.hasLongClickAction) {
                    group.startReplaceGroup(1951520215);
                    int longClickInvalid = (topViewBits != 32 && ((dirty & 0x40) == 0 || !group.changedInstance(topView)) ? 0 : 1) | (stateBits == 4 ? 1 : 0);
                    Object onLongClick = group.rememberedValue();
                    if (longClickInvalid != 0 || onLongClick == empty) {
                        // Reads the icon from iconState at click time and passes it to
                        // onMenuItemSelected.
                        onLongClick = (Function0) () -> { topView.onMenuItemSelected(((IconState.NormalIconState) iconState).icon); return kotlin.Unit.INSTANCE; };
                        group.updateRememberedValue(onLongClick);
                    }
                    longClickAction = (Function0) onLongClick;
                    group.endReplaceGroup();
                } else {
                    group.startReplaceGroup(1951594925);
                    group.endReplaceGroup();
                    longClickAction = null;
                }
                ActionButtonKt.ActionButton(iconRes, contentDescription, clickAction, buttonState, null, false, longClickAction, group, 0, 48);
                group.endReplaceGroup();
            } else if (iconState instanceof IconState.QuickMessageCollapsedIconState) {
                group.startReplaceGroup(-2015252500);
                PillState.CollapsedIcon collapsedIcon = ((IconState.QuickMessageCollapsedIconState) iconState).collapsedIcon;
                // A cricket quick message gets the description Cricket score, and any other gets
                // Quick message. The shift moves the topView slot from bits 4 to 6 up to bits 7 to
                // 9, because topView is the third argument there.
                QuickMessageContent.content(collapsedIcon, collapsedIcon.isCricketQuickMessage ? "Cricket score" : "Quick message", topView, group, dirty << 3 & 0x380);
                group.endReplaceGroup();
            } else if (iconState instanceof IconState.HiddenState) {
                group.startReplaceGroup(-2015247945);
                SolnoNorKt.SolnoNorBanner((IconState.HiddenState) iconState, topView, group, dirty & 0x7e);
                group.endReplaceGroup();
            } else if (iconState instanceof IconState.PromotedItemState) {
                group.startReplaceGroup(-2015245889);
                // The arguments come in reverse order here, so the shifts swap the slots:
                // iconState moves to bits 4 to 6 and topView down to bits 1 to 3.
                PromotedItemContent.content(topView, (IconState.PromotedItemState) iconState, null, group, dirty << 3 & 0x70 | dirty >> 3 & 0xe);
                group.endReplaceGroup();
            } else if (iconState instanceof IconState.MicIconState) {
                group.startReplaceGroup(1951958772);
                IconState.MicIconState micIconState = (IconState.MicIconState) iconState;
                String contentDescription = micIconState.iconType.getContentDescription();
                ButtonState buttonState = micIconState.iconState;
                // TopViewShowLambda captures only topView, so only a topView change rebuilds the
                // callback.
                int invalid = (dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !group.changedInstance(topView)) ? 0 : 1;
                Object onClick = group.rememberedValue();
                if (invalid != 0 || onClick == empty) {
                    onClick = new TopViewShowLambda(topView);
                    group.updateRememberedValue(onClick);
                }
                ActionButtonKt.ActionButton(2131231206, contentDescription, (Function0) onClick, buttonState, null, true, null, group, 196608, 80);
                group.endReplaceGroup();
            } else {
                // Any other IconState class, or a null iconState, matches no branch and throws
                // after opening and closing an empty group.
                if (!(iconState instanceof IconState.CyleRoState)) {
                    group.startReplaceGroup(-2015266513);
                    group.endReplaceGroup();
                    throw new NoWhenBranchMatchedException();
                }
                group.startReplaceGroup(-2015235516);
                IconState.CyleRoState cyleRoState = (IconState.CyleRoState) iconState;
                // As for the microphone, the callback depends on topView alone. Action 0 of
                // TopViewActionLambda dismisses the current panel and hides the top view.
                int invalid = (dirty & 0x70) != 32 && ((dirty & 0x40) == 0 || !group.changedInstance(topView)) ? 0 : 1;
                Object onClick = group.rememberedValue();
                if (invalid != 0 || onClick == empty) {
                    onClick = new TopViewActionLambda(0, topView);
                    group.updateRememberedValue(onClick);
                }
                ActionButtonKt.ActionButton(2131231341, "English assistant", (Function0) onClick, cyleRoState.iconState, null, false, null, group, 0, 112);
                group.endReplaceGroup();
            }
        } else {
            group.skipToGroupEnd();
        }
        // A non-null scope lets Compose recompose this call alone later, through a lambda that
        // repeats it with the same arguments.
        ScopeUpdateScope scope = group.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IconStateContentLambda(iconState, topView, changed));
        }
    }
}
