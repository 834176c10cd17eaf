/*
 * Adjusts the transparency and blur of a custom theme's image and shows the result on a preview
 * that Glide loads from the cached cropped file. onCreate builds the view binding, reads the theme
 * data from the intent, and moves its alpha and blur values onto two seek bars. It then attaches
 * listener objects to the seek bars, the switch and the button. applyBlurAndSave reads the blur
 * seek bar, draws the bitmap off-screen through a blur effect, and hands the result to saveBitmap,
 * which overwrites the cropped file that the preview reads. setBlurRadius gives a live blur on the
 * preview, and FileCopier copies a file into a directory under the same name.
 */
package com.ixtebex.themes.custom;

import errors.ErrorReporter;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.HardwareRenderer;
import android.graphics.RecordingCanvas;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.hardware.HardwareBuffer;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;

import androidx.palette.graphics.Palette;

import com.bumptech.glide.Glide;
import com.ixtebex.common.ui.toolbar.DeshToolbar;
import com.ixtebex.settings.SettingsStore;
import com.ixtebex.themes.CustomLorvaTix;

import app.ui.binding.PlayerControlsBinding;
import app.ui.binding.SwitchRowBinding;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import lorvatix.AlphaSeekBarListener;
import lorvatix.BrightnessCheckedListener;
import lorvatix.BrightnessSeekBarListener;
import lorvatix.ThemeClickListener;

import app.keyboard.core.DeviceUtils;
import app.keyboard.core.ViewListenerBinder;

import androidx.viewbinding.ViewBindings;

public final class LorvaTixBrightnessActivity extends BaseActivity {
    /**
     * Palette filter that lets every color through; getClass() on the HSL array is only a null
     * check, which throws NullPointerException on a null array.
     */
    public static final Palette.Filter ACCEPT_ALL = new Palette.Filter() {
        @Override
        public final boolean isAllowed(int rgb, float[] values) {
            values.getClass();
            return true;
        }
    };
    /**
     * Assigned only once onCreate has found every required child view, so the code below that
     * reads it needs onCreate to have succeeded.
     */
    public PlayerControlsBinding binding;
    public CustomLorvaTix themeData;
    public File themesDir;
    /**
     * Built with setCancelable(false), so the user cannot dismiss it while it is shown.
     */
    public ProgressDialog progressDialog;
    /**
     * Written by saveBitmap and read by the Glide preview, both in the cache directory.
     */
    public File croppedFile;
    public File fullFile;
    /**
     * True when the theme's themeId is empty.
     */
    public boolean isNameEmpty;

    public static final class FileCopier {
        /**
         * Creates or reuses a file named like the source inside directory, then copies the whole
         * source into it from position 0 through FileChannel.transferFrom; an IOException leaves
         * through sneakyThrow unchecked, so callers need no throws clause.
         */
        public static void copyFile(File file, File directory) {
            try {
                file.getClass();
                File target = new File(directory, file.getName());
                if (!target.exists()) {
                    target.createNewFile();
                }
                FileChannel inputChannel = null;
                FileChannel outputChannel = null;
                try {
                    inputChannel = new FileInputStream(file).getChannel();
                    outputChannel = new FileOutputStream(target).getChannel();
                    outputChannel.transferFrom(inputChannel, 0L, inputChannel.size());
                } finally {
                    // Both channels are closed in finally, each guarded by null because either
                    // stream constructor can fail first.
                    if (inputChannel != null) {
                        inputChannel.close();
                    }
                    if (outputChannel != null) {
                        outputChannel.close();
                    }
                }
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
        }
    }

    /**
     * Renders the bitmap off-screen through a blur effect with the current blur
     * progress as radius and saves the result to the cropped file.
     */
    public static final void applyBlurAndSave(LorvaTixBrightnessActivity activity, Bitmap bitmap) {
        // The blur radius is the blur seek bar's current progress, so binding must already exist;
        // for example, progress 25 gives a 25 px radius on both axes.
        int blurRadius = activity.binding.progressSeekBar.getProgress();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        ImageReader imageReader = null;
        HardwareRenderer hardwareRenderer = null;
        Image image = null;
        HardwareBuffer hardwareBuffer = null;
        Bitmap blurredBitmap = null;
        try {
            // RGBA_8888, one image, usable as GPU sampled image and color output
            imageReader = ImageReader.newInstance(width, height, 1, 1, 768L);
            // The render node, sized to the bitmap, is the renderer's content root, and the
            // renderer's surface belongs to the ImageReader, so the frame goes into the reader's
            // single image and never to the screen.
            RenderNode renderNode = new RenderNode("BlurEffect");
            renderNode.setPosition(0, 0, width, height);
            hardwareRenderer = new HardwareRenderer();
            hardwareRenderer.setSurface(imageReader.getSurface());
            hardwareRenderer.setContentRoot(renderNode);
            float radius = blurRadius;
            // CLAMP repeats the edge pixels outside the bitmap, so the blur does not fade the
            // borders to transparent.
            RenderEffect blurEffect = RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.CLAMP);
            renderNode.setRenderEffect(blurEffect);
            RecordingCanvas canvas = renderNode.beginRecording(width, height);
            canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
            renderNode.endRecording();
            // Waiting for present makes sure the frame has reached the ImageReader before
            // acquireNextImage asks for it.
            hardwareRenderer.createRenderRequest().setWaitForPresent(true).syncAndDraw();
            image = imageReader.acquireNextImage();
            // Each step that yields null throws here, and the finally block still frees whatever
            // was already acquired.
            if (image == null) {
                throw new RuntimeException("No image acquired");
            }
            hardwareBuffer = image.getHardwareBuffer();
            if (hardwareBuffer == null) {
                throw new RuntimeException("No hardware buffer");
            }
            blurredBitmap = Bitmap.wrapHardwareBuffer(hardwareBuffer, null);
            if (blurredBitmap == null) {
                throw new RuntimeException("Failed to wrap hardware buffer into bitmap");
            }
            // The blurred bitmap is written to disk before the finally block recycles it.
            activity.saveBitmap(blurredBitmap);
        } finally {
            // Resources are freed in reverse order of use, each guarded by null because a failure
            // can happen at any earlier step.
            if (hardwareBuffer != null) {
                hardwareBuffer.close();
            }
            if (image != null) {
                image.close();
            }
            if (imageReader != null) {
                imageReader.close();
            }
            if (hardwareRenderer != null) {
                hardwareRenderer.destroy();
            }
            if (blurredBitmap != null) {
                blurredBitmap.recycle();
            }
        }
    }

    /**
     * RenderEffect exists only from API 31, so on older devices this does nothing; a radius of 0
     * or less removes the effect, and for example 12 sets a 12 px blur on both axes.
     */
    public final void setBlurRadius(int i10) {
        if (Build.VERSION.SDK_INT >= 31) {
            if (i10 > 0) {
                ImageView imageView = this.binding.nextIcon;
                float f10 = i10;
                RenderEffect createBlurEffect = RenderEffect.createBlurEffect(f10, f10, Shader.TileMode.CLAMP);
                createBlurEffect.getClass();
                imageView.setRenderEffect(createBlurEffect);
                return;
            }
            this.binding.nextIcon.setRenderEffect(null);
        }
    }

    /**
     * Compresses the bitmap as JPEG at quality 100 over croppedFile and returns that same file;
     * the finally block flushes and closes the stream even if compress throws, and an IOException
     * is rethrown unchecked.
     */
    public final File saveBitmap(Bitmap bitmap) {
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(this.croppedFile);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                return this.croppedFile;
            } finally {
                fileOutputStream.flush();
                fileOutputStream.close();
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        DeviceUtils.setSystemBarsAppearance(this, true, true);
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131623978, null, false);
        int missingId = 2131427529;
        // Each lookup stores its ID in missingId before checking it, so a break reports the exact
        // view that is absent; some views are only checked for presence and not kept.
        findViews:
        {
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131427529);
            if (textView == null) {
                break findViews;
            }
            missingId = 2131427530;
            SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, 2131427530);
            if (seekBar == null) {
                break findViews;
            }
            missingId = 2131427555;
            if ((TextView) ViewBindings.findChildViewById(view, 2131427555) == null) {
                break findViews;
            }
            missingId = 2131427578;
            Button button = (Button) ViewBindings.findChildViewById(view, 2131427578);
            if (button == null) {
                break findViews;
            }
            missingId = 2131427691;
            if ((CardView) ViewBindings.findChildViewById(view, 2131427691) == null) {
                break findViews;
            }
            missingId = 2131428157;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131428157);
            if (iconView == null) {
                break findViews;
            }
            missingId = 2131428170;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131428170);
            if (imageView == null) {
                break findViews;
            }
            missingId = 2131428171;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131428171);
            if (contentLayout == null) {
                break findViews;
            }
            missingId = 2131428587;
            if ((CardView) ViewBindings.findChildViewById(view, 2131428587) == null) {
                break findViews;
            }
            missingId = 2131428726;
            SeekBar secondSeekBar = (SeekBar) ViewBindings.findChildViewById(view, 2131428726);
            if (secondSeekBar == null) {
                break findViews;
            }
            missingId = 2131428771;
            View panelView = ViewBindings.findChildViewById(view, 2131428771);
            if (panelView == null) {
                break findViews;
            }
            // The panel is an included layout, so it gets its own SwitchRowBinding, which is
            // passed into the outer binding.
            SwitchRowBinding panelBinding = SwitchRowBinding.bind(panelView);
            missingId = 2131428947;
            if ((DeshToolbar) ViewBindings.findChildViewById(view, 2131428947) == null) {
                break findViews;
            }
            missingId = 2131429201;
            View overlayView = ViewBindings.findChildViewById(view, 2131429201);
            if (overlayView == null) {
                break findViews;
            }
            ConstraintLayout root = (ConstraintLayout) view;
            this.binding = new PlayerControlsBinding(root, textView, seekBar, button, iconView, imageView,
                    contentLayout, secondSeekBar, panelBinding, overlayView);
            setContentView(root);
            DeviceUtils.setupInsetsCallback(this.binding.root);
            // Both paths are fixed names in the cache directory, so each run overwrites the
            // previous files.
            this.croppedFile = new File(getCacheDir(), "croped.jpg");
            this.fullFile = new File(getCacheDir(), "full.jpg");
            this.binding.includedPanel.titleText.setText(2132083020);
            this.binding.includedPanel.subtitleText.setText(2132083019);
            Bundle extras = getIntent().getExtras();
            CustomLorvaTix customLorvaTix;
            if (extras != null) {
                customLorvaTix = (CustomLorvaTix) extras.getParcelable("extra_theme_data");
            } else {
                customLorvaTix = null;
            }
            // The theme extra is required: getClass() on null throws NullPointerException when the
            // bundle or the extra is missing.
            customLorvaTix.getClass();
            this.themeData = customLorvaTix;
            this.isNameEmpty = customLorvaTix.themeId.length() == 0;
            // Alpha is shown as a transparency percentage; for example, alpha 0.8 gives round(0.2
            // × 100) = 20.
            this.binding.volumeSeekBar.setProgress(Math.round((1.0f - this.themeData.alpha) * 100.0f));
            // A negative stored blur radius is clamped to 0 on the seek bar.
            this.binding.progressSeekBar.setProgress(Math.max(this.themeData.blurRadius, 0));
            this.binding.dividerView.setAlpha(this.themeData.alpha);
            this.binding.includedPanel.switchView.setVisibility(0);
            this.binding.includedPanel.switchView.setClickable(true);
            File dir = getDir("photo_themes", 0);
            dir.getClass();
            this.themesDir = dir;
            // Visibility 0 shows the blur title and seek bar and 8 hides them, so the blur
            // controls appear only where RenderEffect is available.
            this.binding.titleText.setVisibility(Build.VERSION.SDK_INT >= 31 ? 0 : 8);
            this.binding.progressSeekBar.setVisibility(Build.VERSION.SDK_INT >= 31 ? 0 : 8);
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(2132083220));
            progressDialog.setCancelable(false);
            this.progressDialog = progressDialog;
            // Creates the themes directory only if it does not already exist.
            if (!this.themesDir.exists()) {
                this.themesDir.mkdir();
            }
            setBlurRadius(this.themeData.blurRadius);
            // The memory and disk caches are both bypassed, so Glide decodes croppedFile fresh on
            // each load instead of reusing an image from before the file was rewritten.
            Glide.with(this).load(this.croppedFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(this.binding.nextIcon);
            this.binding.volumeSeekBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));
            this.binding.progressSeekBar.setOnSeekBarChangeListener(new BrightnessSeekBarListener(this));
            this.binding.includedPanel.switchView.setOnCheckedChangeListener(new BrightnessCheckedListener(this));
            // The switch is set after its listener is attached, so a change from its default state
            // reaches BrightnessCheckedListener.
            this.binding.includedPanel.switchView.setChecked(SettingsStore.INSTANCE.keyboardSettings.keyBorders);
            ViewListenerBinder.setNoHapticClickListener(this.binding.playButton, new ThemeClickListener(0, this));
            return;
        }
        // Reached only through a break above, naming the resource of the first missing view.
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure lets the checked exception be thrown without being declared; the
        // RuntimeException return type exists only so callers can write throw sneakyThrow(e), and
        // the method never returns.
        throw (T) thrown;
    }
}
