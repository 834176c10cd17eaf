/*
 * Glide data fetcher that resolves a package's icon through the loader on the calling thread and
 * reports it wrapped in a holder. Cancellation only sets a volatile flag, which is checked before
 * resolving, after resolving and in the exception path; if a check sees it set, no callback is
 * made.
 */
package app.icon;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.util.NoSuchElementException;

public final class PackageIconFetcher implements DataFetcher<DrawableHolder> {

  public final Context context;

  public final PackageIconKey key;

  public final PackageInfo packageInfo;

  /**
   * Written by cancel, possibly from another thread, and read by loadData, hence volatile.
   */
  public volatile boolean cancelled;

  public PackageIconFetcher(
    final Context context,
    final PackageIconKey key,
    final PackageInfo packageInfo
  ) {
    super();
    this.context = context;
    this.key = key;
    this.packageInfo = packageInfo;
  }

  @Override
  public final Class<DrawableHolder> getDataClass() {
    return DrawableHolder.class;
  }

  @Override
  public final void cleanup() {
    // no op
  }

  @Override
  public final void cancel() {
    this.cancelled = true;
  }

  @Override
  public final DataSource getDataSource() {
    // Icons come from packages installed on the device, so the data is marked local.
    return DataSource.LOCAL;
  }

  @Override
  public final void loadData(
    final Priority priority,
    final DataFetcher.DataCallback<? super DrawableHolder> callback
  ) {
    try {
      if (!this.cancelled) {
        final var drawable = PackageIconLoader.resolveIcon(
          this.context,
          this.key,
          this.packageInfo
        );
        if (!this.cancelled) {
          if (drawable == null) {
            // A null icon is reported as a failure that names the package.
            callback.onLoadFailed(new NoSuchElementException("icon not resolvable: ".concat(this.key.packageName)));
          } else {
            callback.onDataReady(new DrawableHolder(drawable));
          }
        }
      }
    } catch (final Exception e) {
      if (!this.cancelled) {
        callback.onLoadFailed(e);
      }
    }
  }
}
