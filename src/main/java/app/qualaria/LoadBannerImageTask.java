/*
 * Runnable that clears any Glide load on the image view through the request manager for the given
 * context, then runs the callback. Because of this order, the callback sees the view with its
 * previous request already cleared.
 */
package app.qualaria;

import android.content.Context;
import android.widget.ImageView;

public final class LoadBannerImageTask implements Runnable {

  public final Context context;
  public final ImageView imageView;
  public final kotlin.jvm.functions.Function0 callback;

  public LoadBannerImageTask(Context context, ImageView imageView, kotlin.jvm.functions.Function0 callback) {
    this.context = context;
    this.imageView = imageView;
    this.callback = callback;
  }

  @Override
  public final void run() {
    Context context = this.context;
    com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(context);
    requestManager.clear(imageView);
    callback.invoke();
  }
}
