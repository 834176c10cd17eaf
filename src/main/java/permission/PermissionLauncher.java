package permission;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.ixtebex.stickers.types.receivedsticker.DocumentUriWaStickerPermissionActivity;

/**
 * Result of the WhatsApp folder picker: the chosen folder's read access is kept across restarts,
 * then the permission screen closes. A cancelled pick just closes it.
 */
public final class PermissionLauncher implements ActivityResultCallback<Uri> {
  public final DocumentUriWaStickerPermissionActivity activity;

  public PermissionLauncher(DocumentUriWaStickerPermissionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onActivityResult(Uri treeUri) {
    if (treeUri != null) {
      activity.getContentResolver().takePersistableUriPermission(
          treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
    activity.finish();
  }
}
