/*
 * Holds the share texts and optional preset contents for a match, read by Gson from the keys on
 * its fields and compared by value. MessageValidator.isValidBase requires defaultShareText and
 * whatsappShareText to be present and non-blank, while contents and contentPreviewOption may be
 * absent.
 */
package app.qualaria;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import zendator.QuickMessage;
import com.google.gson.annotations.SerializedName;

public final class ShareOptions {

 @SerializedName("default_share_text")
 private String defaultShareText;
 @SerializedName("whatsapp_share_text")
 private String whatsappShareText;
 @SerializedName("contents")
 private List<QuickMessage.Message2> contents;
 @SerializedName("content_preview_option")
 private String contentPreviewOption;

 public final String getContentPreviewOption() {
  return this.contentPreviewOption;
 }

 public final List<QuickMessage.Message2> getContents() {
  return this.contents;
 }

 public final String getDefaultShareText() {
  return this.defaultShareText;
 }

 public final String getWhatsappShareText() {
  return this.whatsappShareText;
 }

 /**
  * All four fields take part, each through areEqual, so null matches null.
  */
 public final boolean equals(Object other) {
  if (this == other) {
      return true;
  } else if (!(other instanceof ShareOptions)) {
      return false;
  } else {
      ShareOptions that = (ShareOptions)other;
      if (!Intrinsics.areEqual(this.defaultShareText, that.defaultShareText)) {
          return false;
      } else if (!Intrinsics.areEqual(this.whatsappShareText, that.whatsappShareText)) {
          return false;
      } else if (!Intrinsics.areEqual(this.contents, that.contents)) {
          return false;
      } else {
          return Intrinsics.areEqual(this.contentPreviewOption, that.contentPreviewOption);
      }
  }
 }

 /**
  * The two share texts must be non-null because they are dereferenced, while contents and
  * contentPreviewOption add 0 when null. For example, with both null the result is 31 × (31 × h +
  * 0) + 0, where h combines the two texts.
  */
 public final int hashCode() {
  int result = this.defaultShareText.hashCode();
  result = result * 31 + this.whatsappShareText.hashCode();
  List<QuickMessage.Message2> contents = this.contents;
  int partHash;
  if(contents == null){
   partHash = 0;
  } else {
   partHash = contents.hashCode();
  }

  result = result * 31 + partHash;
  String contentPreviewOption = this.contentPreviewOption;
  if(contentPreviewOption != null){
   partHash = contentPreviewOption.hashCode();
  } else {
   partHash = 0;
  }

  return result * 31 + partHash;
 }

 public final String toString() {
  String defaultShareText = this.defaultShareText;
  String whatsappShareText = this.whatsappShareText;
  List<QuickMessage.Message2> contents = this.contents;
  String contentPreviewOption = this.contentPreviewOption;
  return "ShareOptions(defaultShareText=" + defaultShareText + ", whatsappShareText=" + whatsappShareText + ", contents=" + contents + ", contentPreviewOption=" + contentPreviewOption + ")";
 }
}
