/*
 * Loads a picture into a crop view, either for a new theme or for re-cropping the active custom
 * theme. With no theme ID in the intent, the bitmap comes from the file path extra; with one, it
 * comes from that theme's saved full.jpg. In both cases Glide decodes the bitmap asynchronously
 * and passes it to a callback object. showCropView swaps the progress bar for a submit button that
 * has a click listener. When request code 1 returns OK, this activity finishes with OK as well.
 */
package com.ixtebex.themes.custom;

import errors.ErrorReporter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.ixtebex.common.ui.toolbar.DeshToolbar;
import com.ixtebex.settings.SettingsStore;
import com.ixtebex.themes.CustomLorvaTix;
import com.ixtebex.themes.Theme;
import com.theartofdev.edmodo.cropper.CropImageView;



import app.ui.binding.CropImageLayoutBinding;

import com.bumptech.glide.load.engine.DiskCacheStrategy;



import java.io.File;
import java.util.concurrent.Executor;

import app.stickers.suggestions.ViewClickListener;

import lorvatix.CropBitmapCallback;
import lorvatix.ScaledCropBitmapCallback;

import app.keyboard.core.DeviceUtils;
import app.keyboard.core.ViewListenerBinder;

import androidx.viewbinding.ViewBindings;

public final class LorvaTixCropActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;
    public CropImageLayoutBinding binding;
    public String filePath;
    /**
     * Holds the display width in pixels and is set only on the file-path branch.
     */
    public int systemInset;
    public Bitmap sourceBitmap;
    public ProgressDialog progressDialog;
    public CustomLorvaTix themeData;
    /**
     * Starts empty, and an empty value selects the new-theme branch in onCreate.
     */
    public String themeId = "";

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Hides the progress bar, shows the submit button, and routes the button's clicks to
     * ViewClickListener with argument 1.
     */
    public static final void showCropView(LorvaTixCropActivity lorvaTixCropActivity) {
        ViewListenerBinder.setNoHapticClickListener(lorvaTixCropActivity.binding.submitButton, new ViewClickListener(1, lorvaTixCropActivity));
        lorvaTixCropActivity.binding.submitButton.setVisibility(0);
        lorvaTixCropActivity.binding.progressBar.setVisibility(8);
    }

    @Override
    @Deprecated
    public final void onActivityResult(int i10, int i11, Intent intent) {
        super.onActivityResult(i10, i11, intent);
        this.binding.submitButton.setEnabled(true);
        if (i10 == 1 && i11 == -1) {
            setResult(-1);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        DeviceUtils.setSystemBarsAppearance(this, true, true);
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131623979, null, false);
        int missingId = 2131427597;
        findViews:
        {
            Button button = (Button) ViewBindings.findChildViewById(view, 2131427597);
            if (button == null) {
                break findViews;
            }
            missingId = 2131428170;
            CropImageView cropImageView = (CropImageView) ViewBindings.findChildViewById(view, 2131428170);
            if (cropImageView == null) {
                break findViews;
            }
            missingId = 2131428576;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131428576);
            if (progressBar == null) {
                break findViews;
            }
            missingId = 2131428947;
            if ((DeshToolbar) ViewBindings.findChildViewById(view, 2131428947) == null) {
                break findViews;
            }
            ConstraintLayout root = (ConstraintLayout) view;
            this.binding = new CropImageLayoutBinding(root, button, cropImageView, progressBar);
            setContentView(root);
            DeviceUtils.setupInsetsCallback(this.binding.rootView);
            BaseBundle extras = getIntent().getExtras();
            String string;
            // A missing bundle and a missing key both become the empty string, which selects the
            // file-path branch.
            if (extras == null || (string = extras.getString("extra_theme_id")) == null) {
                string = "";
            }
            this.themeId = string;
            Executor executor = com.bumptech.glide.util.Executors.mainThreadExecutor();
            if (string.length() == 0) {
                BaseBundle fileExtras = getIntent().getExtras();
                String path;
                if (fileExtras != null) {
                    path = fileExtras.getString("extra_file_path");
                } else {
                    path = null;
                }
                // With no theme ID the path extra is required, and getClass() throws
                // NullPointerException if it is absent.
                path.getClass();
                this.filePath = path;
                this.systemInset = getResources().getDisplayMetrics().widthPixels;
                RequestBuilder<Bitmap> bitmapRequest = Glide.with(this).asBitmap();
                // Both Glide caches are bypassed, so the bitmap is decoded from the file each time
                // rather than taken from a cached copy.
                RequestBuilder<Bitmap> request = bitmapRequest.load(this.filePath).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
                request.into(new ScaledCropBitmapCallback(this));
            } else {
                Theme activeTheme = SettingsStore.INSTANCE.getActiveTheme();
                CustomLorvaTix customLorvaTix;
                if (activeTheme instanceof CustomLorvaTix) {
                    customLorvaTix = (CustomLorvaTix) activeTheme;
                } else {
                    customLorvaTix = null;
                }
                // Re-cropping needs the active theme to be a CustomLorvaTix; any other active
                // theme ends the activity at once.
                if (customLorvaTix == null) {
                    finish();
                } else {
                    this.themeData = customLorvaTix;
                    RequestBuilder<Bitmap> bitmapRequest = Glide.with(this).asBitmap();
                    // The source is full.jpg inside a folder named by the theme ID under the
                    // photo_themes directory.
                    File themeDir = new File(getDir("photo_themes", 0), this.themeId);
                    RequestBuilder<Bitmap> request = bitmapRequest.load(new File(themeDir, "full.jpg"));
                    request.into(new CropBitmapCallback(this));
                }
            }
            // The dialog is created on every branch, including the one that calls finish, so
            // onDestroy has a dialog to dismiss.
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(2132083220));
            progressDialog.setCancelable(false);
            this.progressDialog = progressDialog;
            return;
        }
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog's window from outliving the activity.
        this.progressDialog.dismiss();
    }
}
