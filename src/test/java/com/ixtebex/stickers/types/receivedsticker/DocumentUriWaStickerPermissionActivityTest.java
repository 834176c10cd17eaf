/*
 * Drives the WhatsApp-stickers folder permission screen under Robolectric. It creates the stickers
 * folder on emulated external storage and starts the activity. It checks that the first activity
 * started for a result is a tree picker whose initial URI points at that folder. It then returns a
 * picked tree with read and persistable grants, and checks that the grant is persisted and the
 * screen finishes.
 */
package com.ixtebex.stickers.types.receivedsticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

/**
 * To show received WhatsApp stickers the keyboard asks for the WhatsApp stickers folder:
 * the folder picker opens at that folder, and the folder the user picks stays readable.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentUriWaStickerPermissionActivityTest {

  @Test
  public void pickerOpensAtTheStickersFolderAndThePickedFolderStaysReadable() {
    File stickers = new File(Environment.getExternalStorageDirectory(),
        "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Stickers");
    // mkdirs returns false when the folder already exists, so isDirectory keeps this check passing
    // when the folder is already there.
    assertTrue(stickers.mkdirs() || stickers.isDirectory());

    DocumentUriWaStickerPermissionActivity activity =
        Robolectric.buildActivity(DocumentUriWaStickerPermissionActivity.class).setup().get();

    ShadowActivity shadow = Shadows.shadowOf(activity);
    ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
    assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
    // Uri.encode escapes the colon, slashes and spaces of the primary:path document id, so it
    // forms one path segment after /tree/.
    Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/primary"
        + Uri.encode(":Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Stickers"));
    Uri initial = picker.intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI);
    // Only the document ids are compared, so the rest of the initial URI is not checked.
    assertEquals(DocumentsContract.getTreeDocumentId(tree), DocumentsContract.getDocumentId(initial));

    shadow.receiveResult(picker.intent, Activity.RESULT_OK,
        new Intent().setData(tree).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION));

    // The first persisted permission must be the picked tree.
    assertEquals(tree, activity.getContentResolver().getPersistedUriPermissions().get(0).getUri());
    assertTrue(activity.isFinishing());
  }
}
