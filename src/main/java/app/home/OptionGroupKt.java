/*
 * Lays out a grid of selectable layout options in Jetpack Compose. OptionGroup walks an ordered
 * list of entries: each page-title entry becomes a SectionTitle, and each layout list becomes a
 * weighted row of OptionItem cards with room for two cells. Each card shows its option's icon and
 * title, highlights itself when it equals currentItem, reports clicks through onItemSelected and,
 * when selected, draws a CheckIcon. OptionGroup reads one accent color and passes it down to every
 * card and check icon. Each cell reports its placement through onBoundsChanged, and each
 * composable registers a restart handler so Compose can re-run it alone with the same arguments.
 */
package app.home;

import com.ixtebex.R;
import android.content.Context;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.semantics.AppendedSemanticsElement;

import androidx.compose.foundation.layout.Arrangement;

import androidx.compose.foundation.layout.BoxKt;

import androidx.compose.foundation.layout.ColumnKt;

import androidx.compose.foundation.layout.RowKt;

import kotlin.Unit;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;

import java.util.concurrent.atomic.AtomicInteger;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.OnPlacedModifierKt;

import app.home.HomePageViewModel.InputLayoutItem;
import app.home.HomePageViewModel.LayoutListItem;

import androidx.compose.ui.Alignment;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import app.compose.ComposeJava;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.collections.immutable.ImmutableList;

public final class OptionGroupKt {
    /**
     * Sizes shared by all composables here. LeadingSpacing and TitleSpacing alias LargeSpacing and
     * MediumSpacing, so editing those two also changes the section title and card title spacing.
     */
    public static final float LargeSpacing = 16;
    public static final float MediumSpacing = 12;
    public static final float SmallSpacing = 8;
    /**
     * Corner shapes built from MediumSpacing (12) and SmallSpacing (8). MediumPadding clips each
     * card and SmallPadding clips the card image.
     */
    public static final RoundedCornerShape MediumPadding = ComposeJava.roundedCornerShape(MediumSpacing);
    public static final RoundedCornerShape SmallPadding = ComposeJava.roundedCornerShape(SmallSpacing);
    public static final float ExtraLargeSpacing = 20;
    public static final float SectionTopSpacing = 24;
    public static final float LeadingSpacing = LargeSpacing;
    public static final float TitleSpacing = MediumSpacing;

    /**
     * currentItem marks the selected card, options is the ordered list of title entries and rows,
     * and onBoundsChanged receives each cell's placement. Every entry must be PageTitleItem or a
     * LayoutList, otherwise composition throws.
     */
    public static final void OptionGroup(InputLayoutItem currentItem, Function1<? super InputLayoutItem, Unit> onItemSelected,
            State<Boolean> visible, ImmutableList<? extends LayoutListItem> options,
            Function2<? super InputLayoutItem, ? super BoundsInRoot, Unit> onBoundsChanged, Composer $composer, int $changed) {
        // Restart group keyed by a fixed number. It must be closed by endRestartGroup at the end
        // of the method on both the run path and the skip path.
        androidx.compose.runtime.Composer $composer2 = $composer.startRestartGroup(-1743370223);
        // Packs one three-bit slot per parameter into $dirty. Slot i gets 4<<3i when Compose
        // reports the value changed and 2<<3i when it is the same, on top of the caller's $changed
        // bits. For example, an unchanged visible state adds 128 and a changed one adds 256.
        int $dirty = $changed | ($composer2.changed(currentItem) ? 4 : 2) | ($composer2.changedInstance(onItemSelected) ? 32 : 16)
                | ($composer2.changed(visible) ? 256 : 128) | ($composer2.changed(options) ? 2048 : 1024)
                | ($composer2.changedInstance(onBoundsChanged) ? 16384 : 8192);
        // The mask 0x2493 keeps the force bit and the "same" bit of all five slots. The result
        // equals 9362 (2+16+128+1024+8192) only when every argument is the same and nothing is
        // forced, and only then is the third argument false.
        if (ComposeJava.shouldExecute($composer2, $dirty & 1, ($dirty & 0x2493) != 9362)) {
            // Read once here and passed to every OptionItem, which uses it for the selected
            // border, the selected title color and the CheckIcon fill.
            long containerColor = ColorResources_androidKt.colorResource(R.color.home_layout_selected_border, $composer2, 0);
            float bottomPadding;
            // When visible is true, the bottom padding is the navigation height plus the try icon
            // size, both read from dimension resources; otherwise it is LargeSpacing (16). Reading
            // the state's value during composition subscribes this scope, so toggling it
            // recomposes OptionGroup.
            if (visible.getValue().booleanValue()) {
                $composer2.startReplaceGroup(-1997407180);
                float navigationHeight = PrimitiveResources_androidKt.dimensionResource(R.dimen.keyboard_home_navigation_height, $composer2, 0);
                bottomPadding = PrimitiveResources_androidKt.dimensionResource(R.dimen.keyboard_home_try_icon_size, $composer2, 0) + navigationHeight;
                $composer2.endReplaceGroup();
            } else {
                // This branch opens and closes an empty group under its own key, so the group
                // structure stays distinct from the true branch's group when visible flips.
                $composer2.startReplaceGroup(-1997372336);
                $composer2.endReplaceGroup();
                bottomPadding = LargeSpacing;
            }
            Modifier.Companion companion = Modifier.Companion;
            // Full-width column whose padding helper receives bottomPadding as its only nonzero
            // value.
            Modifier column$iv = ComposeJava.padding(
                    SizeKt.fillMaxWidth(companion, 1.0F), 0.0F, 0.0F, 0.0F, bottomPadding, 7);
            float mm$iv$iv = MediumSpacing;
            // Titles and rows are stacked top to bottom, aligned to the start, with MediumSpacing
            // (12) between them.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(ComposeJava.spacedBy(mm$iv$iv), Alignment.Companion.getStart(), $composer2, 6);
            // Folds the 64-bit composite key hash into an int by XORing its high and low halves.
            // For example, 0x0000000100000002 becomes 3.
            long long$iv$iv = $composer2.getCompositeKeyHashCode();
            int i$iv$iv = (int) (long$iv$iv ^ long$iv$iv >>> 32);
            CompositionLocalMap localMap$iv$iv = $composer2.getCurrentCompositionLocalMap();
            Modifier materializeModifier$iv$iv = ComposedModifierKt.materializeModifier($composer2, column$iv);
            ComposeUiNode.Companion.getClass();
            Function0 constructor$iv$iv = ComposeUiNode.Companion.getConstructor();
            // Emits the column's layout node: a new node on first composition, otherwise the
            // existing one is reused. The measure policy, composition locals, key hash and
            // modifier are then written onto it. The node stays open until the endNode at the
            // bottom, so every title and row is emitted as its child.
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor$iv$iv);
            } else {
                $composer2.useNode();
            }
            ComposeJava.updaterSet(columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), $composer2);
            ComposeJava.updaterSet(localMap$iv$iv, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer2);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when inserting or when it differs from the remembered
            // value.
            if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), i$iv$iv)) {
                ComposeJava.setCompositeKeyHash(i$iv$iv, $composer2, i$iv$iv, setCompositeKeyHash);
            }
            ComposeJava.updaterSet(materializeModifier$iv$iv, ComposeUiNode.Companion.getSetModifier(), $composer2);
            $composer2.startReplaceGroup(-765621057);
            int size = options.size();
            for (int index = 0; index < size; index++) {
                LayoutListItem option = options.get(index);
                // Page-title entries are matched by equality with the singleton, not by type, and
                // become a SectionTitle.
                if (Intrinsics.areEqual(option, LayoutListItem.PageTitleItem.INSTANCE)) {
                    $composer2.startReplaceGroup(1805156133);
                    SectionTitle(0, $composer2);
                    $composer2.endReplaceGroup();
                } else {
                    // An entry that is neither PageTitleItem nor LayoutList throws
                    // NoWhenBranchMatchedException, so any new LayoutListItem subtype needs a
                    // branch here.
                    if (!(option instanceof LayoutListItem.LayoutList)) {
                        $composer2.startReplaceGroup(1805155254);
                        $composer2.endReplaceGroup();
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    $composer2.startReplaceGroup(1805158535);
                    // Each LayoutList becomes a full-width row, top-aligned, with MediumSpacing
                    // (12) between cells.
                    Modifier row$iv = SizeKt.fillMaxWidth(companion, 1.0F);
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(ComposeJava.spacedBy(mm$iv$iv), Alignment.Companion.getTop(), $composer2, 6);
                    long long$iv$iv2 = $composer2.getCompositeKeyHashCode();
                    int i$iv$iv2 = (int) (long$iv$iv2 ^ long$iv$iv2 >>> 32);
                    CompositionLocalMap localMap$iv$iv2 = $composer2.getCurrentCompositionLocalMap();
                    Modifier materializeModifier$iv$iv2 = ComposedModifierKt.materializeModifier($composer2, row$iv);
                    ComposeUiNode.Companion.getClass();
                    Function0 constructor$iv$iv2 = ComposeUiNode.Companion.getConstructor();
                    $composer2.startReusableNode();
                    if ($composer2.getInserting()) {
                        $composer2.createNode(constructor$iv$iv2);
                    } else {
                        $composer2.useNode();
                    }
                    ComposeJava.updaterSet(rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), $composer2);
                    ComposeJava.updaterSet(localMap$iv$iv2, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer2);
                    Function2 setCompositeKeyHash2 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), i$iv$iv2)) {
                        ComposeJava.setCompositeKeyHash(i$iv$iv2, $composer2, i$iv$iv2, setCompositeKeyHash2);
                    }
                    ComposeJava.updaterSet(materializeModifier$iv$iv2, ComposeUiNode.Companion.getSetModifier(), $composer2);
                    $composer2.startReplaceGroup(330028375);
                    ImmutableList<InputLayoutItem> items = ((LayoutListItem.LayoutList) option).items;
                    int itemCount = items.size();
                    // Each item sits in a Box with weight 1 and fill, so the cells share the row
                    // width equally. For example, two items each take half of what is left after
                    // the 12 gap.
                    for (int itemIndex = 0; itemIndex < itemCount; itemIndex++) {
                        InputLayoutItem item = items.get(itemIndex);
                        Modifier modifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true);
                        // The placement callback is remembered per item. It is rebuilt only when
                        // onBoundsChanged's slot is marked changed (bits 0xe000 equal 16384) or
                        // the item itself changed, so placements keep going to the current
                        // callback and item.
                        boolean invalid$iv = ($dirty & 0xe000) == 16384 | $composer2.changed(item);
                        Object it$iv = $composer2.rememberedValue();
                        if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                            it$iv = new LayoutMeasureAction(onBoundsChanged, item);
                            $composer2.updateRememberedValue(it$iv);
                        }
                        // onPlaced hands the placed cell's coordinates to the remembered
                        // LayoutMeasureAction, which was built from onBoundsChanged and the item.
                        Modifier modifier2 = OnPlacedModifierKt.onPlaced(modifier, (Function1) it$iv);
                        MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                        long long$iv$iv3 = $composer2.getCompositeKeyHashCode();
                        int i$iv$iv3 = (int) (long$iv$iv3 ^ long$iv$iv3 >>> 32);
                        CompositionLocalMap localMap$iv$iv3 = $composer2.getCurrentCompositionLocalMap();
                        Modifier materializeModifier$iv$iv3 = ComposedModifierKt.materializeModifier($composer2, modifier2);
                        ComposeUiNode.Companion.getClass();
                        Function0 constructor$iv$iv3 = ComposeUiNode.Companion.getConstructor();
                        $composer2.startReusableNode();
                        if ($composer2.getInserting()) {
                            $composer2.createNode(constructor$iv$iv3);
                        } else {
                            $composer2.useNode();
                        }
                        ComposeJava.updaterSet(boxMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), $composer2);
                        ComposeJava.updaterSet(localMap$iv$iv3, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer2);
                        Function2 setCompositeKeyHash3 = ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), i$iv$iv3)) {
                            ComposeJava.setCompositeKeyHash(i$iv$iv3, $composer2, i$iv$iv3, setCompositeKeyHash3);
                        }
                        ComposeJava.updaterSet(materializeModifier$iv$iv3, ComposeUiNode.Companion.getSetModifier(), $composer2);
                        // A card is selected when it equals currentItem. Masking with 0x70
                        // forwards onItemSelected's slot as is, because onSelect sits in the same
                        // second slot of OptionItem. The other slots are passed as 0, so
                        // OptionItem compares those values itself.
                        OptionItem(item, onItemSelected, Intrinsics.areEqual(currentItem, item), containerColor, $composer2, $dirty & 0x70);
                        $composer2.endNode();
                    }
                    $composer2.endReplaceGroup();
                    $composer2.startReplaceGroup(330043598);
                    // Fill the row with spacers so that it always holds two cells
                    int missingCount = 2 - items.size();
                    // For example, one item gets one weighted spacer and fills half the row. With
                    // more than two items, missingCount is negative, no spacer is added, and all
                    // items share the row.
                    for (int i = 0; i < missingCount; i++) {
                        SpacerKt.Spacer(RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true), $composer2, 0);
                    }
                    $composer2.endReplaceGroup();
                    // Closes the row node, then the row's replace group.
                    $composer2.endNode();
                    $composer2.endReplaceGroup();
                }
            }
            $composer2.endReplaceGroup();
            // Closes the column node opened before the loop.
            $composer2.endNode();
        } else {
            $composer2.skipToGroupEnd();
        }
        // A non-null scope means Compose may re-run this function alone. LayoutUpdateHandler keeps
        // the same arguments and the original $changed for that.
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new LayoutUpdateHandler(currentItem, onItemSelected, visible, options, onBoundsChanged, $changed));
        }
    }

    /**
     * Draws one card: the icon on top, then a row holding the title and a fixed-size slot for the
     * check mark. isSelected switches the background, border, title style and check mark, and
     * containerColor supplies the accent color.
     */
    public static final void OptionItem(InputLayoutItem option, Function1<? super InputLayoutItem, Unit> onSelect, boolean isSelected,
            long containerColor, Composer $composer, int $changed) {
        androidx.compose.runtime.Composer $composer2 = $composer.startRestartGroup(-1564183916);
        // Same slot packing as OptionGroup, here for four parameters. When all four are the same
        // the sum is 2+16+128+1024 = 1170, which the mask 0x493 below tests for.
        int $dirty = $changed | ($composer2.changed(option) ? 4 : 2) | ($composer2.changedInstance(onSelect) ? 32 : 16)
                | ($composer2.changed(isSelected) ? 256 : 128) | ($composer2.changed(containerColor) ? 2048 : 1024);
        if (ComposeJava.shouldExecute($composer2, $dirty & 1, ($dirty & 0x493) != 1170)) {
            // getTitle needs a Context, which is taken from LocalContext.
            String title = option.getTitle((Context) $composer2.consume(androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalContext()));
            long selectedColor = ColorResources_androidKt.colorResource(R.color.home_layout_selected_background, $composer2, 0);
            // The semantics block is rebuilt when isSelected's slot is marked changed (0x380
            // equals 256) or the title changed, so the accessibility description tracks both.
            boolean invalid$iv = ($dirty & 0x380) == 256 | $composer2.changed(title);
            Object it$iv = $composer2.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (invalid$iv || it$iv == empty) {
                it$iv = new OptionClickFeedback(0, title, isSelected);
                $composer2.updateRememberedValue(it$iv);
            }
            Function1 semantics = (Function1) it$iv;
            AtomicInteger lastIdentifier = new AtomicInteger(0);
            // A true first argument merges the card's descendants into one semantics node,
            // described by the remembered OptionClickFeedback.
            AppendedSemanticsElement element = new AppendedSemanticsElement(true, semantics);
            RoundedCornerShape shape = MediumPadding;
            // Order matters: semantics first, then the clip to the card shape, then a white
            // background. Everything drawn after the clip, including the selection fill, the
            // border and the ripple, is therefore confined to the rounded corners.
            Modifier modifier$iv = ComposeJava.background(ClipKt.clip(element, shape), ComposeJava.white(), shape);
            Modifier.Companion companion = Modifier.Companion;
            Modifier selectionModifier;
            // A selected card adds a second background in the selected color over the white, plus
            // a border of width 2 in containerColor with the same shape. An unselected card adds
            // nothing.
            if (isSelected) {
                Modifier background = ComposeJava.background(companion, selectedColor, shape);
                SolidColor borderBrush = ComposeJava.solidColor(containerColor);
                selectionModifier = background.then(ComposeJava.borderElement(2, borderBrush, shape));
            } else {
                selectionModifier = companion;
            }
            Modifier modifier = modifier$iv.then(selectionModifier);
            IndicationNodeFactory option1 = ComposeJava.ripple(0.0F, 3, ColorResources_androidKt.colorResource(R.color.home_layout_option_ripple, $composer2, 0), false);
            // The click action is rebuilt only when option's slot or onSelect's slot is marked
            // changed; otherwise the remembered LayoutSelectAction is reused, which keeps the
            // clickable modifier stable across recompositions.
            int invalidClick = (($dirty & 0xe) == 4 ? 1 : 0) | (($dirty & 0x70) == 32 ? 1 : 0);
            Object clickAction = $composer2.rememberedValue();
            if (invalidClick != 0 || clickAction == empty) {
                clickAction = new LayoutSelectAction(onSelect, option);
                $composer2.updateRememberedValue(clickAction);
            }
            // clickable comes after the clip, so its ripple stays within the card shape. The
            // padding after it insets only the content, so the whole card remains the touch area.
            Modifier modifier2 = ComposeJava.clickable(modifier, null, option1, null, (Function0) clickAction, 29);
            float padding = SmallSpacing;
            // SmallSpacing (8) on three sides and 0 on the fourth. The title row below supplies
            // its own vertical padding.
            Modifier modifier3 = ComposeJava.padding(modifier2, padding, padding, padding, 0.0F, 8);
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer2, 0);
            long long$iv = $composer2.getCompositeKeyHashCode();
            int i$iv = (int) (long$iv ^ long$iv >>> 32);
            CompositionLocalMap localMap$iv = $composer2.getCurrentCompositionLocalMap();
            Modifier materializeModifier$iv = ComposedModifierKt.materializeModifier($composer2, modifier3);
            ComposeUiNode.Companion.getClass();
            Function0 constructor$iv = ComposeUiNode.Companion.getConstructor();
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor$iv);
            } else {
                $composer2.useNode();
            }
            // The node constructor and the setter functions are fetched once and reused for the
            // nested row and box below.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeJava.updaterSet(columnMeasurePolicy, setMeasurePolicy, $composer2);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeJava.updaterSet(localMap$iv, setLocalMap, $composer2);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), i$iv)) {
                ComposeJava.setCompositeKeyHash(i$iv, $composer2, i$iv, setCompositeKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeJava.updaterSet(materializeModifier$iv, setModifier, $composer2);
            // The icon fills the card width, is clipped to the 8-radius shape and is scaled with
            // Fit.
            Modifier modifier4 = ClipKt.clip(SizeKt.fillMaxWidth(companion, 1.0F), SmallPadding);
            ImageKt.Image(PainterResources_androidKt.painterResource(option.getIconRes(), $composer2, 0), null, modifier4, null, ContentScale.Companion.getFit(), 0.0F, null, $composer2, 25008, 104);
            float titleSpacing = TitleSpacing;
            // Row under the image: full width, with TitleSpacing (12) around the title and its
            // children centered vertically.
            Modifier row$iv = ComposeJava.padding(SizeKt.fillMaxWidth(companion, 1.0F), 2,
                    titleSpacing, 0.0F, titleSpacing, 4);
            Alignment.Vertical bVar = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), bVar, $composer2, 48);
            long long$iv2 = $composer2.getCompositeKeyHashCode();
            int i$iv2 = (int) (long$iv2 ^ long$iv2 >>> 32);
            CompositionLocalMap localMap$iv2 = $composer2.getCurrentCompositionLocalMap();
            Modifier materializeModifier$iv2 = ComposedModifierKt.materializeModifier($composer2, row$iv);
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor$iv);
            } else {
                $composer2.useNode();
            }
            ComposeJava.updaterSet(rowMeasurePolicy, setMeasurePolicy, $composer2);
            ComposeJava.updaterSet(localMap$iv2, setLocalMap, $composer2);
            if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), i$iv2)) {
                ComposeJava.setCompositeKeyHash(i$iv2, $composer2, i$iv2, setCompositeKeyHash);
            }
            ComposeJava.updaterSet(materializeModifier$iv2, setModifier, $composer2);
            if (!(1.0F > 0.0)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            // The title has weight 1 with fill, so it gets all the width the box after it does not
            // use. It is set at 14sp: selected titles use containerColor and bold, others use
            // black and medium weight.
            ComposeJava.text(title, new LayoutWeightElement(1.0F, true), 0L, TextUnitKt.getSp(14), null, 0L, null, 0L, 2, false, 1, 0, null,
                    ComposeJava.textStyle(isSelected ? containerColor : ComposeJava.black(), 0L, isSelected ? FontWeight.Companion.getBold() : FontWeight.Companion.getMedium(), null, 16777210),
                    $composer2, 3072, 3120, 55284);
            // The box is ExtraLargeSpacing (20) square even when it is empty, so the title width
            // does not change when the check mark appears.
            Modifier box$iv = ComposeJava.size(companion, ExtraLargeSpacing);
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            long long$iv3 = $composer2.getCompositeKeyHashCode();
            int i$iv3 = (int) (long$iv3 ^ long$iv3 >>> 32);
            CompositionLocalMap localMap$iv3 = $composer2.getCurrentCompositionLocalMap();
            Modifier materializeModifier$iv3 = ComposedModifierKt.materializeModifier($composer2, box$iv);
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor$iv);
            } else {
                $composer2.useNode();
            }
            ComposeJava.updaterSet(boxMeasurePolicy, setMeasurePolicy, $composer2);
            ComposeJava.updaterSet(localMap$iv3, setLocalMap, $composer2);
            if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), i$iv3)) {
                ComposeJava.setCompositeKeyHash(i$iv3, $composer2, i$iv3, setCompositeKeyHash);
            }
            ComposeJava.updaterSet(materializeModifier$iv3, setModifier, $composer2);
            // Only a selected card draws CheckIcon. Shifting $dirty right by 9 and masking with
            // 0xe moves containerColor's slot (bits 10-12) into CheckIcon's first slot; for
            // example, a changed flag of 2048 becomes 4.
            if (isSelected) {
                $composer2.startReplaceGroup(-1422751099);
                CheckIcon(containerColor, $composer2, $dirty >> 9 & 0xe);
            } else {
                $composer2.startReplaceGroup(-1428731154);
            }
            $composer2.endReplaceGroup();
            // Closes the box, then the row, then the column, in the reverse of the order they were
            // opened.
            $composer2.endNode();
            $composer2.endNode();
            $composer2.endNode();
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // LayoutLoadHandler re-runs OptionItem with the same four arguments when its scope
            // restarts.
            endRestartGroup.updateScope(new LayoutLoadHandler(option, onSelect, isSelected, containerColor, $changed));
        }
    }

    /**
     * Heading above a group of rows: bold black 20sp text from a string resource.
     * SectionTopSpacing (24) and LeadingSpacing (16) are the padding helper's two nonzero values.
     */
    public static final void SectionTitle(int $changed, Composer $composer) {
        androidx.compose.runtime.Composer $composer2 = $composer.startRestartGroup(-1924669846);
        // With no other parameters, the third argument is true whenever the caller passes any
        // changed bits. OptionGroup passes 0.
        if (ComposeJava.shouldExecute($composer2, $changed & 1, $changed != 0)) {
            float titleEndPadding = LeadingSpacing;
            Modifier padding = ComposeJava.padding(Modifier.Companion, 0.0F, SectionTopSpacing, 0.0F, titleEndPadding, 5);
            ComposeJava.text(StringResources_androidKt.stringResource(R.string.home_layout_section_title, $composer2, 0), padding, 0L, TextUnitKt.getSp(20), null, 0L, null, 0L, 0, false, 0, 0, null,
                    ComposeJava.textStyle(ComposeJava.black(), 0L, FontWeight.Companion.getBold(), null, 16777210), $composer2, 3120, 1572864, 65524);
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // SectionTitleRestart re-runs this heading with the stored $changed.
            endRestartGroup.updateScope(new SectionTitleRestart($changed));
        }
    }

    /**
     * Draws a 20-size circle filled with containerColor, with a 12-size check drawable tinted
     * white centered inside it.
     */
    public static final void CheckIcon(long containerColor, Composer $composer, int $changed) {
        androidx.compose.runtime.Composer $composer2 = $composer.startRestartGroup(-2111322403);
        int $dirty;
        // When the caller leaves containerColor's slot empty (bits 1-2 are 0), this function
        // compares the color itself; otherwise it uses the caller's flags, as forwarded by
        // OptionItem.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.changed(containerColor) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // The third argument is false only when the slot says "same" with the force bit clear,
        // meaning bits 0-1 equal 2.
        if (ComposeJava.shouldExecute($composer2, $dirty & 1, ($dirty & 3) != 2)) {
            float size = ExtraLargeSpacing;
            Modifier.Companion companion = Modifier.Companion;
            Modifier modifier = ComposeJava.background(ComposeJava.size(companion, size), containerColor,
                    RoundedCornerShapeKt.getCircleShape());
            MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            long long$iv = $composer2.getCompositeKeyHashCode();
            int i$iv = (int) (long$iv ^ long$iv >>> 32);
            CompositionLocalMap localMap$iv = $composer2.getCurrentCompositionLocalMap();
            Modifier materializeModifier$iv = ComposedModifierKt.materializeModifier($composer2, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor$iv = ComposeUiNode.Companion.getConstructor();
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor$iv);
            } else {
                $composer2.useNode();
            }
            ComposeJava.updaterSet(boxMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), $composer2);
            ComposeJava.updaterSet(localMap$iv, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer2);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), i$iv)) {
                ComposeJava.setCompositeKeyHash(i$iv, $composer2, i$iv, setCompositeKeyHash);
            }
            ComposeJava.updaterSet(materializeModifier$iv, ComposeUiNode.Companion.getSetModifier(), $composer2);
            Modifier iconModifier = ComposeJava.size(companion, 12);
            Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_home_layout_check, $composer2, 0);
            long tint = ComposeJava.white();
            ImageKt.Image(painter, null, iconModifier, null, null, 0.0F, ComposeJava.tint(tint), $composer2, 1573296, 56);
            $composer2.endNode();
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // ContentLambda re-runs CheckIcon with the stored color and $changed.
            endRestartGroup.updateScope(new ContentLambda($changed, containerColor));
        }
    }
}
