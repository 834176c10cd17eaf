/*
 * Builds movable sticker layers on a PhotoEditorView and saves finished stickers as WebP files
 * under 100 KB. addText inflates a layout through getLayout, which wires the layer's close, flip,
 * resize and rotate icons. It then gives the root a MultiTouchListener, records the root in
 * viewTouchListeners and addedViews, and either places it at the bottom centre or restores saved
 * settings after layout. setViewSelection then leaves only the new layer selected and reads
 * viewTouchListeners, so a root must be registered there before it is selected. getViewLocation
 * converts a layer's centre into coordinates offset by the action bar and status bar.
 */
package burhanrashid52.photoeditor;

import com.ixtebex.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import editortools.BrushDrawingController;
import editortools.BrushViewChangeListener;
import editortools.DeleteViewListener;
import editortools.MultiTouchListener;
import editortools.PostLayoutRunnable;
import editortools.ResizeTouchListener;
import editortools.RotateTouchListener;
import editortools.TextLayer;
import editortools.ViewType;

import com.ixtebex.stickers.types.customsticker.preview.CustomStickerPreviewActivity;
import com.example.samplestickerapp.stickermaker.photoeditor.StickerEditText;
import com.google.webp.libwebp;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

public final class PhotoEditor implements BrushViewChangeListener {

    public final LayoutInflater layoutInflater;
    public final CustomStickerPreviewActivity context;
    public final PhotoEditorView photoEditorView;
    public final float maxScale = 10.0f;
    public final float minScale = 0.1f;
    public final BrushDrawingController brushController;
    /**
     * addedViews holds every layer root added by addText, in insertion order; addText walks it to
     * clear the selection on all layers before selecting the newest.
     */
    public final ArrayList addedViews, removedViews;
    /**
     * Maps each layer root to its MultiTouchListener so setViewSelection can update the listener's
     * isSelected flag; a root missing from this map cannot be selected without failing.
     */
    public final HashMap<View, MultiTouchListener> viewTouchListeners = new HashMap<>();
    public double lastTouchX = 0;
    public double lastTouchY = 0;
    /**
     * Separate from context: the constructor leaves it null, and addText passes its current value
     * to each new MultiTouchListener.
     */
    public CustomStickerPreviewActivity activity;
    public double downX = -1;
    public double downY = -1;
    public float rotation = -1;

    /**
     * The Builder's activity, photoEditorView and brushController must all be set, because each
     * one is dereferenced here.
     */
    public PhotoEditor(Builder builder) {
        context = builder.activity;
        photoEditorView = builder.photoEditorView;
        brushController = builder.brushController;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        brushController.setBrushViewChangeListener(this);
        addedViews = new ArrayList();
        removedViews = new ArrayList();
        photoEditorView.setEventsListener(new PhotoEditorView.EventsListener() {

        });
    }

    /**
     * Writes the bitmap to stickerFile as WebP, replacing any existing content, and lowers quality
     * in steps of 10 from 100 until the encoded size is under 100 KB. Size is compared in whole
     * kilobytes by integer division, so 102399 bytes (99 KB) passes while 102400 bytes (100 KB)
     * does not.
     */
    public static void saveBitmap(Bitmap gifBitmapImage, File stickerFile) throws IOException {
        final FileOutputStream fos = new FileOutputStream(stickerFile, false);
        try {

        int sdkInt = Build.VERSION.SDK_INT;
        // Outside Android 7.0 and 7.1, the platform's Bitmap.compress does the WebP encoding.
        if (sdkInt != Build.VERSION_CODES.N && sdkInt != Build.VERSION_CODES.N_MR1) {
            // Lower the quality step by step until the sticker is below 100 KB
            ByteArrayOutputStream byteArray;
            int quality = 100;
            do {
                byteArray = new ByteArrayOutputStream();
                gifBitmapImage.compress(Bitmap.CompressFormat.WEBP, quality, byteArray);
                // The buffer written afterwards is the last encode, which is the one that passed
                // the size check; the quality drop after it is not used.
                quality = quality - 10;
            } while (byteArray.toByteArray().length / 1024 >= 100);
            fos.write(byteArray.toByteArray());
            fos.close();
            return;
        }

        // On Android 7.x the sticker is encoded with the native libwebp wrapper
        if (sdkInt == Build.VERSION_CODES.N || sdkInt == Build.VERSION_CODES.N_MR1) {
            // Loads the native library that backs the libwebp calls below.
            System.loadLibrary("webp_wrap");
        }
        int size = gifBitmapImage.getByteCount();
        ByteBuffer buffer = ByteBuffer.allocate(size);
        gifBitmapImage.copyPixelsToBuffer(buffer);
        byte[] bufferArray = buffer.array();
        // The row stride comes from the raw pixel size: if getByteCount is 1048576 for a bitmap
        // 512 pixels high, the stride is 2048 bytes per row.
        int stride = size / gifBitmapImage.getHeight();
        int quality = 100;
        byte[] bufferArray2 =
                libwebp.WebPEncodeRGBA(bufferArray, gifBitmapImage.getWidth(), gifBitmapImage.getHeight(), stride, quality);
        int byteArrayLength = bufferArray2.length/1024;

        // Same rule as the compress loop: the first encode at quality 100 happens before the loop,
        // and each pass re-encodes 10 lower until the result is under 100 KB.
        while(byteArrayLength >= 100) {
            quality = quality - 10;
            bufferArray2 =
                    libwebp.WebPEncodeRGBA(bufferArray, gifBitmapImage.getWidth(), gifBitmapImage.getHeight(), stride, quality);
            byteArrayLength = bufferArray2.length/1024;
        }
        final BufferedOutputStream bos = new BufferedOutputStream(fos);
        bos.write(bufferArray2);
        bos.flush();
        bos.close();
        } finally {
            fos.close();
        }
    }

    /**
     * Inflates the layout for the given type, tags the root with its ViewType and attaches
     * handlers to its control icons. TEXT and EMOJI share one layout, and EMOJI additionally
     * centres its text and uses a software layer. Any other type returns null and skips the
     * wiring.
     */
    private View getLayout(final ViewType viewType) {
        View rootView = null;
        switch (viewType) {
            case TEXT:
                rootView = layoutInflater.inflate(2131624339, null);
                StickerEditText txtText = (StickerEditText) rootView.findViewById(R.id.photo_editor_text_view);
                txtText.setVisibility(View.VISIBLE);
                break;
            case IMAGE:
                rootView = layoutInflater.inflate(2131624338, null);
                rootView.setScaleX(0.56f);
                rootView.setScaleY(0.56f);
                MultiTouchListener.initView(rootView);
                break;
            case EMOJI:
                rootView = layoutInflater.inflate(2131624339, null);
                StickerEditText txtTextEmoji = (StickerEditText) rootView.findViewById(R.id.photo_editor_text_view);
                txtTextEmoji.setVisibility(View.VISIBLE);
                txtTextEmoji.setGravity(Gravity.CENTER);
                txtTextEmoji.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                break;
            default:
                break;
        }
        if (rootView != null) {
            rootView.setTag(viewType);
            ImageView imgClose = (ImageView) rootView.findViewById(R.id.photo_editor_close_view);
            ImageView imgCloneView = (ImageView) rootView.findViewById(R.id.photo_editor_clone_view);
            ImageView imgResizeView = (ImageView) rootView.findViewById(2131428085);
            ImageView imgRotateView = (ImageView) rootView.findViewById(R.id.photo_editor_rotate_view);
            imgClose.setOnClickListener(new DeleteViewListener(this, rootView, viewType));
            // Only the flip icon is null-checked; the close, resize and rotate icons must exist in
            // every layout because they are dereferenced directly.
            if (imgCloneView != null) {
                imgCloneView.setOnClickListener(new FlipClickListener(viewType, rootView));
            }
            imgResizeView.setOnTouchListener(new ResizeTouchListener(this, rootView));
            imgRotateView.setOnTouchListener(new RotateTouchListener(this, rootView));
        }
        return rootView;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void addText(ja.burhanrashid52.photoeditor.e_2 stickerData) {
        CharSequence text = stickerData.x;
        int index = stickerData.D;
        if (!TextUtils.isEmpty(text)) {
            brushController.setBrushDrawingMode(false);
            final View textRootView = getLayout(ViewType.TEXT);
            final StickerEditText textInputTv = (StickerEditText) textRootView.findViewById(R.id.photo_editor_text_view);

            //set values from current sticker data
            textInputTv.setTag(Boolean.TRUE);
            textInputTv.setText(stickerData.x);
            textInputTv.setColorCombo(stickerData.y);
            textInputTv.setTypefaceFromIndex(index);
            textInputTv.setTag(index);
            textInputTv.setTextSize(stickerData.E);
            textInputTv.setStyle(stickerData.F);
            textInputTv.setUniqueId(stickerData.G);
            textInputTv.invalidate();

            //handle all touch events
            MultiTouchListener multiTouchListener = new MultiTouchListener(activity);
            // The listener is registered in viewTouchListeners here, before setViewSelection runs
            // below and looks it up.
            multiTouchListener.layerInfo = new LayerInfo(this, textRootView, ViewType.TEXT);
            textRootView.setOnTouchListener(multiTouchListener);

            viewTouchListeners.put(textRootView, multiTouchListener);

            //Check if saved sticker settings are present
            //If yes, restore them
            if (stickerData.H != null)
                restoreSticker(textRootView, stickerData.H);
            else
                photoEditorView.addView(textRootView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {{
                    // Without saved settings, the layer is sized to its content and pinned to the
                    // bottom of the editor, centred horizontally.
                    addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
                    addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                }});

            // The new root joins addedViews before the loop, so the loop deselects it along with
            // the rest and the following call reselects only it.
            addedViews.add(textRootView);
            if (this.activity != null)
                addedViews.size();
            // Only the newly added view stays selected
            for (Object addedView : addedViews)
                setViewSelection((View) addedView, false);
            setViewSelection(textRootView, true);
        }
    }

    /**
     * Adds the root with default layout params, then posts a PostLayoutRunnable so the saved
     * TextLayer settings are applied later on the UI thread rather than during this call, giving
     * the new view a chance to be laid out first.
     */
    private void restoreSticker(final View textRootView, TextLayer stickerSettings) {
        photoEditorView.addView(textRootView);
        photoEditorView.post(new PostLayoutRunnable(this, textRootView, stickerSettings));
    }

    /**
     * Returns the layer's centre as {x, y}: the midpoint of its layout bounds plus its
     * translation, with y shifted down by the action bar and status bar heights. For example, left
     * 100, right 300 and translationX 20 give x = 220; top 50, bottom 150, translationY 0, an
     * action bar of 168 and a status bar of 72 give y = 100 + 240 = 340.
     */
    public double[] getViewLocation(View view) {
        double centerX = (view.getLeft() + view.getRight()) / 2f;
        double centerY = (view.getTop() + view.getBottom()) / 2f;

        double x = centerX + view.getTranslationX();
        double y = centerY + view.getTranslationY();

        TypedValue tv = new TypedValue();
        int actionBarHeight = 0;
        // Each height stays 0 when its theme attribute or dimen resource cannot be found, so the
        // offset includes only what resolves.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true))
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        // Calculate status bar height
        int statusBarHeight = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        double[] ret = new double[2];
        ret[0] = x;
        ret[1] = y + actionBarHeight + statusBarHeight;
        return ret;
    }

    /**
     * Shows or hides one layer's selection border and its close, flip, resize and rotate icons,
     * and records the state in the border's tag and in the layer's MultiTouchListener. Views
     * without a frmBorder child return early; every other view must have an entry in
     * viewTouchListeners.
     */
    public void setViewSelection(View selectedView, boolean isSelected) {
        View borderView = selectedView.findViewById(R.id.frmBorder);
        if (borderView == null) return;
        ImageView gifCloseView = (ImageView) selectedView.findViewById(R.id.photo_editor_close_view);
        ImageView gifResizeImageView = (ImageView) selectedView.findViewById(2131428085);
        ImageView textCloneImageView = (ImageView) selectedView.findViewById(R.id.photo_editor_clone_view);
        ImageView imgRotateView = (ImageView) selectedView.findViewById(R.id.photo_editor_rotate_view);

        // Resource 0 removes the border background when the layer is deselected.
        borderView.setBackgroundResource(isSelected ? R.drawable.text_row_selected_background : 0);
        gifCloseView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        if (textCloneImageView != null)
            textCloneImageView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        gifResizeImageView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        imgRotateView.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        borderView.setTag(isSelected);

        MultiTouchListener multiTouchListener = viewTouchListeners.get(selectedView);
        multiTouchListener.isSelected = isSelected;
    }

    /**
     * Holds the constructor's inputs as plain fields; the constructor never reads imageView.
     */
    public static final class Builder {

        public CustomStickerPreviewActivity activity;
        public PhotoEditorView photoEditorView;
        public ImageView imageView;
        public BrushDrawingController brushController;
    }

}
