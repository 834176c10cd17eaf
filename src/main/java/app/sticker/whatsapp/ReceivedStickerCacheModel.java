/*
 * Gson-mapped value that holds one sticker file string under the "file" key. Two instances are
 * equal when their file strings are equal, with null compared null-safely.
 */
package app.sticker.whatsapp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class ReceivedStickerCacheModel {
  
  @SerializedName("file")
  @Expose
  private final String file;

  public final String getFile() {
    return this.file;
  }

  public ReceivedStickerCacheModel(String file) {
    this.file = file;
  }

  @Override
  public final boolean equals(Object other) {
    if (this != other) {
      if (other instanceof ReceivedStickerCacheModel) {
        ReceivedStickerCacheModel model = (ReceivedStickerCacheModel) other;
        if (Intrinsics.areEqual(this.file, model.file)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public final int hashCode() {
    // Unlike equals, this needs file to be non-null, or it throws NullPointerException.
    return this.file.hashCode();
  }

  @Override
  public final String toString() {
    return "ReceivedStickerCacheModel(file=" + this.file + ")";
  }
}
