package app.keyboard.ui;

import kotlin.Unit;

import java.util.List;

import graphics.ColorSource;
import graphics.Colors;

import text.LayoutInput;
import text.LayoutResult;
import text.TextStyling;

import kotlin.jvm.functions.Function1;

import collection.ObjectSet;

import tracking.TrackedObject;

/**
 * Behavior depends on kind, and the type of target must match it: 0 expects a ChooseHintFragment,
 * 1 expects a text node, and any other value expects an ObjectSet.
 */
public final class MultiActionFunction implements Function1 {
    public final int kind;
    public final Object target;

    public MultiActionFunction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            // Kind 0 is the player's completion listener. It swaps the primary controls for the
            // secondary ones, shows the container and sets videoFinished, which stops later
            // progress updates and makes dismissal report a completed video.
            case 0:
                final ChooseHintFragment chooseHintFragment = (ChooseHintFragment) this.target;
                chooseHintFragment.binding.controls.root.setVisibility(8);
                chooseHintFragment.binding.secondaryControls.root.setVisibility(0);
                chooseHintFragment.binding.container.setVisibility(0);
                chooseHintFragment.videoFinished = true;
                return Unit.INSTANCE;
            case 1:
                androidx.compose.foundation.text.modifiers.b node = (androidx.compose.foundation.text.modifiers.b) this.target;
                List list = (List) obj;
                LayoutResult current = node.A1().o;
                LayoutResult copy;
                if (current != null) {
                    LayoutInput input = current.input;
                    ColorSource colorSource;
                    // Same layout input, but with the style's color taken from the node's color source
                    LayoutInput styledInput = new LayoutInput(input.text,
                            TextStyling.copy(node.Q, (colorSource = node.a0) != null ? colorSource.current() : Colors.DEFAULT, 0L, null, 0L, 0, 0L, 16777214),
                            input.placeholders, input.maxLines, input.softWrap, input.overflow, input.density,
                            input.layoutDirection, input.fontResolver, input.constraints);
                    // The copy keeps the current paragraphs and size, so only the style in its
                    // input differs.
                    copy = new LayoutResult(styledInput, current.paragraphs, current.size);
                    list.add(copy);
                } else {
                    copy = null;
                }
                // Returns true only when a layout existed and its copy was added to the list.
                return Boolean.valueOf(copy != null);
            default:
                ObjectSet objectSet = (ObjectSet) this.target;
                if (obj instanceof TrackedObject) {
                    ((TrackedObject) obj).setFlag(4);
                }
                objectSet.add(obj);
                return Unit.INSTANCE;
        }
    }
}
