package media.thumbnails;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.functions.Function0;
import model.StickerData;

/**
 * Loads a status's picture (for a video, its first frame) into the preview's image view. onLoaded
 * runs once the picture shows, onFailed when it cannot be loaded.
 */
public final class ThumbnailLoader {
  private ThumbnailLoader() {
  }

  public static void load(StickerData item, Context context, ImageView target,
      Function0<?> onLoaded, Function0<?> onFailed) {
    Glide.with(context)
        .load(item.getUri())
        .listener(new RequestListener<Drawable>() {
          @Override
          public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> t,
              DataSource dataSource, boolean isFirstResource) {
            onLoaded.invoke();
            return false;
          }

          @Override
          public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> t,
              boolean isFirstResource) {
            onFailed.invoke();
            return false;
          }
        })
        .into(target);
  }
}
