/*
 * Callback receiving a package broadcast action and the affected package name.
 */
package app.rentevik;

public interface PackageListener {
  void onPackageEvent(String action, String packageName);
}
