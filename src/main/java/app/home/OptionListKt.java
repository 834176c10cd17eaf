/*
 * Renders a white card with rounded corners, whose radius comes from a dimension resource: a bold
 * 18sp heading followed by one OptionEntry per option. Each entry receives a remembered click
 * action that passes its option to onSelect. OptionSection and OptionEntry each register a restart
 * block holding their arguments, so Compose can re-run either of them alone.
 */
package app.home;

import com.ixtebex.R;
import androidx.compose.foundation.layout.ColumnKt;

import solnonor.SolnoNorEmpty;

import kotlin.Unit;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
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

public final class OptionListKt {
    /**
     * An empty options list leaves only the heading in the card.
     */
    public static final void OptionSection(kotlinx.collections.immutable.ImmutableList<SolnoNorEmpty> options, kotlin.jvm.functions.Function1<? super SolnoNorEmpty, Unit> onSelect, Composer $composer,
            int $changed) {
        androidx.compose.runtime.Composer $composer2 = $composer.startRestartGroup(1882107646);
        // Two parameter slots: options in bits 1-3 (4 changed, 2 same) and onSelect in bits 4-6
        // (32 changed, 16 same). When both are the same with no force bit, the value is 18, which
        // the mask 0x13 tests for.
        int $dirty = ($composer2.changed(options) ? 4 : 2) | $changed | ($composer2.changedInstance(onSelect) ? 32 : 16);
        if (ComposeJava.shouldExecute($composer2, $dirty & 1, ($dirty & 0x13) != 18)) {
            // Full-width white background in the rounded shape, then padding of 16, so the heading
            // and the entries sit 16 in from the card edge.
            Modifier column$iv = ComposeJava.padding(ComposeJava.background(
                    SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), ComposeJava.white(),
                    ComposeJava.roundedCornerShape(PrimitiveResources_androidKt.dimensionResource(R.dimen.keyboard_home_video_corner_radius, $composer2, 0))), 16);
            // The heading and the entries are stacked with 12 between them.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(ComposeJava.spacedBy(12), Alignment.Companion.getStart(), $composer2, 6);
            long long$iv = $composer2.getCompositeKeyHashCode();
            int i$iv = (int) (long$iv ^ long$iv >>> 32);
            CompositionLocalMap localMap$iv = $composer2.getCurrentCompositionLocalMap();
            Modifier materializeModifier$iv = ComposedModifierKt.materializeModifier($composer2, column$iv);
            ComposeUiNode.Companion.getClass();
            Function0 constructor$iv = ComposeUiNode.Companion.getConstructor();
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(constructor$iv);
            } else {
                $composer2.useNode();
            }
            ComposeJava.updaterSet(columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy(), $composer2);
            ComposeJava.updaterSet(localMap$iv, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), $composer2);
            Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if ($composer2.getInserting() || !Intrinsics.areEqual($composer2.rememberedValue(), i$iv)) {
                ComposeJava.setCompositeKeyHash(i$iv, $composer2, i$iv, setCompositeKeyHash);
            }
            ComposeJava.updaterSet(materializeModifier$iv, ComposeUiNode.Companion.getSetModifier(), $composer2);
            String chooseOptionText = StringResources_androidKt.stringResource(R.string.home_video_section_title, $composer2, 0);
            long fontSize = TextUnitKt.getSp(18);
            FontWeight fontWeight = FontWeight.Companion.getBold();
            ComposeJava.text(chooseOptionText, null, ComposeJava.black(), fontSize, fontWeight, 0L, null, 0L, 0, false, 0, 0, null, null, $composer2,
                    200064, 0, 131026);
            $composer2.startReplaceGroup(1606767565);
            int size = options.size();
            // Entries are emitted in list order without keys, so each remembered click action is
            // tied to its position in the loop. If the option at a position changes, changed(it)
            // rebuilds the action.
            for (int index = 0; index < size; index++) {
                SolnoNorEmpty it = options.get(index);
                // onSelectChanged is true only when the slot is exactly "changed" (32). An
                // uncertain slot does not rebuild the action on its own.
                boolean onSelectChanged = ($dirty & 0x70) == 32;
                boolean invalid$iv = $composer2.changed(it) | onSelectChanged;
                Object it$iv = $composer2.rememberedValue();
                if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                    it$iv = new OptionClickAction(onSelect, it);
                    $composer2.updateRememberedValue(it$iv);
                }
                // Passing 0 as $changed leaves OptionEntry to compare the option and the click
                // action itself.
                OptionEntry(it, (kotlin.jvm.functions.Function0) it$iv, $composer2, 0);
            }
            $composer2.endReplaceGroup();
            $composer2.endNode();
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // OptionSectionContent holds options and onSelect so it can re-run this section.
            endRestartGroup.updateScope(new OptionSectionContent(options, onSelect, $changed));
        }
    }

    public static final void OptionEntry(SolnoNorEmpty option, kotlin.jvm.functions.Function0<Unit> onClick, Composer $composer, int $changed) {
        androidx.compose.runtime.Composer $composer2 = $composer.startRestartGroup(-289772697);
        // Same two-slot packing as OptionSection, here for option and onClick.
        int $dirty = ($composer2.changed(option) ? 4 : 2) | $changed | ($composer2.changedInstance(onClick) ? 32 : 16);
        if (ComposeJava.shouldExecute($composer2, $dirty & 1, ($dirty & 0x13) != 18)) {
            throw null;
        }
        $composer2.skipToGroupEnd();
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // OptionEntryContent re-runs OptionEntry with the stored option and click action.
            endRestartGroup.updateScope(new OptionEntryContent(option, onClick, $changed));
        }
    }
}
