package app.qualaria;

import enums.EntryList;
import app.workmanager.EnumEntriesFactory;
import serialization.JsonKey;

/**
 * The annotations map each constant to its snake_case JSON name.
 */
public enum MessageType {

 @JsonKey("multi_line")
 MULTI_LINE,
 @JsonKey("single_line")
 SINGLE_LINE,
 @JsonKey("bowling_info")
 BOWLING_INFO;

 /**
  * Built once from values(), so getEntries returns the same list on every call.
  */
 private static final EntryList $ENTRIES = EnumEntriesFactory.entriesOf(values());

 public static EntryList<MessageType> getEntries(){
  return $ENTRIES;
 }
}
