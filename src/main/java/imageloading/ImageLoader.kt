package imageloading

import android.view.View
import android.widget.ImageView
import app.bindings.DrawableLoadListener
import com.bumptech.glide.Glide

/** Loads a tile icon with Glide while a loading view shows; a failed load shows the placeholder. */
object ImageLoader {
  /** model is an image URL or an app.icon.PackageIconKey. */
  @JvmStatic
  fun load(icon: ImageView, model: Any, loading: View, placeholder: View) {
    Glide.with(icon).load(model).listener(DrawableLoadListener(loading, placeholder)).into(icon)
  }
}
