/*
 * Adds a no-op applyOptions hook to the library module base, so subclasses override only what they
 * change.
 */
package app.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

public abstract class AppGlideModule extends LibraryGlideModule {
    public void applyOptions(Context context, GlideBuilder builder) {
        // Default empty impl.
    }
}
