/*
 * Models sticker tabs through one interface with two value types. Tabs built into the app report
 * isRemote false. Tabs built from server categories report isRemote true and also carry a rank,
 * source tag and overlay animation. Both types have only final fields and compare by all of them,
 * so equal content means equal tabs in lists or as map keys.
 */
package app.stickers.config;

import app.animation.KeyboardOverlayAnimation;
import kotlin.jvm.internal.Intrinsics;

public interface Tab {
  String getId();

  boolean isLiveTab();

  String getName();

  boolean isRemote();

  /**
   * A tab defined in code. It has no rank, which toString and hashCode both express as -1.
   */
  public static final class PreloadedTab implements Tab {
    public final String name;
    public final String id;
    public final boolean isLiveTab;

    public PreloadedTab(String name, String id, boolean isLiveTab) {
      this.name = name;
      this.id = id;
      this.isLiveTab = isLiveTab;
    }

    public String getId() {
      return id;
    }

    public boolean isLiveTab() {
      return isLiveTab;
    }

    public String getName() {
      return name;
    }

    public boolean isRemote() {
      return false;
    }

    public boolean equals(Object obj) {
      if (this == obj) {
        return true;
      }
      if (obj instanceof PreloadedTab) {
        final PreloadedTab preloadedTab = (PreloadedTab) obj;
        // This side's name and id must be non-null; null fields on the other tab just make the
        // result false.
        if (name.equals(preloadedTab.name)
            && id.equals(preloadedTab.id)
            && isLiveTab == preloadedTab.isLiveTab) {
          return true;
        }
      }
      return false;
    }

    @Override
    public String toString() {
      return "PreloadedTab(name="
          + name
          + ", id="
          + id
          + ", isLiveTab="
          + isLiveTab
          + ", rank=-1)";
    }

    @Override
    public int hashCode() {
      int hash = name.hashCode();
      hash = 31 * hash + id.hashCode();
      // 1231 and 1237 are the values Boolean.hashCode gives for true and false. The trailing -1
      // folds in the fixed rank shown by toString.
      hash = 31 * hash + (isLiveTab ? 1231 : 1237);
      hash = 31 * hash + -1;
      return hash;
    }
  }

  /**
   * getTabs in the network model creates these with a null sourceTag and with isLiveTab already
   * reduced from a nullable Boolean.
   */
  public static final class NetworkTab implements Tab {
    public final String name;
    public final String id;
    public final int rank;
    public final boolean isLiveTab;
    public final String sourceTag;

    /** Animation shown over the keyboard for this tab */
    public final KeyboardOverlayAnimation keyboardOverlayAnimation;

    public NetworkTab(
        String name,
        String id,
        int rank,
        boolean isLiveTab,
        String sourceTag,
        KeyboardOverlayAnimation animation) {
      this.name = name;
      this.id = id;
      this.rank = rank;
      this.isLiveTab = isLiveTab;
      this.sourceTag = sourceTag;
      this.keyboardOverlayAnimation = animation;
    }

    @Override
    public String getId() {
      return id;
    }

    @Override
    public boolean isLiveTab() {
      return isLiveTab;
    }

    @Override
    public String getName() {
      return name;
    }

    @Override
    public boolean isRemote() {
      return true;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof NetworkTab)) {
        return false;
      }

      NetworkTab that = (NetworkTab) other;

      // Every field takes part, including sourceTag and the animation, so the same category with a
      // different source tag counts as a different tab.
      if (!Intrinsics.areEqual(this.name, that.name)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.id, that.id)) {
        return false;
      }
      if (this.rank != that.rank) {
        return false;
      }
      if (this.isLiveTab != that.isLiveTab) {
        return false;
      }
      if (!Intrinsics.areEqual(this.sourceTag, that.sourceTag)) {
        return false;
      }
      if( !Intrinsics.areEqual(this.keyboardOverlayAnimation, that.keyboardOverlayAnimation)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // name and id must be non-null here, while sourceTag and the animation contribute 0 when
      // null.
      int result = name.hashCode();
      result = 31 * result + id.hashCode();
      result = 31 * result + rank;
      result = 31 * result + (isLiveTab ? 1231 : 1237);
      result = 31 * result + (sourceTag == null ? 0 : sourceTag.hashCode());
      result = 31 * result + (keyboardOverlayAnimation != null ? keyboardOverlayAnimation.hashCode() : 0);
      return result;
    }

    @Override
    public String toString() {
      return "NetworkTab(" +
              "name=" +
              name +
              ", id=" +
              id +
              ", rank=" +
              rank +
              ", isLiveTab=" +
              isLiveTab +
              ", sourceTag=" +
              sourceTag +
              ", keyboardOverlayAnimation=" +
              keyboardOverlayAnimation +
              ')';
    }
  }
}
