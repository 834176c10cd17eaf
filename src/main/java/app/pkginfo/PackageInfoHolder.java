/*
 * Wraps a possibly null PackageInfo so PackageInfoLoader can hand it on, and renders it as three
 * labelled lines.
 */
package app.pkginfo;

import android.content.pm.PackageInfo;

public final class PackageInfoHolder {
    public final PackageInfo packageInfo;

    public PackageInfoHolder(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }

    @Override
    public final String toString() {
        // An empty string is returned when there is no package info or it has no application info.
        PackageInfo packageInfo = this.packageInfo;
        if (packageInfo != null && packageInfo.applicationInfo != null) {
            return "Target application : " + packageInfo.applicationInfo.name + "\nPackage : " + packageInfo.applicationInfo.packageName + "\nTarget app sdk version : " + packageInfo.applicationInfo.targetSdkVersion;
        }
        return "";
    }

}
