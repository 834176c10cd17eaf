/*
 * Carries a fetched cricket score banner setup, made of asset URLs, a Theme and a last-updated
 * time, and compares it by value. CricketConfigCallback.onResult discards it when it is null or
 * when its lastUpdatedTime is 0, and otherwise saves its raw JSON.
 */
package app.qualaria;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class Config {

 public final List<String> assetsUrls;
 public final Theme theme;
 public final long lastUpdatedTime;

 public Config(List<String> assetsUrls, Theme theme, long lastUpdatedTime) {
  this.assetsUrls = assetsUrls;
  this.theme = theme;
  this.lastUpdatedTime = lastUpdatedTime;
 }

 public final boolean equals(Object other) {
  if (this == other) {
      return true;
  } else if (!(other instanceof Config)) {
      return false;
  } else {
      Config that = (Config)other;
      if (!Intrinsics.areEqual(this.assetsUrls, that.assetsUrls)) {
          return false;
      } else if (!Intrinsics.areEqual(this.theme, that.theme)) {
          return false;
      } else {
          return this.lastUpdatedTime == that.lastUpdatedTime;
      }
  }
 }

 /**
  * Requires non-null assetsUrls and theme. The long time is folded into an int by XOR-ing its high
  * and low 32 bits, as Long.hashCode does.
  */
 public final int hashCode() {
  int result = this.assetsUrls.hashCode();
  result = result * 31 + this.theme.hashCode();
  long bits = this.lastUpdatedTime;
  result = result * 31 + (int)(bits ^ bits >>> 32);
  return result;
 }

 public final String toString() {
  List<String> assetsUrls = this.assetsUrls;
  Theme theme = this.theme;
  long lastUpdatedTime = this.lastUpdatedTime;
  return "Config(assetsUrls=" + assetsUrls + ", theme=" + theme + ", lastUpdatedTime=" + lastUpdatedTime + ")";
 }
}
