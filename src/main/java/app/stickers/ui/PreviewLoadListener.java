/*
 * Glide request listener for a sticker preview card. Whether the image loads or fails, it hides
 * the loading card, stops the send animation and shows the top wall. On success it hides the enter
 * button and enables the check control. On failure it disables the check control and leaves the
 * enter button visible. Both callbacks return false.
 */
package app.stickers.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import com.airbnb.lottie.LottieAnimationView;
import app.ui.binding.LottieCardBinding3;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public final class PreviewLoadListener implements RequestListener<Drawable> {
        public final StickerAdapter.StickerViewHolder holder;
    
    public PreviewLoadListener(StickerAdapter.StickerViewHolder holder) {
        this.holder = holder;
    }
    
    @Override 
        public final boolean onResourceReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            LottieCardBinding3 binding = this.holder.binding;
            binding.card.setVisibility(View.GONE);
            LottieAnimationView animationView = binding.animSend;
            animationView.cancelAnimation();
            binding.topWall.setVisibility(View.VISIBLE);
            binding.btnEnter.setVisibility(View.GONE);
            binding.check1.setEnabled(true);
            // Returning false lets Glide go on to set the loaded drawable on the target itself.
            return false;
        }
    
    @Override 
        public final boolean onLoadFailed(GlideException loadException, Object model, Target target, boolean isFirstResource) {
            LottieCardBinding3 binding = this.holder.binding;
            binding.check1.setEnabled(false);
            binding.card.setVisibility(View.GONE);
            LottieAnimationView animationView = binding.animSend;
            animationView.cancelAnimation();
            binding.topWall.setVisibility(View.VISIBLE);
            binding.btnEnter.setVisibility(View.GONE);
            // This visibility call wins, so after a failed load the enter button is visible.
            binding.btnEnter.setVisibility(View.VISIBLE);
            return false;
        }
    }
