/*
 * Draws the body of one clipboard entry as a rounded, clickable row: a thumbnail or type icon, the
 * title, optional action buttons and a trailing spacer. invoke skips its work when Compose reports
 * nothing changed. Otherwise it creates or reuses one layout node, sets that node's measure
 * policy, composition locals, key hash and modifier, then emits the children in order and closes
 * the node with endNode. Each optional child sits in a replace group, so the group structure keeps
 * the same shape whether or not the child is drawn.
 */
package syrelor;

import app.compose.ComposeJava;
import androidx.compose.foundation.layout.LayoutWeightElement;

import app.clip.ClipboardModel;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.ui.draw.ClipKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.RectangleShapeKt;

import androidx.compose.foundation.ImageKt;


import kotlin.Unit;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.layout.ContentScale;

import androidx.compose.ui.node.ComposeUiNode;


import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.foundation.layout.SpacerKt;

import kotlin.text.StringsKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;


public final class ClipItemContentLambda implements Function2 {
    public final Function0 onClick;
    public final ClipboardModel clip;
    public final boolean isSelected;
    public final boolean fillWeight;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;

    public ClipItemContentLambda(Function0 onClick, ClipboardModel clip, boolean isSelected, boolean fillWeight, Function0 onPrimaryAction, Function0 onSecondaryAction) {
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
        
        // The body is skipped only when the low two bits of changed equal 2; bit 0 is passed along
        // as the force flag, so a forced call always runs.
        if ($composer.shouldExecute(((changedValue & 3) != 2), changedValue & 1)) {
            Modifier fillMax = androidx.compose.foundation.layout.SizeKt.fillMaxHeight(Modifier.Companion, 1.0F);
            long containerColor = ColorKt.Color(app.theme.KeyboardTheme.defaultColors.surfaceContainerVariant.value);

            // The clip is applied before the background, so the container colour fills only the
            // circle-shaped pill and not the full rectangle.
            Modifier baseModifier = ComposeJava.background(ClipKt.clip(fillMax, RoundedCornerShapeKt.getCircleShape()), containerColor, RectangleShapeKt.getRectangleShape());
            // The click handler is attached to the whole row, so a tap anywhere on it, including
            // on the icon or title, calls onClick.
            Modifier clickableModifier = ComposeJava.clickable(baseModifier, null, null, null, this.onClick, 63);

            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), $composer, 48);

            long compositionId = $composer.getCompositeKeyHashCode();
            // Folds the 64-bit composite key into an int by XORing its high and low halves; for
            // example, key 0x0000000100000002 gives 1 ^ 2 = 3.
            int compositionHash = (int)(compositionId ^ (compositionId >>> 32));

            CompositionLocalMap layoutDensity = $composer.getCurrentCompositionLocalMap();
            Modifier layoutModifier = ComposedModifierKt.materializeModifier($composer, clickableModifier);

            ComposeUiNode.Companion layoutFactory = ComposeUiNode.Companion;
            layoutFactory.getClass();
            Function0 layoutConstructor = ComposeUiNode.Companion.getConstructor();

            // Emitting a node needs an applier; invalidApplier raises an error, so this branch
            // never continues.
            if ($composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // On first composition a new layout node is created; on recomposition the existing one
            // is reused, and the updaterSet calls below refresh its properties.
            $composer.startReusableNode();

            if ($composer.getInserting()) $composer.createNode(layoutConstructor);
            else $composer.useNode();

            ComposeJava.updaterSet(rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), $composer);
            ComposeJava.updaterSet(layoutDensity, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer);

            Function2 currentCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when it differs from the remembered
            // one, so an unchanged node is not updated again.
            if ($composer.getInserting() || !Intrinsics.areEqual($composer.rememberedValue(), compositionHash)) {
                ComposeJava.setCompositeKeyHash(compositionHash, $composer, compositionHash, currentCompositeKeyHash);
            }

            ComposeJava.updaterSet(layoutModifier, ComposeUiNode.Companion.getSetModifier(), $composer);

            ClipboardModel clipInfo = this.clip;

            // GIF and image clips show a thumbnail. Other clips show their type's icon, and an
            // iconRes of 0 means no icon, in which case an empty group is opened so the group
            // nesting stays the same.
            if (clipInfo.isGifOrImage()) {
                $composer.startReplaceGroup(985579001);
                SyreLorViews.renderThumbnail(clipInfo, $composer, 0);
            } else {
                $composer.startReplaceGroup(985624664);
                int iconRes = clipInfo.getType().getIconRes();

                if (iconRes != 0) {
                    $composer.startReplaceGroup(985694414);
                    Modifier iconSize = ComposeJava.width(fillMax, 28);
                    // The icon is 28 wide with 8 of padding before it, and it scales to fit inside
                    // that box.
                    Modifier iconPadding = ComposeJava.padding(iconSize, 8, 0.0F, 0.0F, 0.0F, 14);

                    ImageKt.Image(PainterResources_androidKt.painterResource(iconRes, $composer, 0), null, iconPadding, null, ContentScale.Companion.getFit(), 0.0F, null, $composer, 25008, 104);
                } else {
                    $composer.startReplaceGroup(982925432);
                }

                $composer.endReplaceGroup();
            }
            $composer.endReplaceGroup();

            boolean weightFill = this.fillWeight;
            Modifier.Companion companionModifier = Modifier.Companion;
            Modifier flexModifier;
            // With fillWeight the title takes all the remaining row width, which pushes the
            // buttons to the far end; without it the title only takes the width of its own text.
            if (weightFill) {
                if (!(1.0F > 0.0)) {
                    throw new IllegalArgumentException("invalid weight; must be greater than zero");
                }
                flexModifier = new LayoutWeightElement(1.0F, false);
            } else {
                flexModifier = companionModifier;
            }

            Modifier paddedModifier = ComposeJava.padding(flexModifier, 5, 0.0F);

            boolean setSelectedFlag = this.isSelected;
            
            SyreLorViews.renderClipTitle(clipInfo, setSelectedFlag, paddedModifier, $composer, 0);

            // The rename button needs a main clip that is not an image. Its trimmed text must also
            // be longer than 8 characters or contain whitespace. For example, "hello" gives no
            // button, while "hi there" and "abcdefghij" each show it.
            boolean hasPinnedBadge = clipInfo.isMainClip() && !clipInfo.isGifOrImage();
            boolean showRenameBadge = false;

            l1: {
                if (hasPinnedBadge) {
                    String rawText = clipInfo.text;
                    String cleanText1 = StringsKt.trim(rawText).toString();

                    // Short text shows the badge only if one of its characters matches.
                    scan: {
                        if (cleanText1.length() <= 8) {
                            for (int k = 0; k < cleanText1.length(); k++) {
                                char c = cleanText1.charAt(k);
                                if (Character.isWhitespace(c)) {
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
                // The primary action button uses a fixed drawable id, with 32 of space before it
                // and 4 after.
                SyreLorViews.renderActionButton(2131231149, 32, 4, this.onPrimaryAction, $composer, 432);
            } else {
                $composer.startReplaceGroup(982925432);
            }

            $composer.endReplaceGroup();

            // Every main clip gets the secondary action button, even one whose text earned no
            // rename button.
            if (clipInfo.isMainClip()) {
                $composer.startReplaceGroup(986419225);
                SyreLorViews.renderActionButton(2131231088, 24, 0, this.onSecondaryAction, $composer, 432);
            } else {
                $composer.startReplaceGroup(982925432);
            }

            $composer.endReplaceGroup();
            Modifier margin = ComposeJava.width(companionModifier, 4);
            SpacerKt.Spacer(margin, $composer, 0);

            // Closes the node opened by startReusableNode. The start and end calls must stay
            // paired, so no early return may sit between them.
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
