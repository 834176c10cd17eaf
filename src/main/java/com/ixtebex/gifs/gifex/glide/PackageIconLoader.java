package com.ixtebex.gifs.gifex.glide;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.protobuf.o_2;

import app.icon.DrawableHolder;
import app.icon.PackageIconFetcher;
import app.icon.PackageIconKey;

import java.util.Objects;

import kb.d_2;

import pa.i_2;

import va.q_2;
import va.r_2;
import va.u_2;

/**
 * Turns a PackageIconKey into a load whose cache key changes whenever the package is updated.
 */
public final class PackageIconLoader implements q_2<PackageIconKey, DrawableHolder> {
    public final Context context;

    public PackageIconLoader(Context context) {
        this.context = context;
    }

    @Override
    public q_2.a_2<DrawableHolder> a(
            PackageIconKey model, int width, int height, i_2 options) {
        Context context = this.context;
        String packageName = model.packageName;
        String launcherActivity = model.componentName;
        // activities are requested only when a component name is given
        boolean requestActivities = launcherActivity.length() > 0;
        PackageInfo packageInfo;
        try {
            packageInfo = context
                    .getPackageManager()
                    .getPackageInfo(packageName, requestActivities ? PackageManager.GET_ACTIVITIES : 0);
        } catch (Exception ignored) {
            return null;
        }

        // Key text is pkg-icon:<package>:<component>:<lastUpdateTime>, so an updated package gets
        // a new key and icons cached before the update are not reused.
        d_2 signature = new d_2(o_2.b("pkg-icon:", packageName, ":", launcherActivity, ":")
                .append(packageInfo.lastUpdateTime).toString());
        return new q_2.a_2<>(signature, new PackageIconFetcher(context, model, packageInfo));
    }

    @Override
    public boolean b(PackageIconKey key) {
        // Accepts every key.
        return true;
    }

    public static final class PackageIconLoaderFactory implements
            r_2<PackageIconKey, DrawableHolder> {
        public final Context context;

        public PackageIconLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public q_2<PackageIconKey, DrawableHolder> c(u_2 multiFactory) {
            // Keeps the application context, so loaders never hold a shorter-lived context;
            // multiFactory is unused.
            return new PackageIconLoader(Objects.requireNonNull(context.getApplicationContext()));
        }
    }
}
