/*
 * Names which download screen is shown; NONE means no screen, as set when the state is reset.
 */
package emoji.download;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DownloadScreen {

  DOWNLOAD_VIEW,

  DOWNLOAD_ERROR_VIEW,

  DOWNLOAD_SUCCESS_VIEW,

  DOWNLOADING_STATUS_VIEW,

  NONE;

  private static final EnumEntries<DownloadScreen> $ENTRIES =
    EnumEntriesKt.enumEntries(values());

  public static EnumEntries<DownloadScreen> getEntries() {
    return $ENTRIES;
  }
}
