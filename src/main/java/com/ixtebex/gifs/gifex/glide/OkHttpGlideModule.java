/*
 * Configures Glide for the app. registerComponents routes every GlideUrl load through the shared
 * OkHttp client, prepends a loader that turns PackageIconKey models into DrawableHolder data, and
 * appends a decoder that turns a DrawableHolder into a Bitmap. applyOptions gives Glide a
 * size-capped disk cache in the app's internal cache directory.
 */
package com.ixtebex.gifs.gifex.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import app.icon.DrawableBitmapResourceDecoder;
import app.icon.DrawableHolder;
import app.icon.PackageIconKey;

import java.util.Objects;

import okhttp3.OkHttpClient;
import com.bumptech.glide.load.model.GlideUrl;
import java.io.InputStream;
import com.bumptech.glide.module.AppGlideModule;

import app.network.Clients;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;


public final class OkHttpGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // The shared client must be an OkHttpClient; any other type stored there fails this cast with a
        // ClassCastException.
        OkHttpClient client = (OkHttpClient) Clients.retryPolicy.getValue();
        // replace removes every existing GlideUrl-to-InputStream loader, so network image requests
        // use this client and not Glide's default HTTP stack.
        registry
                .replace(GlideUrl.class, InputStream.class,
                        new OkHttpUrlLoader.Factory(client)
                );

        /* Custom glide loaders. */
        setPackageIconLoader(context, registry);
        setImageResourceDecoder(glide, registry);
    }

    @Override
    public void applyOptions(Context ctx, GlideBuilder builder) {
        // 75 * 1024 * 1024 = 78,643,200 bytes is the upper bound on the disk cache.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(ctx, 75 * 1024 * 1024));
    }

    private void setPackageIconLoader(Context context, Registry registry) {
        var packageIconLoaderFactory = new PackageIconLoader.PackageIconLoaderFactory(context);
        // prepend the factory and drop cached loaders
        registry.prepend(PackageIconKey.class, DrawableHolder.class, packageIconLoaderFactory);
    }

    private void setImageResourceDecoder(Glide glide, Registry registry) {
        BitmapPool bitmapPool = Objects.requireNonNull(glide.getBitmapPool());
        // append places this decoder after any decoders already registered for DrawableHolder in
        // the "Bitmap" bucket. It takes its bitmaps from Glide's pool, and requireNonNull fails at
        // startup if there is no pool.
        registry.append("Bitmap", DrawableHolder.class, Bitmap.class,
                new DrawableBitmapResourceDecoder(bitmapPool));
    }
}
