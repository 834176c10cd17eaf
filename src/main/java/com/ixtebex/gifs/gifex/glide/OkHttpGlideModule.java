package com.ixtebex.gifs.gifex.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import app.icon.DrawableBitmapResourceDecoder;
import app.icon.DrawableHolder;

import java.util.Objects;

import app.file.w_2;

import app.network.Clients;

import sa.c_2;

import ta.e_2;

import va.s_2;

public final class OkHttpGlideModule extends fb.a_2 {
    @Override
    public void a(Context context, Glide glide, Registry registry) {
        // The shared client must be a w_2; any other type stored there fails this cast with a
        // ClassCastException.
        w_2 client = (w_2) Clients.okHttpClient.getValue();
        registry
                .n(
                        new OkHttpUrlLoader.Factory(client)
                );

        /* Custom glide loaders. */
        setPackageIconLoader(context, registry);
        // Runs after the icon loader is set up, because this decoder takes DrawableHolder, the
        // output type of PackageIconLoader.
        setImageResourceDecoder(glide, registry);
    }

    @Override
    public void b(Context ctx, GlideBuilder builder) {
        // 75 * 1024 * 1024 = 78,643,200.
        builder.i = new e_2(ctx, 75 * 1024 * 1024);
    }

    private void setPackageIconLoader(Context context, Registry registry) {
        var packageIconLoaderFactory = new PackageIconLoader.PackageIconLoaderFactory(context);
        s_2 modelLoaderRegistry = registry.a;
        // prepend the factory and drop cached loaders
        synchronized (modelLoaderRegistry) {
            modelLoaderRegistry.a.e(packageIconLoaderFactory);
            modelLoaderRegistry.b.a.clear();
        }
    }

    private void setImageResourceDecoder(Glide glide, Registry registry) {
        c_2 bitmapPool = Objects.requireNonNull(glide.x);
        registry.i("Bitmap", DrawableHolder.class, Bitmap.class,
                new DrawableBitmapResourceDecoder(bitmapPool));
    }
}
