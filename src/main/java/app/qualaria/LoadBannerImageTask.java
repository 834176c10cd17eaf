package app.qualaria;

import android.content.Context;
import android.widget.ImageView;

public final class LoadBannerImageTask implements Runnable {

  public final Context context;
  public final ImageView imageView;
  public final ru.a_2 callback;

  public LoadBannerImageTask(Context context, ImageView imageView, ru.a_2 callback) {
    this.context = context;
    this.imageView = imageView;
    this.callback = callback;
  }

  /**
   * The request-manager call runs on the posting thread. callback runs after it returns, every
   * time.
   */
  @Override
  public final void run() {
    Context context = this.context;
    com.bumptech.glide.l_2 requestManager = com.bumptech.glide.b.b(context).c(context);
    requestManager.g(new com.bumptech.glide.l_2.b(imageView));
    callback.a();
  }
}
