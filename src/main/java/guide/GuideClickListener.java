package guide;

import android.view.View;

import app.media.page.MediaSearchPanel;

import com.ixtebex.settings.ui.SoundLevelDialog;

/**
 * One click listener for several screens; kind picks the action and the type of target. Kind 2:
 * the media panel's back button. Kind 3: the sound level dialog's confirm button saves the level on
 * the seek bar and closes the dialog. Kind 1 (the custom sticker preview's second button) is the
 * screen's way out: it finishes the preview, as Back does while the panel shows.
 */
public final class GuideClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public GuideClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2:
                ((MediaSearchPanel) this.target).onMediaBack();
                return;
            case 3: {
                SoundLevelDialog dialog = (SoundLevelDialog) this.target;
                dialog.getViewModel().setSetting("sound_level", Integer.valueOf(dialog.binding.volumeSeekBar.getProgress()));
                dialog.dismiss();
                return;
            }
            case 1:
                ((android.app.Activity) this.target).finish();
            default:
                return;
        }
    }
}
