/*
 * A base class whose registerComponents does nothing, so subclasses override it only to add Glide
 * components.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class LibraryGlideModule {
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // Default empty impl.
    }
}
