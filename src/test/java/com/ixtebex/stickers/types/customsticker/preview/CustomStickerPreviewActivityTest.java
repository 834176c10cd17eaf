/*
 * Each test opens CustomStickerPreviewActivity on a 64 by 64 PNG written to the cache folder and
 * passed as a CropStickerModel extra. The tests then work the photo editor directly or through the
 * text editor dialog. After clicks that open or close the dialog, they idle the main looper, then
 * read the layers kept in photoEditor.addedViews. A layer's selection is read from the tag on its
 * frmBorder view. The last test covers the exit panel opened from the toolbar card.
 */
package com.ixtebex.stickers.types.customsticker.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import app.stickers.actions.CropStickerModel;
import app.textstyle.ColorCombo;
import app.textstyle.TextStyle;

import com.example.samplestickerapp.stickermaker.photoeditor.StickerEditText;
import com.ixtebex.R;

import java.io.File;
import java.io.FileOutputStream;

import ja.burhanrashid52.photoeditor.e_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Texts from the sticker's text editor are placed on the photo; only the newest is selected. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class CustomStickerPreviewActivityTest {

    /** Opens the preview on a photo of 64 px, as the picker screen does. */
    private static CustomStickerPreviewActivity openPreview() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File image = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // The bitmap is never drawn on; the tests need only a decodable PNG of that size.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String uri = Uri.fromFile(image).toString();
        Intent intent = new Intent(context, CustomStickerPreviewActivity.class)
                .putExtra("custom_sticker_model", new CropStickerModel(uri, uri, null, null));
        // setup() takes the activity through its creation and resume steps, so its views exist
        // when get() returns.
        return Robolectric.buildActivity(CustomStickerPreviewActivity.class, intent).setup().get();
    }

    @Test
    public void newTextLayerIsTheOnlySelectedOne() throws Exception {
        CustomStickerPreviewActivity activity = openPreview();

        e_2.a_2 text = new e_2.a_2();
        text.a = "Hello";
        text.g = new ColorCombo(Color.WHITE, Color.BLACK);
        text.c = 40f;
        text.h = TextStyle.SHADOW;
        // text.a() is called after the fields are set. The same e_2.a_2 is then reused with only a
        // changed, so the two layers differ only in their text.
        activity.photoEditor.addText(text.a());
        text.a = "World";
        activity.photoEditor.addText(text.a());

        // Each addText call leaves one layer in addedViews, in the order added.
        assertEquals(2, activity.photoEditor.addedViews.size());
        View first = (View) activity.photoEditor.addedViews.get(0);
        View second = (View) activity.photoEditor.addedViews.get(1);
        assertEquals("World", ((StickerEditText) second.findViewById(R.id.photo_editor_text_view)).getText().toString());
        // The frame tag holds the selection flag: TRUE on the newest layer and FALSE on the one
        // before, so adding a layer clears the earlier selection.
        assertEquals(Boolean.TRUE, second.findViewById(R.id.frmBorder).getTag());
        assertEquals(Boolean.FALSE, first.findViewById(R.id.frmBorder).getTag());
        // The earlier layer's close view is hidden along with its selection.
        assertEquals(View.GONE, first.findViewById(R.id.photo_editor_close_view).getVisibility());
    }

    @Test
    public void textToolOpensItsRowsAndPlacesItsText() throws Exception {
        CustomStickerPreviewActivity activity = openPreview();

        // The Text tool opens the text editor with its font and colour rows.
        activity.findViewById(R.id.media_right_panel).performClick();
        // Idling lets the dialog show and create its view before requireView, which throws if the
        // fragment has no view yet.
        shadowOf(Looper.getMainLooper()).idle();
        View editor = activity.textEditorDialog.requireView();
        RecyclerView fonts = editor.findViewById(R.id.fontRecycler);
        RecyclerView colours = editor.findViewById(R.id.colorRecycler);
        // More than one child in each row shows the font and colour lists were filled, not laid
        // out empty.
        assertTrue(fonts.getChildCount() > 1 && colours.getChildCount() > 1);
        // The first font cell shows the preview word "Sample", and the first colour swatch has a
        // background drawable.
        assertEquals("Sample", ((TextView) fonts.getChildAt(0).findViewById(R.id.media_find_view_by_id)).getText().toString());
        assertTrue(colours.getChildAt(0).findViewById(R.id.media_swatch_view).getBackground() != null);

        // "Done" places the text on the photo, in a layer as large as its text with its handles on its frame's corners.
        ((EditText) editor.findViewById(R.id.textInput)).setText("Sunny");
        // The view with id cancelTransparentBtn reads "Done" and is the button that places the
        // text.
        TextView done = editor.findViewById(R.id.cancelTransparentBtn);
        assertEquals("Done", done.getText().toString());
        done.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the dialog's Done has added exactly one layer.
        assertEquals(1, activity.photoEditor.addedViews.size());
        View layer = (View) activity.photoEditor.addedViews.get(0);
        assertEquals("Sunny", ((StickerEditText) layer.findViewById(R.id.photo_editor_text_view)).getText().toString());
        View frame = layer.findViewById(R.id.frmBorder);
        View resize = layer.findViewById(R.id.media_img_resize_view);
        // The layer is sized to its text, narrower than half the editor view, rather than
        // stretched across the photo.
        assertTrue(layer.getWidth() < activity.photoEditor.photoEditorView.getWidth() / 2);
        // The resize handle's centre must sit on the frame's corner. For a frame whose right edge
        // is 200, a handle spanning 180 to 220 has its centre at 200.
        assertEquals(frame.getRight(), (resize.getLeft() + resize.getRight()) / 2);
        assertEquals(frame.getBottom(), (resize.getTop() + resize.getBottom()) / 2);
    }

    /** A text that the largest size wraps past nine lines stays as it was when a letter is typed. */
    @Test
    public void letterTypedPastNineLinesKeepsTheText() throws Exception {
        CustomStickerPreviewActivity activity = openPreview();
        activity.findViewById(R.id.media_right_panel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View editor = activity.textEditorDialog.requireView();
        EditText input = editor.findViewById(R.id.textInput);
        // Three copies of the phrase, with the last space trimmed, give 68 characters.
        String text = "a sunny day by the sea ".repeat(3).trim();
        input.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
        ((SeekBar) editor.findViewById(R.id.sizeSeekBar)).setProgress(100);
        shadowOf(Looper.getMainLooper()).idle();
        input.append("s");
        // The appended letter must be refused, leaving the text exactly as set.
        assertEquals(text, input.getText().toString());
    }

    @Test
    public void panelsSecondButtonFinishesThePreview() throws Exception {
        CustomStickerPreviewActivity activity = openPreview();
        // media_buttons_root is the panel that the toolbar card shows.
        View panel = activity.findViewById(R.id.media_buttons_root);

        // The back icon shows the panel; its first button hides it and editing goes on.
        activity.findViewById(R.id.media_toolbar_card).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        activity.findViewById(R.id.media_first_button).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        // The activity is not finishing, so the first button only hid the panel.
        assertFalse(activity.isFinishing());

        // Its second button leaves the preview.
        activity.findViewById(R.id.media_toolbar_card).performClick();
        // The card is tapped again because the first button hid the panel.
        activity.findViewById(R.id.media_second_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
