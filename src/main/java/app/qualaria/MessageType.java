/*
 * Lists the message kinds, each bound by Gson to the lowercase JSON string on it; getEntries
 * returns the constants as a list built once.
 */
package app.qualaria;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.google.gson.annotations.SerializedName;

public enum MessageType {

 @SerializedName("multi_line")
 MULTI_LINE,
 @SerializedName("single_line")
 SINGLE_LINE,
 @SerializedName("bowling_info")
 BOWLING_INFO;

 private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

 public static EnumEntries<MessageType> getEntries(){
  return $ENTRIES;
 }
}
