package app.bindings;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;

public final class DrawableLoadListener implements RequestListener<Drawable> {
  public final View progressBar;
  public final View recyclerView;

  public DrawableLoadListener(View progressBar, View recyclerView) {
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  public final boolean onResourceReady(Drawable obj, Object obj2, Target<Drawable> target, DataSource source, boolean isFirstResource) {
    // On success only the progress bar is hidden; recyclerView keeps its current
    // visibility.
    progressBar.setVisibility(View.GONE);
    return false;
  }

  @Override
  public final boolean onLoadFailed(GlideException error, Object model, Target<Drawable> target, boolean isFirstResource) {
    // On failure recyclerView is shown in place of the progress bar.
    progressBar.setVisibility(View.GONE);
    recyclerView.setVisibility(View.VISIBLE);
    return false;
  }
}
