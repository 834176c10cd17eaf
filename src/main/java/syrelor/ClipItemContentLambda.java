package syrelor;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import app.clip.ClipboardModel;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.mlkit_vision_digital_ink.d1_2;

import flow.StateFlowFactory;

import functions.ActionCallback;
import kotlin.jvm.functions.Function2;

import graphics.BackgroundShapes;

import images.ImageViews;

import keys.KeyHashUpdater;

import kotlin.Unit;

import layout.Arrangements;
import layout.RowPolicies;
import layout.RowPolicy;

import measure.ContentScales;

import node.CompositeKeyHashSetter;
import node.LayoutNodeFactory;
import node.UiNode;

import preconditions.Preconditions;

import resources.PainterResources;

import androidx.compose.runtime.Composer;
import runtime.CompositionLocalValues;

import shapes.ClipShapes;

import spacing.Spacers;

import text.Files;
import kotlin.text.StringsKt;

import shortcuts.Alignments;
import shortcuts.ComposedModifiers;
import androidx.compose.ui.Modifier;

import updates.Updaters;

/**
 * Content of one clip row. It lays out the leading icon or thumbnail, the title, an optional
 * rename button and an optional second button inside a clickable row.
 */
public final class ClipItemContentLambda implements Function2 {
    public final ActionCallback onClick;
    public final ClipboardModel clip;
    public final boolean isSelected;
    public final boolean fillWeight;
    public final ActionCallback onPrimaryAction;
    public final ActionCallback onSecondaryAction;

    public ClipItemContentLambda(ActionCallback onClick, ClipboardModel clip, boolean isSelected, boolean fillWeight, ActionCallback onPrimaryAction, ActionCallback onSecondaryAction) {
        this.onClick = onClick;
        this.clip = clip;
        this.isSelected = isSelected;
        this.fillWeight = fillWeight;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer)composer;
        int changedValue = (Integer)changed;
        
        // The second argument is false only when the low two bits of changed equal 2. Otherwise
        // the whole row is emitted again.
        if ($composer.C(changedValue & 1, ((changedValue & 3) != 2))) {
            FillElement fillMax = androidx.compose.foundation.layout.f_2.b;
            long containerColor = StateFlowFactory.toColor(app.theme.KeyboardTheme.colors.itemBackground.value);

            Modifier baseModifier = androidx.compose.foundation.a_2.a(StateFlowFactory.clip(fillMax, ClipShapes.DEFAULT), containerColor, BackgroundShapes.DEFAULT);
            Modifier clickableModifier = d1_2.b(baseModifier, null, this.onClick, $composer, 0, 63);

            RowPolicy rowMeasurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.START, Alignments.Defaults.CENTER_VERTICALLY, $composer, 48);

            long compositionId = $composer.getCompositeKeyHashCode();
            // Folds the 64-bit key hash to an int by XOR-ing its halves. For example,
            // 0x0000000100000002 gives 3.
            int compositionHash = (int)(compositionId ^ (compositionId >>> 32));

            CompositionLocalValues layoutDensity = $composer.getCurrentCompositionLocalMap();
            Modifier layoutModifier = ComposedModifiers.materialize(clickableModifier, $composer);

            UiNode.Companion layoutFactory = UiNode.COMPANION;
            layoutFactory.getClass();
            LayoutNodeFactory layoutConstructor = UiNode.Companion.CONSTRUCTOR;

            // Without an applier this branch always ends in an exception, so node creation below
            // only runs when there is one.
            if ($composer.getApplier() == null) {
                h3_2.a();
                throw null;
            }
            $composer.startReusableNode();

            // A new node is created only while inserting. On recomposition the existing node is
            // reused, and the setters below update it.
            if ($composer.getInserting()) $composer.createNode(layoutConstructor);
            else $composer.useNode();

            Updaters.set(rowMeasurePolicy, UiNode.Companion.SET_MEASURE_POLICY, $composer);
            Updaters.set(layoutDensity, UiNode.Companion.SET_LOCALS, $composer);

            CompositeKeyHashSetter currentCompositeKeyHash = UiNode.Companion.SET_KEY_HASH;
            // The key hash is written on insert or when the stored value differs, so an unchanged
            // row skips this write.
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), compositionHash)) {
                KeyHashUpdater.apply(compositionHash, $composer, compositionHash, currentCompositeKeyHash);
            }

            Updaters.set(layoutModifier, UiNode.Companion.SET_MODIFIER, $composer);

            ClipboardModel clipInfo = this.clip;

            if (clipInfo.isGifOrImage()) {
                // Each branch opens its own replace group, and the shared endReplaceGroup closes
                // whichever one was opened. Empty groups keep the start and end calls paired.
                $composer.startReplaceGroup(985579001);
                SyreLorViews.renderThumbnail(clipInfo, $composer, 0);
            } else {
                $composer.startReplaceGroup(985624664);
                int iconRes = clipInfo.getType().getIconRes();

                if (iconRes != 0) {
                    $composer.startReplaceGroup(985694414);
                    Modifier iconSize = androidx.compose.foundation.layout.f_2.e(fillMax, 28);
                    Modifier iconPadding = androidx.compose.foundation.layout.e_2.f(iconSize, 8, 0.0F, 0.0F, 0.0F, 14);

                    ImageViews.image(PainterResources.painter(iconRes, $composer), null, iconPadding, null, ContentScales.Presets.DEFAULT, 0.0F, null, $composer, 25008, 104);
                } else {
                    $composer.startReplaceGroup(982925432);
                }

                $composer.endReplaceGroup();
            }
            $composer.endReplaceGroup();

            boolean weightFill = this.fillWeight;
            Modifier.Companion companionModifier = Modifier.Companion.$$INSTANCE;
            Modifier flexModifier;
            // With fillWeight, the title takes a weight of 1 without forced fill, so it gets the
            // row's leftover width and the buttons stay visible.
            if (weightFill) {
                if (!(1.0F > 0.0)) {
                    Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                }
                flexModifier = new LayoutWeightElement(1.0F, false);
            } else {
                flexModifier = companionModifier;
            }

            Modifier paddedModifier = androidx.compose.foundation.layout.e_2.e(flexModifier, 5, 0.0F, 2);

            boolean setSelectedFlag = this.isSelected;
            
            SyreLorViews.renderClipTitle(clipInfo, setSelectedFlag, paddedModifier, $composer, 0);

            boolean hasPinnedBadge = clipInfo.isMainClip() && !clipInfo.isGifOrImage();
            boolean showRenameBadge = false;

            // Only main, non-image clips can show the button. After trimming, text longer than 8
            // characters always shows it. "hi there" shows it because of its inner space, while
            // "password" does not.
            l1: {
                if (hasPinnedBadge) {
                    String rawText = clipInfo.text;
                    String cleanText1 = StringsKt.trim(rawText).toString();

                    // Short text shows the badge only if one of its characters matches.
                    scan: {
                        if (cleanText1.length() <= 8) {
                            for (int k = 0; k < cleanText1.length(); k++) {
                                char c = cleanText1.charAt(k);
                                if (Files.isWhitespace(c)) {
                                    break scan;
                                }
                            }
                            break l1;
                        }
                    }
                    showRenameBadge = true;
                }
            }

            if (showRenameBadge) {
                $composer.startReplaceGroup(986223863);
                SyreLorViews.renderActionButton(2131231149, 32, 4, this.onPrimaryAction, $composer, 432);
            } else {
                $composer.startReplaceGroup(982925432);
            }

            $composer.endReplaceGroup();

            // The second button depends only on isMainClip, so image and GIF main clips still get
            // it.
            if (clipInfo.isMainClip()) {
                $composer.startReplaceGroup(986419225);
                SyreLorViews.renderActionButton(2131231088, 24, 0, this.onSecondaryAction, $composer, 432);
            } else {
                $composer.startReplaceGroup(982925432);
            }

            $composer.endReplaceGroup();
            // A fixed 4-unit spacer ends the row after the last button.
            Modifier margin = androidx.compose.foundation.layout.f_2.e(companionModifier, 4);
            Spacers.spacer(margin, $composer);

            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
