/*
 * Builds content URIs under a fixed base by appending a URI-encoded path. The static block creates
 * an API object and a zzd instance once, when the class loads.
 */
package com.google.android.gms.phenotype;

import android.net.Uri;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.phenotype.zzd;
import com.google.android.gms.internal.phenotype.zze;

@KeepForSdk
public final class Phenotype {
    private static final Api.ClientKey<zze> a = new Api.ClientKey<>();
    private static final Api.AbstractClientBuilder<zze, Api.ApiOptions.NoOptions> b = new a_2();

    static {
        new Api<>("Phenotype.API", b, a);
        new zzd();
    }

    /**
     * Private and empty, so the class is used only through its static members.
     */
    private Phenotype() {
    }

    @KeepForSdk
    public static Uri a(String path) {
        String encoded = String.valueOf(Uri.encode(path));
        // If the encoded path is empty, the base URI is returned alone. For example, "x y" becomes
        // the base followed by "x%20y".
        return Uri.parse(encoded.length() != 0 ? "content://com.google.android.gms.phenotype/".concat(encoded) : new String("content://com.google.android.gms.phenotype/"));
    }
}
