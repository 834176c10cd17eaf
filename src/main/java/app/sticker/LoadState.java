/*
 * Result states for a network sticker fetch. ErrorRetry, Loading and NoNetwork are stateless
 * singletons, and Loaded carries the parsed stickers, their group and optional search button
 * settings. Each type defines value equality, hashing and a readable toString, so states can be
 * compared and logged directly.
 */
package app.sticker;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public interface LoadState {

  /**
   * The fetch resolves to this state when the request fails or when no config or tab URL is
   * available. Equality is by type alone, so even a fresh instance equals INSTANCE.
   */
  public static final class ErrorRetry implements LoadState {

    public static final ErrorRetry INSTANCE = new ErrorRetry();

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof ErrorRetry)) return false;

      return true;
    }

    @Override
    public int hashCode() {
      // A fixed hash is consistent with equals, which treats every ErrorRetry as equal.
      return 2032337073;
    }

    @Override
    public String toString() {
      return "ErrorRetry";
    }
  }

  /**
   * Successful result built by the parser. The stickers and group are required, while
   * searchButtonOptions may be null.
   */
  public static final class Loaded implements LoadState {

    public final ArrayList<NetworkStickerItem> stickers;
    public final String group;
    public final NetworkStickerModel.SearchButtonOptions searchButtonOptions;

    public Loaded(
        ArrayList stickers,
        String group,
        NetworkStickerModel.SearchButtonOptions searchButtonOptions) {
      // Rejects a null group at once with a NullPointerException, which hashCode depends on
      // because it dereferences group.
      group.getClass();
      this.stickers = stickers;
      this.group = group;
      this.searchButtonOptions = searchButtonOptions;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof Loaded)) return false;

      Loaded that = (Loaded) other;
      if (!stickers.equals(that.stickers)) return false;
      if (!Intrinsics.areEqual(group, that.group)) return false;
      if (!Intrinsics.areEqual(searchButtonOptions, that.searchButtonOptions)) return false;
      return true;
    }

    @Override
    public int hashCode() {
      int result = stickers.hashCode();
      result = 31 * result + (group.hashCode());
      // searchButtonOptions is optional, so a null value hashes to 0, matching the null-safe
      // equality above.
      result = 31 * result + (searchButtonOptions == null ? 0 : searchButtonOptions.hashCode());
      return result;
    }

    @Override
    public String toString() {
      return "Loaded(stickers="
          + stickers
          + ", group="
          + group
          + ", searchButtonOptions="
          + searchButtonOptions
          + ")";
    }
  }

  /**
   * Stateless marker that, like the other singletons, compares equal by type alone.
   */
  public static final class Loading implements LoadState {

    public static final Loading INSTANCE = new Loading();

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof Loading)) return false;

      return true;
    }

    @Override
    public int hashCode() {
      return -884311125;
    }

    @Override
    public String toString() {
      return "Loading";
    }
  }

  public static final class NoNetwork implements LoadState {

    public static final NoNetwork INSTANCE = new NoNetwork();

    @Override
    public boolean equals(Object other) {
      if (this == other) return true;
      if (!(other instanceof NoNetwork)) return false;

      return true;
    }

    @Override
    public int hashCode() {
      return 1616958428;
    }

    @Override
    public String toString() {
      return "NoNetwork";
    }
  }
}
