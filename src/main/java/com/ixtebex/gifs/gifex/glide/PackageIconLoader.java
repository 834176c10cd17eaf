/*
 * Converts a PackageIconKey into Glide load data. buildLoadData looks up the package through
 * PackageManager and asks for activities only when the key names a component. It then pairs a
 * cache signature with a PackageIconFetcher, which loads the icon itself. The nested factory,
 * registered by the Glide module, creates loaders bound to the application context.
 */
package com.ixtebex.gifs.gifex.glide;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;


import app.icon.DrawableHolder;
import app.icon.PackageIconFetcher;
import app.icon.PackageIconKey;

import java.util.Objects;

import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public final class PackageIconLoader implements ModelLoader<PackageIconKey, DrawableHolder> {
    public final Context context;

    public PackageIconLoader(Context context) {
        this.context = context;
    }

    @Override
    public ModelLoader.LoadData<DrawableHolder> buildLoadData(
            PackageIconKey model, int width, int height, Options options) {
        Context context = this.context;
        String packageName = model.packageName;
        String launcherActivity = model.componentName;
        // activities are requested only when a component name is given
        boolean requestActivities = launcherActivity.length() > 0;
        PackageInfo packageInfo;
        // Any failure, such as a package that isn't installed, makes the loader return null
        // instead of throwing, so no load data is produced for that key.
        try {
            packageInfo = context
                    .getPackageManager()
                    .getPackageInfo(packageName, requestActivities ? PackageManager.GET_ACTIVITIES : 0);
        } catch (Exception ignored) {
            return null;
        }

        // The signature includes lastUpdateTime, so an updated app gets a new cache key. For
        // example, package com.x with an empty component and time 1000 gives
        // "pkg-icon:com.x::1000".
        ObjectKey signature = new ObjectKey(new StringBuilder("pkg-icon:").append(packageName).append(":").append(launcherActivity).append(":")
                .append(packageInfo.lastUpdateTime).toString());
        return new ModelLoader.LoadData<>(signature, new PackageIconFetcher(context, model, packageInfo));
    }

    @Override
    public boolean handles(PackageIconKey key) {
        // Every key is accepted; a package that can't be resolved shows up only as null load data.
        return true;
    }

    public static final class PackageIconLoaderFactory implements
            ModelLoaderFactory<PackageIconKey, DrawableHolder> {
        public final Context context;

        public PackageIconLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<PackageIconKey, DrawableHolder> build(MultiModelLoaderFactory multiFactory) {
            // Each loader gets the application context of the factory's context, and
            // requireNonNull fails fast if that context is null.
            return new PackageIconLoader(Objects.requireNonNull(context.getApplicationContext()));
        }

        @Override
        public void teardown() {
        }
    }
}
