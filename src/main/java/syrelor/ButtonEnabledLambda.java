/*
 * Enables and dims a card's caption text from two integer arguments, read as a count and a total.
 * The caption is enabled only while a total exists and the count has not reached it.
 */
package syrelor;

import android.widget.TextView;

import kotlin.Unit;

import app.ui.binding.ScrollCardBinding;

public final class ButtonEnabledLambda implements kotlin.jvm.functions.Function2 {
    public final SyreLorHolder owner;
    public final ScrollCardBinding binding;

    public ButtonEnabledLambda(SyreLorHolder syreLorHolder, ScrollCardBinding viewBinding) {
        this.owner = syreLorHolder;
        this.binding = viewBinding;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int count = (Integer) p0;
        int total = (Integer) p1;
        TextView textView = this.binding.captionText;
        // Example: 3 of 5 gives enabled at full alpha, while 5 of 5 or a total of 0 gives disabled
        // at half alpha.
        boolean enabled = total > 0 && count != total;
        textView.setEnabled(enabled);
        textView.setAlpha(enabled ? 1.0f : 0.5f);
        return Unit.INSTANCE;
    }
}
