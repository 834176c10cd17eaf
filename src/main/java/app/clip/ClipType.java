/*
 * Enumerates the kinds of clipboard content, each serialized by Gson under its own constant name,
 * and maps each kind to a raw icon resource. NUMBER and DECIMAL share one icon, as do TEXT and
 * MANUAL_TEXT_EXTRACTION, while IMAGE and GIF get none.
 */
package app.clip;

import androidx.annotation.RawRes;

import kotlin.NoWhenBranchMatchedException;

import com.ixtebex.R;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import com.google.gson.annotations.SerializedName;

public enum ClipType {

  @SerializedName("PHONE")
  PHONE,
  @SerializedName("NUMBER")
  NUMBER,
  @SerializedName("DECIMAL")
  DECIMAL,
  @SerializedName("EMAIl")
  EMAIl,
  @SerializedName("URL")
  URL,
  @SerializedName("IFSC")
  IFSC,
  @SerializedName("TEXT")
  TEXT,
  @SerializedName("IMAGE")
  IMAGE,
  @SerializedName("GIF")
  GIF,
  @SerializedName("MANUAL_TEXT_EXTRACTION")
  MANUAL_TEXT_EXTRACTION;

  private static final EnumEntries<ClipType> $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static EnumEntries<ClipType> getEntries() {
    return $ENTRIES;
  }

  @RawRes
  public final int getIconRes() {
    switch (this) {
      case URL:
        return R.raw.clipboard_icon_link;
      case PHONE:
        return R.raw.clipboard_icon_phone;
      case NUMBER:
      case DECIMAL:
        return R.raw.clipboard_icon_number;
      case EMAIl:
        return R.raw.clipboard_icon_mail;
      case IFSC:
        return R.raw.clipboard_icon_ifsc;
      case MANUAL_TEXT_EXTRACTION:
      case TEXT:
        return R.raw.clipboard_icon_text;
      case IMAGE:
      case GIF:
        // 0 is never a valid Android resource id, so it marks "no icon" for image kinds.
        return 0;
    }
    // Unreachable while every constant has a case above; it is hit only by a constant added
    // without one.
    throw new NoWhenBranchMatchedException();
  }
}
