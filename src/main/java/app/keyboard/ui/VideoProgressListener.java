/*
 * Receives playback position and duration from the player and draws the fraction watched as the
 * level of the progress layer in the controls divider's background. It is a bound function
 * reference whose receiver is the hint fragment, so invoke casts the receiver back to reach its
 * binding.
 */
package app.keyboard.ui;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding.PlayerBinding;

public final class VideoProgressListener extends FunctionReferenceImpl implements Function2, VideoPlayback.VideoProgressListener {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        float f;
        LayerDrawable layerDrawable;
        long longValue = ((Number) obj).longValue();
        long longValue2 = ((Number) obj2).longValue();
        ChooseHintFragment chooseHintFragment = (ChooseHintFragment) this.receiver;
        // After completion the bar is left untouched.
        if (!chooseHintFragment.videoFinished) {
            // For example, position 3000 and duration 12000 give 0.25, which becomes level 2500 of
            // the 0 to 10000 drawable level range.
            f = ((float) longValue) / ((float) longValue2);
            PlayerBinding playerBinding = chooseHintFragment.binding;
            Drawable background = playerBinding.controls.dividerView.getBackground();
            if (background instanceof LayerDrawable) {
                layerDrawable = (LayerDrawable) background;
            } else {
                layerDrawable = null;
            }
            if (layerDrawable != null) {
                Drawable findDrawableByLayerId = layerDrawable.findDrawableByLayerId(android.R.id.progress);
                if (findDrawableByLayerId != null) {
                    findDrawableByLayerId.setLevel((int) (f * 10000.0f));
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Arity 2 and the fragment as receiver are passed through to FunctionReferenceImpl.
     */
    public VideoProgressListener(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }

    @Override
    public final void onProgress(long position, long duration) {
        // Boxes both longs and goes through invoke, so both entry points behave alike.
        invoke(position, duration);
    }
}
