/*
 * Identifies an icon by package and component name, with value equality and hashing so equal names
 * map to the same key; both fields must be non-null because equals and hashCode call methods on
 * them.
 */
package app.icon;


public final class PackageIconKey {

  public final String packageName;

  public final String componentName;

  public PackageIconKey(
    final String packageName,
    final String componentName
  ) {
    this.packageName = packageName;
    this.componentName = componentName;
  }

  @Override
  public final boolean equals(
    final Object other
  ) {
    if (this == other) return true;
    if (!(other instanceof PackageIconKey)) return false;
    final PackageIconKey o = (PackageIconKey) other;
    if (!packageName.equals(o.packageName)) return false;
    if (!componentName.equals(o.componentName)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    // Weights the package hash by 31 and adds the component hash.
    return componentName.hashCode() + packageName.hashCode() * 31;
  }

  @Override
  public final String toString() {
    return "PackageIconKey(packageName=" + packageName + ", componentName=" + componentName + ")";
  }
}
