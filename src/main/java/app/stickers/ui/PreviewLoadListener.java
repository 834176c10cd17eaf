package app.stickers.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import com.airbnb.lottie.LottieAnimationView;
import app.ui.binding.LottieCardBinding3;
import hb.g_2;
import ib.k_2;
import pa.a_2;
import ra.r_2;

/**
 * Image load callback for a sticker preview holder. Both paths hide the card, reset animationView
 * the same way and show dividerLeft.
 */
public final class PreviewLoadListener implements g_2<Drawable> {
        public final StickerAdapter.StickerViewHolder holder;
    
    public PreviewLoadListener(StickerAdapter.StickerViewHolder holder) {
        this.holder = holder;
    }
    
    @Override 
        public final void g(Object resource, Object model, k_2 target, a_2 dataSource) {
            LottieCardBinding3 binding = this.holder.binding;
            binding.cardView.setVisibility(View.GONE);
            LottieAnimationView animationView = binding.animationView;
            animationView.M = false;
            animationView.I.l();
            binding.dividerLeft.setVisibility(View.VISIBLE);
            binding.iconView.setVisibility(View.GONE);
            // badgeView is enabled only on this path.
            binding.badgeView.setEnabled(true);
            
        }
    
    @Override 
        public final void i(r_2 loadException, k_2 target) {
            LottieCardBinding3 binding = this.holder.binding;
            binding.badgeView.setEnabled(false);
            binding.cardView.setVisibility(View.GONE);
            LottieAnimationView animationView = binding.animationView;
            animationView.M = false;
            animationView.I.l();
            binding.dividerLeft.setVisibility(View.VISIBLE);
            binding.iconView.setVisibility(View.GONE);
            // This overrides the GONE set just before, so iconView ends up visible.
            binding.iconView.setVisibility(View.VISIBLE);
            
        }
    }
