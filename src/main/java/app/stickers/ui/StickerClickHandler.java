/*
 * Click handler that picks its action by kind. Kind 0 tells the sticker adapter's callbacks that
 * unlock was clicked. Any other kind starts the permission screen that asks for microphone access
 * from the voice typing explainer. The target must be of the type its kind expects, or the cast
 * throws ClassCastException.
 */
package app.stickers.ui;

import android.Manifest;
import android.view.View;
import com.ixtebex.R;
import com.ixtebex.permissions.DeshPermissionActivity;
import com.ixtebex.voice.explainer.VoiceTypingExplainerActivity;

public final class StickerClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public StickerClickHandler(int kind, Object target) {

        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Every value other than 0, not only 1, takes the permission branch.
        switch (kind) {
            case 0:
                ((StickerAdapter) target).callbacks.onUnlockClicked();
                break;
            default:
                final VoiceTypingExplainerActivity activity =
                        (VoiceTypingExplainerActivity)target;
                // Title, message and button text are read from the activity's string resources, so
                // they follow its configuration.
                final String title = activity.getString(R.string.voice_search_permission_title);
                final String message = activity.getString(R.string.voice_search_permission_message);
                final String buttonText = activity.getString(R.string.voice_search_permission_button_text);
                DeshPermissionActivity.Launcher.start(
                        activity,
                        Manifest.permission.RECORD_AUDIO,
                        title,
                        message,
                        buttonText,
                        1,
                        false);
        }



    }
}
