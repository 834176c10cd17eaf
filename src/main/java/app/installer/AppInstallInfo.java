/*
 * At construction, reads the app's label, version name and version code, and sorts the installer
 * package reported by PackageManager into an InstallerSource variant.
 */
package app.installer;

import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;

import com.ixtebex.IxteBexApplication;

// Things we need to know about the application package and how it was installed.
public final class AppInstallInfo {
  public final InstallerSource installerSource;
  public final String appLabel; // localized application label
  public final String versionName;
  public final int versionCode;

  public AppInstallInfo(IxteBexApplication application) {
    PackageManager pm = application.getPackageManager();
    PackageItemInfo appInfo = application.getApplicationInfo();
    PackageInfo packageInfo = null;
    try {
      packageInfo = pm.getPackageInfo(application.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      // ignore.
    }
    // PackageManager returns null here when no installer is recorded for the package, which leads
    // to UnknownInstallerSource below.
    String installerPkg = pm.getInstallerPackageName(application.getPackageName());

    appLabel = appInfo.loadLabel(pm).toString();
    versionName = packageInfo.versionName;
    versionCode = packageInfo.versionCode;

    // Names are compared without regard to case, so "COM.ANDROID.VENDING" still maps to
    // PlayStoreSource. Each known name gets its own dedicated source.
    if ("com.android.vending".equalsIgnoreCase(installerPkg)) {
      installerSource = new InstallerSource.PlayStoreSource();
    } else if ("com.amazon.venezia".equalsIgnoreCase(installerPkg)) {
      installerSource = new InstallerSource.AmazonAppstoreSource();
    } else if ("com.amazon.mshop.android".equalsIgnoreCase(installerPkg)) {
      installerSource = new InstallerSource.AmazonShopSource();
    } else if ("com.google.android.packageinstaller".equalsIgnoreCase(installerPkg)) {
      installerSource = new InstallerSource.PackageInstallerSource();
    } else if (installerPkg != null) {
      installerSource = new InstallerSource.NamedInstallerSource(installerPkg);
    } else {
      installerSource = new InstallerSource.UnknownInstallerSource();
    }
  }
}
