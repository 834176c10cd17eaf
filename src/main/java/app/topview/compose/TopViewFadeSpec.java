/*
 * Sets up a keyframes animation for a 0-to-1 float over 1800 ms. The value starts at 0, rises to 1
 * by 500 ms, holds until 800 ms and falls back to 0 at 1400 ms. The first three segments use
 * FastOutSlowIn easing.
 */
package app.topview.compose;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.KeyframesSpec;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class TopViewFadeSpec implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        KeyframesSpec.KeyframesSpecConfig keyframes = (KeyframesSpec.KeyframesSpecConfig)obj;
        keyframes.getClass();
        keyframes.setDurationMillis(1800);
        Easing fastOutSlowInEasing = EasingKt.getFastOutSlowInEasing();
        Float value0f = 0.0f;
        keyframes.with(keyframes.at(value0f, 0), fastOutSlowInEasing);
        Float value1f = 1.0f;
        keyframes.with(keyframes.at(value1f, 500), fastOutSlowInEasing);
        keyframes.with(keyframes.at(value1f, 800), fastOutSlowInEasing);
        // This keyframe gets no easing of its own, so the keyframes default, linear, applies from
        // 1400 ms to the 1800 ms end.
        keyframes.at(value0f, 1400);
        return Unit.INSTANCE;
    }
}
