package statusaccess;

import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;

import app.keyboard.core.WhatsappPath;

import messaging.MessagingAppInfo;

/**
 * WhatsApp status folder the user granted to the keyboard through the folder picker: the app's
 * ".Statuses" folder (after or before WhatsApp's move to Android/media) whose tree URI holds a
 * persisted read permission, or null when none does.
 */
public final class StatusFolderAccess {
  private StatusFolderAccess() {}

  public static WhatsappPath findGrantedUri(Context context, MessagingAppInfo app) {
    for (boolean migrated : new boolean[] {true, false}) {
      WhatsappPath path = new WhatsappPath(app, migrated, false, ".Statuses");
      Uri tree = path.getTreeUri();
      for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
        if (permission.isReadPermission() && tree.equals(permission.getUri())) {
          return path;
        }
      }
    }
    return null;
  }
}
