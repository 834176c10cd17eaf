package app.bindings;

import android.graphics.drawable.Drawable;
import android.view.View;

import imageerror.LoadException;
import imageload.ImageLoadListener;
import imagesource.ImageSource;
import imagetarget.ImageTarget;

public final class DrawableLoadListener implements ImageLoadListener<Drawable> {
  public final View progressBar;
  public final View recyclerView;

  public DrawableLoadListener(View progressBar, View recyclerView) {
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  @Override
  public final void onResourceReady(Object obj, Object obj2, ImageTarget target, ImageSource source) {
    // On success only the progress bar is hidden (8 is GONE); recyclerView keeps its current
    // visibility.
    progressBar.setVisibility(8);
  }

  @Override
  public final void onLoadFailed(LoadException error, ImageTarget target) {
    // On failure recyclerView is shown (0 is VISIBLE) in place of the progress bar.
    progressBar.setVisibility(8);
    recyclerView.setVisibility(0);
  }
}
