package com.ixtebex;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Compose content inside a view tree, for the tests: the text and content descriptions that the
 * semantics tree of each Compose view holds, and a click on the node that shows a label (through the
 * node's own OnClick action, as accessibility clicks it).
 */
public final class ComposeTree {

    private ComposeTree() {
    }

    /** Every Compose root view under v. */
    public static List<ViewRootForTest> roots(View v) {
        List<ViewRootForTest> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<ViewRootForTest> out) {
        if (v instanceof ViewRootForTest) {
            out.add((ViewRootForTest) v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** The labels (texts and content descriptions) shown under v, in tree order. */
    public static List<String> labels(View v) {
        List<String> out = new ArrayList<>();
        for (ViewRootForTest root : roots(v)) {
            walk(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), out, null);
        }
        return out;
    }

    /** The laid-out width in pixels of the first node that shows the label, or -1 when none does. */
    public static float width(View v, String label) {
        for (ViewRootForTest root : roots(v)) {
            List<SemanticsNode> hit = new ArrayList<>();
            walk(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), new ArrayList<>(), label, hit);
            if (!hit.isEmpty()) {
                return hit.get(0).getBoundsInRoot().getWidth();
            }
        }
        return -1;
    }

    /** Clicks the nearest clickable node that shows the label, or its nearest clickable ancestor. */
    public static boolean click(View v, String label) {
        for (ViewRootForTest root : roots(v)) {
            List<SemanticsNode> hit = new ArrayList<>();
            walk(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), new ArrayList<>(), label == null ? "" : label, hit);
            for (SemanticsNode node = hit.isEmpty() ? null : hit.get(0); node != null; node = node.getParent()) {
                AccessibilityAction<Function0<Boolean>> click = SemanticsConfigurationKt.getOrNull(node.getConfig(),
                        SemanticsActions.INSTANCE.getOnClick());
                if (click != null && click.getAction() != null) {
                    click.getAction().invoke();
                    return true;
                }
            }
        }
        return false;
    }

    private static void walk(SemanticsNode node, List<String> out, String find) {
        walk(node, out, find, null);
    }

    private static void walk(SemanticsNode node, List<String> out, String find, List<SemanticsNode> hit) {
        List<String> mine = new ArrayList<>();
        List<?> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (texts != null) {
            for (Object t : texts) {
                mine.add(String.valueOf(t));
            }
        }
        List<String> descs = SemanticsConfigurationKt.getOrNull(node.getConfig(),
                SemanticsProperties.INSTANCE.getContentDescription());
        if (descs != null) {
            mine.addAll(descs);
        }
        out.addAll(mine);
        if (hit != null && hit.isEmpty() && mine.contains(find)) {
            hit.add(node);
        }
        for (SemanticsNode child : node.getChildren()) {
            walk(child, out, find, hit);
        }
    }
}
