/*
 * Handles callbacks from three unrelated interfaces, and each method casts the single target field
 * to its own expected type. As a Gson object constructor it throws with the target as the message.
 * As a setup callback it forwards to the setup activity's current step. As an activity result
 * callback it checks the picked image, copies it into app storage, opens a preview and closes the
 * picker.
 */
package app.evnefen.callbacks;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.ixtebex.R;
import com.ixtebex.stickers.types.customsticker.imagepicker.CustomStickerImagePickerActivity;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

import app.stickers.actions.CropStickerModel;
import app.stickers.custom.StickerFileUtils;

import androidx.activity.result.ActivityResultCallback;

import java.io.File;

import app.keyboard.core.Callback;

public final class StickerCallbacks
		implements Callback,
		ObjectConstructor,
		ActivityResultCallback {

	/**
	 * Its runtime type must match the method that will be called: a String for construct, the
	 * setup activity for onDone, or the picker activity for onActivityResult.
	 */
	public final Object target;

	public StickerCallbacks(Object obj) {
		this.target = obj;
	}

	// Construction always fails with the captured message.
	@Override
	public Object construct() {
		throw new JsonIOException((String) target);
	}

	@Override
	public void onDone() {
		EvneFenSetupActivity activity =
				(EvneFenSetupActivity) target;
		SetupStep step = activity.step;

		// Only the ENABLE and CHOOSE steps react, so any other step makes this call do nothing.
		if (step == SetupStep.ENABLE) {
			activity.onEnableClicked();
			return;
		}

		if (step == SetupStep.CHOOSE) {
			activity.onChooseClicked();
		}
	}

	// R8 also merged a library listener in here (a view state written to a data sink); the
	// library provides it, and nothing in the app uses this object for it.

	@Override
	public void onActivityResult(Object value) {
		CustomStickerImagePickerActivity activity =
				(CustomStickerImagePickerActivity) target;
		Uri uri = (Uri) value;
		int i = CustomStickerImagePickerActivity.DEFAULT_FLAG;

		if (uri != null) {
			final String mimeType;
			// Content URIs ask the resolver for their type, and other schemes fall back to a guess
			// from the URL's file extension.
			if ("content".equals(uri.getScheme())) {
				mimeType = activity.getContentResolver().getType(uri);
			} else {
				// Lowercasing lets an extension such as "PNG" resolve the same way as "png".
				String fileExtension =
						MimeTypeMap.getFileExtensionFromUrl(uri.toString()).toLowerCase();
				mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
			}

			// Only JPEG and PNG images are accepted.
			if (mimeType != null
					? !(mimeType.equals(MimeTypeMap.getSingleton().getMimeTypeFromExtension("jpeg"))
					|| mimeType.equals(MimeTypeMap.getSingleton().getMimeTypeFromExtension("png")))
					: true) {
				Toast.makeText(activity, R.string.unsupported_sticker_message, Toast.LENGTH_SHORT).show();
			} else {
				File base = new File(activity.getFilesDir(), "custom_stickers");
				if (!base.exists()) {
					base.mkdirs();
				}
				File tempDir = new File(base, "temp");
				if (!tempDir.exists()) {
					tempDir.mkdirs();
				}

				// Every accepted pick is copied to this same fixed path under
				// files/custom_stickers/temp.
				File sourceFile = new File(tempDir, "source");
				ContentResolver contentResolver = activity.getContentResolver();

				// A null result means the copy failed, which shows the same message as an
				// unsupported type.
				Uri copiedUri = StickerFileUtils.copyUriToFile(uri, sourceFile, contentResolver);
				if (copiedUri == null) {
					Toast.makeText(activity, R.string.unsupported_sticker_message, Toast.LENGTH_SHORT).show();
				} else {
					CropStickerModel.CropStickerModelBuilder builder =
							new CropStickerModel.CropStickerModelBuilder();
					// The model points at the local copy rather than the picked URI, so the
					// preview reads from app storage.
					builder.sourceUri = Uri.fromFile(sourceFile);
					CropStickerModel model = builder.build();

					Intent intent = new Intent();
					intent.setClassName(activity, "com.ixtebex.stickers.types.customsticker.preview.CustomStickerPreviewActivity");
					intent.putExtra("custom_sticker_model", model);
					activity.startActivity(intent);
				}
			}
		}

		// Runs on every path, including a null URI, a rejected type and a failed copy, so the
		// picker always closes.
		activity.finish();
	}
}
