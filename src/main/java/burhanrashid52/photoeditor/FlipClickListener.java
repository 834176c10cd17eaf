/*
 * Mirrors a sticker layer horizontally when its flip icon is clicked, by turning the layer's inner
 * text or image view 180 degrees about the Y axis. The clicked view passed to onClick is ignored
 * in favour of the stored layer root.
 */
package burhanrashid52.photoeditor;

import com.ixtebex.R;
import android.view.View;
import android.widget.ImageView;

import editortools.ViewType;

import com.example.samplestickerapp.stickermaker.photoeditor.StickerEditText;

public final class FlipClickListener implements View.OnClickListener {
    public final ViewType viewType;
    public final View view;

    public FlipClickListener(ViewType viewType, View view) {
        this.viewType = viewType;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        StickerEditText textInputTv;
        switch (viewType) {
            case TEXT:
            case EMOJI:
                textInputTv = (StickerEditText) this.view.findViewById(R.id.photo_editor_text_view);
                // Adding 180 rather than setting a value toggles the mirror: 0 becomes 180
                // (mirrored), and a second click gives 360, which looks the same as 0.
                textInputTv.setRotationY(textInputTv.getRotationY() + 180);
                break;
            case IMAGE:
                ImageView imageView = (ImageView) this.view.findViewById(R.id.photo_editor_gif_view);
                imageView.setRotationY(imageView.getRotationY() + 180);
                break;
            default:
                break;
        }
    }
}
