/*
 * A deprecated callback contract through which a module registers components in Glide's Registry
 * for a context.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

@Deprecated
public interface GlideModule {
    void registerComponents(final Context context, final Glide glide, final Registry registry);
}
