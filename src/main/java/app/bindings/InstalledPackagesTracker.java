/*
 * Tracks installed package names: the constructor starts an IO-dispatcher coroutine that runs
 * InstalledPackagesLoader.cacheInstalledPackages for this tracker, and onPackageEvent keeps
 * pendingPackages in step with package add and remove broadcasts.
 */
package app.bindings;

import java.util.LinkedHashSet;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import app.core.ImeService;
import kotlin.jvm.internal.Intrinsics;
import app.rentevik.PackageListener;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

public final class InstalledPackagesTracker implements PackageListener {
  public final ImeService packageSource;
  /**
   * A LinkedHashSet, so names keep insertion order; the field is not final and can be replaced.
   */
  public java.util.Set pendingPackages;
  public final Job scopeJob;

  public InstalledPackagesTracker(ImeService imeService) {
    super();
    this.packageSource = imeService;
    this.pendingPackages = new LinkedHashSet();
    // The launch runs on a new scope independent of any caller, and its Job is kept in scopeJob.
    this.scopeJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
        (scope, cont) -> new InstalledPackagesLoader(this).cacheInstalledPackages((Continuation) cont));
  }

  @Override
  public final void onPackageEvent(String str, String str2) {
    // Both actions are ignored while pendingPackages is empty; for example, a PACKAGE_ADDED
    // arriving before the set holds any entry is dropped. Any other action string is ignored.
    if (Intrinsics.areEqual(str, "android.intent.action.PACKAGE_ADDED")) {
      if (!this.pendingPackages.isEmpty()) {
        this.pendingPackages.add(str2);
        return;
      }
    } else if (Intrinsics.areEqual(str, "android.intent.action.PACKAGE_REMOVED") && !this.pendingPackages.isEmpty()) {
      this.pendingPackages.remove(str2);
    }
  }
}
