/*
 * Runs the custom-sticker screen. It inflates one layout holding a crop panel, a photo-editor
 * panel and a bottom button panel, checks that each required child view exists, and then loads a
 * CropStickerModel from saved state or from the launching intent. If the model has no output URI
 * yet, the source image is first loaded into the editor's crop view. Otherwise the screen opens
 * the crop panel or the preview, based on the saved flag. Text layers on the photo editor are
 * saved as e_2 entries in onSaveInstanceState, and are handed back after recreation to an
 * ApplyStickersRunnable posted at the end of onCreate. The show* methods change panel visibility
 * and then call updateToolbarVisibility, which reads the visibility they have just set.
 */
package com.ixtebex.stickers.types.customsticker.preview;

import app.stickers.actions.ApplyStickersRunnable;
import app.stickers.actions.CropCallback;
import app.stickers.actions.CropClickListener;
import app.stickers.actions.CropCompleteCallback;
import app.stickers.actions.CropCompleteListener;
import app.stickers.actions.CropStickerModel;
import app.stickers.actions.NoOpClickListener;
import app.stickers.actions.PreviewClickListener;
import app.stickers.actions.SaveStickerClickListener;
import app.stickers.actions.TextClickListener;
import app.stickers.actions.ThemeClickListener;
import app.stickers.actions.ThemeDeleteClickListener;

import app.analytics4.AnalyticsLogger;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.samplestickerapp.stickermaker.photoeditor.StickerEditText;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.keyboard.core.DeviceUtils;
import app.keyboard.core.ViewListenerBinder;

import app.cropper.CropButtonClickListener;
import app.cropper.CropCancelClickListener;
import cropper.CropImageLoadListener;
import app.cropper.CropScreenDeps;

import androidx.activity.OnBackPressedCallback;

import app.ui.binding.ConstraintCardBinding;
import app.ui.binding.CropEditorBinding;
import app.ui.binding.DialogButtonsBinding;
import app.ui.binding.ImageCropBinding;

import errors.ErrorReporter;

import app.analytics.AnalyticsEvent;

import guide.GuideClickListener;

import androidx.appcompat.app.AppCompatActivity;

import burhanrashid52.photoeditor.PhotoEditorView;
import burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.e_2;

import navigation.ActivityNavigator;

import panels.TextStickerDialog;

import app.textstyle.ColorCombo;
import texteditor.EditorCallbacks;
import editortools.TextLayer;
import app.textstyle.TextStyle;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

public final class CustomStickerPreviewActivity extends AppCompatActivity implements EditorCallbacks {
    public static final int STATE_IDLE = 0;
    /**
     * Assigned in onCreate only after every required view lookup succeeds; every other method
     * reads its panels, so they all assume onCreate got past those checks.
     */
    public ConstraintCardBinding binding;
    /**
     * Comes from saved state or the intent extras under the same key. onSaveInstanceState may
     * replace it with a rebuilt copy carrying the current crop rectangle.
     */
    public CropStickerModel customStickerModel;
    /**
     * Wraps the crop panel binding (binding.firstPanel); showCropView and onSaveInstanceState
     * reach the crop views through its views field.
     */
    public CropScreenDeps cropHandler;
    public PhotoEditor photoEditor;
    /**
     * Holds whichever dialog instance was shown most recently, or the unshown instance made in
     * onCreate; onSaveInstanceState reads isAdded and buildTextModel from it.
     */
    public TextStickerDialog textEditorDialog;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        DeviceUtils.setSystemBarsAppearance(this, false, false);
        super.onCreate(savedInstanceState);

        // Back presses step out one level. If the button panel is visible the activity finishes,
        // if the crop panel is visible the preview returns, and otherwise the button panel opens.
        // The callback is created enabled, so it consumes each back press.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                if (binding.secondPanel.buttonLayout.getVisibility() == View.VISIBLE) {
                    finish();
                } else if (binding.firstPanel.root.getVisibility() == View.VISIBLE) {
                    showImagePreview();
                } else {
                    showEditorPanel();
                }
            }
        });

        // Inflate the layout and bind its required views
        View inflatedView = getLayoutInflater().inflate(2131623967, null, false);
        // Each required view is checked in turn; a missing one is reported through ErrorReporter
        // and onCreate returns before setContentView, so the activity has no content and binding
        // stays null.
        ConstraintLayout loadingLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, 2131427667);
        if (loadingLayout == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(2131427667)));
            return;
        }
        ConstraintLayout imageLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, 2131427669);
        if (imageLayout == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(2131427669)));
            return;
        }
        // The crop panel's children are searched under cropRoot only, because the same crop-view
        // ID is looked up again under the editor root; scoping each search keeps the two views
        // apart.
        View cropRoot = androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, 2131427728);
        if (cropRoot == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(2131427728)));
            return;
        }
        CropImageView cropImage = (CropImageView) androidx.viewbinding.ViewBindings.findChildViewById(cropRoot, 2131428128);
        if (cropImage == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(cropRoot.getResources().getResourceName(2131428128)));
            return;
        }
        LinearLayout cropButton = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(cropRoot, 2131428299);
        if (cropButton == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(cropRoot.getResources().getResourceName(2131428299)));
            return;
        }
        LinearLayout cancelButton = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(cropRoot, 2131428306);
        if (cancelButton == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(cropRoot.getResources().getResourceName(2131428306)));
            return;
        }
        // This child is checked for presence only and is not kept in any binding.
        if (androidx.viewbinding.ViewBindings.findChildViewById(cropRoot, 2131428375) == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(cropRoot.getResources().getResourceName(2131428375)));
            return;
        }
        // This binding becomes binding.firstPanel and is also the view set that cropHandler wraps.
        ImageCropBinding imageCropBinding = new ImageCropBinding((ConstraintLayout) cropRoot, cropImage, cropButton, cancelButton);

        View buttonsRoot = androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, 2131427729);
        if (buttonsRoot == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(2131427729)));
            return;
        }
        Button firstButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(buttonsRoot, 2131427565);
        if (firstButton == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(buttonsRoot.getResources().getResourceName(2131427565)));
            return;
        }
        Button secondButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(buttonsRoot, 2131427577);
        if (secondButton == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(buttonsRoot.getResources().getResourceName(2131427577)));
            return;
        }
        if (androidx.viewbinding.ViewBindings.findChildViewById(buttonsRoot, 2131428003) == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(buttonsRoot.getResources().getResourceName(2131428003)));
            return;
        }
        // Optional view, looked up without a presence check
        androidx.viewbinding.ViewBindings.findChildViewById(buttonsRoot, 2131428004);
        // The button panel's root doubles as its button layout, so the same view is passed twice
        // to the binding below.
        ConstraintLayout buttonLayout = (ConstraintLayout) buttonsRoot;
        if (androidx.viewbinding.ViewBindings.findChildViewById(buttonsRoot, 2131428920) == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(buttonsRoot.getResources().getResourceName(2131428920)));
            return;
        }
        if (androidx.viewbinding.ViewBindings.findChildViewById(buttonsRoot, 2131428921) == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(buttonsRoot.getResources().getResourceName(2131428921)));
            return;
        }
        // Because buttonLayout fills both slots, binding.secondPanel.buttonLayout (used by back
        // handling and updateToolbarVisibility) is the panel's root view itself.
        DialogButtonsBinding buttonsBinding = new DialogButtonsBinding(buttonLayout, firstButton, secondButton, buttonLayout);

        CardView toolbarIcon = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, 2131427737);
        if (toolbarIcon == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(2131427737)));
            return;
        }
        AppCompatImageView toolbarCard = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, 2131428124);
        if (toolbarCard == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(2131428124)));
            return;
        }
        View editorRoot = androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, 2131428314);
        if (editorRoot == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(2131428314)));
            return;
        }
        Button saveButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(editorRoot, 2131427610);
        if (saveButton == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(editorRoot.getResources().getResourceName(2131427610)));
            return;
        }
        if (androidx.viewbinding.ViewBindings.findChildViewById(editorRoot, 2131427659) == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(editorRoot.getResources().getResourceName(2131427659)));
            return;
        }
        // Same ID as the crop panel's crop view, resolved under the editor root, so this is the
        // editor's own crop view used for the first async image load.
        CropImageView editorCropView = (CropImageView) androidx.viewbinding.ViewBindings.findChildViewById(editorRoot, 2131428128);
        if (editorCropView == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(editorRoot.getResources().getResourceName(2131428128)));
            return;
        }
        if (androidx.viewbinding.ViewBindings.findChildViewById(editorRoot, 2131428303) == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(editorRoot.getResources().getResourceName(2131428303)));
            return;
        }
        LinearLayout leftPanel = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(editorRoot, 2131428357);
        if (leftPanel == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(editorRoot.getResources().getResourceName(2131428357)));
            return;
        }
        LinearLayout rightPanel = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(editorRoot, 2131428371);
        if (rightPanel == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(editorRoot.getResources().getResourceName(2131428371)));
            return;
        }
        PhotoEditorView photoEditorView = (PhotoEditorView) androidx.viewbinding.ViewBindings.findChildViewById(editorRoot, 2131428588);
        if (photoEditorView == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(editorRoot.getResources().getResourceName(2131428588)));
            return;
        }
        RelativeLayout editorToolbar = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(editorRoot, 2131428589);
        if (editorToolbar == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(editorRoot.getResources().getResourceName(2131428589)));
            return;
        }
        // Becomes binding.cropEditor; its crop view, photo editor view, toolbar, apply button and
        // left and right tool panels are all used later in onCreate.
        CropEditorBinding editorBinding = new CropEditorBinding((LinearLayout) editorRoot, saveButton, editorCropView, leftPanel, rightPanel, photoEditorView, editorToolbar);

        if (androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, 2131428616) == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(2131428616)));
            return;
        }
        // The inflated root fills both the root and the last slot of the combined binding built
        // below.
        ConstraintLayout rootLayout = (ConstraintLayout) inflatedView;
        if (androidx.viewbinding.ViewBindings.findChildViewById(inflatedView, 2131428917) == null) {
            ErrorReporter.report("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(2131428917)));
            return;
        }
        binding = new ConstraintCardBinding(rootLayout, loadingLayout, imageLayout, imageCropBinding, buttonsBinding, toolbarIcon, toolbarCard, editorBinding, rootLayout);
        setContentView(binding.root);
        // Inset handling is attached only after setContentView, once binding.root is the
        // activity's content.
        DeviceUtils.setupInsetsCallback(binding.root);

        // ========== 1) RESTORE MODEL & UI STATE ==========
        boolean hasValidModel = false;
        boolean showCropView = false;
        boolean showTextEditor = false;
        ArrayList<e_2> pendingTextModels = new ArrayList<>();
        e_2 editorTextModel = null;

        // A non-null bundle means recreation, and each value is read back under the key
        // onSaveInstanceState wrote.
        if (savedInstanceState != null) {
            // Restore model
            Serializable modelObject = savedInstanceState.getSerializable("custom_sticker_model");
            if (modelObject == null) {
                // A missing model only shows a toast here; the activity finishes at the shared
                // check below.
                Toast.makeText(this, getString(2132082829), Toast.LENGTH_SHORT).show();
            } else {
                customStickerModel = (CropStickerModel) modelObject;
                hasValidModel = true;
            }

            // Restore UI state
            showCropView = savedInstanceState.getBoolean("show_crop_view");
            showTextEditor = savedInstanceState.getBoolean("show_editor_fragment");

            // Get pending texts for later application (after initialization)
            Serializable textArrayObject = savedInstanceState.getSerializable("texts");
            // A missing list becomes an empty one, so ApplyStickersRunnable always receives a
            // non-null list.
            pendingTextModels = textArrayObject != null
                    ? (ArrayList<e_2>) textArrayObject
                    : new ArrayList<>();

            // Restore text model
            Serializable editorModelObject = savedInstanceState.getSerializable("editor_text_model");
            if (editorModelObject != null) {
                editorTextModel = (e_2) editorModelObject;
            }
        } else {
            // First launch - get model from intent
            Object modelObject = null;
            // On a first launch the model can only come from the intent extras; a null intent or
            // null extras leads to the same toast-and-finish path.
            Intent intent = getIntent();
            if (intent != null) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    modelObject = extras.getSerializable("custom_sticker_model");
                }
            }

            if (modelObject == null) {
                Toast.makeText(this, getString(2132082829), Toast.LENGTH_SHORT).show();
            } else {
                customStickerModel = (CropStickerModel) modelObject;
                hasValidModel = true;
            }
        }

        // Early exit if no valid model
        if (!hasValidModel) {
            finish();
            return;
        }

        // ========== 2) INITIALIZE CROP HANDLER ==========
        final ImageCropBinding cropBinding = binding.firstPanel;
        // The crop handler gets the crop panel binding plus a navigator and two callbacks, each
        // built with this activity.
        cropHandler = new CropScreenDeps(
                cropBinding,
                new ActivityNavigator(1, this),
                new CropCompleteCallback(this),
                new CropCallback(this)
        );

        // ========== 3) SETUP ALL LISTENERS ==========
        ViewListenerBinder.setNoHapticClickListener(binding.icon, new ThemeClickListener(0, this));
        ViewListenerBinder.setNoHapticClickListener(binding.root, new ThemeDeleteClickListener(0, this));
        ViewListenerBinder.setNoHapticClickListener(binding.card, new NoOpClickListener());
        ViewListenerBinder.setNoHapticClickListener(binding.secondPanel.buttonLayout, new NoOpClickListener());
        ViewListenerBinder.setNoHapticClickListener(binding.headerLayout, new NoOpClickListener());
        // The button panel's two buttons open the guide and the preview.
        ViewListenerBinder.setNoHapticClickListener(binding.secondPanel.secondButton, new GuideClickListener(1, this));
        ViewListenerBinder.setNoHapticClickListener(binding.secondPanel.firstButton, new PreviewClickListener(0, this));

        // ========== 4) INITIALIZE TEXT EDITOR ==========
        textEditorDialog = new TextStickerDialog();
        PhotoEditorView editorView = binding.cropEditor.photoEditorView;
        // The builder wires the editor to the editor view, its source image view and its brush
        // view before PhotoEditor is constructed.
        PhotoEditor.Builder editorBuilder = new PhotoEditor.Builder();
        editorBuilder.activity = this;
        editorBuilder.photoEditorView = editorView;
        editorBuilder.imageView = editorView.getSource();
        editorBuilder.brushController = editorView.getBrushDrawingView();
        photoEditor = new PhotoEditor(editorBuilder);
        photoEditor.activity = this;

        // ========== 5) LOAD SOURCE IMAGE ON FIRST LAYOUT ==========
        binding.cropEditor.toolbar.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public final void onGlobalLayout() {
                        binding.cropEditor.toolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Source image order: keep a drawable that is already set, else load the
                        // model's output URI, else fall back to a bundled image resource.
                        if (binding.cropEditor.photoEditorView.getSource().getDrawable() != null) {
                            binding.cropEditor.photoEditorView.getSource().setImageDrawable(binding.cropEditor.photoEditorView.getSource().getDrawable());
                            return;
                        }
                        if (customStickerModel.getOutputUri() != null) {
                            Uri outputUri = customStickerModel.getOutputUri();
                            binding.cropEditor.photoEditorView.getSource().setImageURI(outputUri);
                            return;
                        }
                        binding.cropEditor.photoEditorView.getSource().setImageResource(2131231587);
                    }
                }
        );

        // ========== 6) SHOW IMAGE OR CROP VIEW ==========
        if (customStickerModel.getOutputUri() == null) {
            showLoadingView();
            binding.cropEditor.cropImageView.setOnSetImageUriCompleteListener(new CropCompleteListener(this));
            CropImageView cropView = binding.cropEditor.cropImageView;
            String sourceUri = customStickerModel.sourceUri;
            cropView.setImageUriAsync(Uri.parse(sourceUri));
        } else if (showCropView) {
            showCropView();
        } else {
            showImagePreview();
        }

        // ========== 7) SETUP EDITOR BUTTON LISTENERS ==========
        ViewListenerBinder.setNoHapticClickListener(binding.cropEditor.btApplyEdit, new SaveStickerClickListener(this));
        ViewListenerBinder.setNoHapticClickListener(binding.cropEditor.layoutEditToolsLeftPanel, new CropClickListener(this));
        ViewListenerBinder.setNoHapticClickListener(binding.cropEditor.layoutEditToolsRightPanel, new TextClickListener(this));

        // ========== 8) RESTORE TEXTS AND EDITOR DIALOG ==========
        binding.root.post(new ApplyStickersRunnable(pendingTextModels, this, showTextEditor, editorTextModel));
    }

    @Override
    public final void onDestroy() {
        // The temp folder under files/custom_stickers is cleared only when the activity is
        // finishing, so a recreation for a configuration change keeps its files.
        if (isFinishing()) {
            File appDir = getFilesDir();
            File customStickersDir = new File(appDir, "custom_stickers");
            if (!customStickersDir.exists()) {
                customStickersDir.mkdirs();
            }
            File tempDir = new File(customStickersDir, "temp");
            if (!tempDir.exists()) {
                tempDir.mkdirs();
            }
            kotlin.io.FilesKt.deleteRecursively(tempDir);
        }
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // isShown is true only if the crop panel root and all its ancestors are visible while
        // attached, so a crop panel inside an invisible parent counts as not shown.
        final boolean isCropVisible = cropHandler.views.root.isShown();
        if (isCropVisible) {
            // User is in crop view, save crop rectangle
            CropStickerModel.CropStickerModelBuilder cropBuilder = new CropStickerModel.CropStickerModelBuilder(customStickerModel);
            Rect cropRect = cropHandler.views.cropView.getRotatedCropRect();
            cropBuilder.targetRect = cropRect;
            customStickerModel = cropBuilder.build();
        }

        outState.putSerializable("custom_sticker_model", customStickerModel);
        outState.putBoolean("show_crop_view", isCropVisible);

        // Only added views that contain the sticker text child are saved; other added views are
        // skipped by the null check.
        final ArrayList<e_2> textEditors = new ArrayList<>();
        PhotoEditor photoEditor = this.photoEditor;
        final ArrayList<View> views = photoEditor.addedViews;
        int size = views.size();
        for (int index = 0; index < size; index++) {
            final View rootView = views.get(index);
            StickerEditText stickerEditText = rootView.findViewById(2131427805);
            if (stickerEditText == null) {
                continue;
            }
            final View photoEditorView = photoEditor.photoEditorView;
            // The stored position is the view's center plus its translation. For example, left
            // 100, right 300 and translationX 20 give (100 + 300) / 2 + 20 = 220. Only the X scale
            // is kept, together with the rotation and the editor view's measured size.
            TextLayer textLayer = new TextLayer(
                    (rootView.getLeft() + rootView.getRight()) / 2.0F + rootView.getTranslationX(),
                    (rootView.getTop() + rootView.getBottom()) / 2.0F + rootView.getTranslationY(),
                    rootView.getScaleX(),
                    rootView.getRotation(),
                    photoEditorView.getMeasuredWidth(),
                    photoEditorView.getMeasuredHeight());
            // The builder is filled from the text view and the layer, and a() then produces the
            // e_2 entry that is appended to the list.
            e_2.a_2 textBuilder = new e_2.a_2();
            textBuilder.e = stickerEditText;
            textBuilder.d = textLayer;
            textEditors.add(textBuilder.a());
        }
        outState.putSerializable("texts", textEditors);

        // The dialog flag and its text model are saved even when no dialog is showing; onCreate
        // hands both to ApplyStickersRunnable.
        outState.putBoolean("show_editor_fragment", textEditorDialog.isAdded());
        outState.putSerializable("editor_text_model", textEditorDialog.buildTextModel());
    }

    /**
     * The loading state is only the header layout's visibility; hideLoadingView clears it.
     */
    public final void showLoadingView() {
        binding.headerLayout.setVisibility(View.VISIBLE);
    }

    public final void hideLoadingView() {
        binding.headerLayout.setVisibility(View.GONE);
    }

    /**
     * bodyLayout is made INVISIBLE rather than GONE, so it keeps its space while the crop panel's
     * crop view loads the original source URI. CropImageLoadListener receives the handler and
     * model for when the load completes.
     */
    public final void showCropView() {
        binding.bodyLayout.setVisibility(View.INVISIBLE);
        ImageCropBinding cropViews = cropHandler.views;
        CropImageView cropView = cropViews.cropView;
        cropView.setOnSetImageUriCompleteListener(new CropImageLoadListener(cropHandler, customStickerModel));
        cropView.setImageUriAsync(Uri.parse(customStickerModel.sourceUri));
        // The crop and cancel actions both receive cropHandler and the current model, and are
        // rebound on each call.
        ViewListenerBinder.setNoHapticClickListener(cropViews.firstLayout, new CropButtonClickListener(cropHandler, 0, customStickerModel));
        ViewListenerBinder.setNoHapticClickListener(cropViews.secondLayout, new CropCancelClickListener(cropHandler, customStickerModel));
        // With GONE passed, the icon ends up hidden whatever the panel visibility is.
        updateToolbarVisibility(View.GONE);
    }

    /**
     * After the button panel becomes visible, updateToolbarVisibility sees it and hides the icon.
     */
    public final void showEditorPanel() {
        binding.secondPanel.buttonLayout.setVisibility(View.VISIBLE);
        updateToolbarVisibility(View.GONE);
    }

    /**
     * The preview hides the crop panel and reloads the editor's source image from the model's
     * output URI. The icon then shows only if the button panel is not visible.
     */
    public final void showImagePreview() {
        binding.bodyLayout.setVisibility(View.VISIBLE);
        binding.firstPanel.root.setVisibility(View.GONE);
        Uri outputUri = customStickerModel.getOutputUri();
        binding.cropEditor.photoEditorView.getSource().setImageURI(outputUri);
        updateToolbarVisibility(View.VISIBLE);
    }

    /**
     * The icon is forced to GONE when the button panel or crop panel is visible; otherwise it
     * takes the value passed in. For example, VISIBLE passed while the crop panel is VISIBLE still
     * gives GONE.
     */
    public final void updateToolbarVisibility(int toolbarVisibility) {
        boolean isPanelVisible = binding.secondPanel.buttonLayout.getVisibility() == View.VISIBLE;
        boolean isCropVisible = binding.firstPanel.root.getVisibility() == View.VISIBLE;
        binding.icon.setVisibility(isPanelVisible || isCropVisible ? View.GONE : toolbarVisibility);
    }

    /**
     * A call while the current dialog is added does nothing. With a null model, a default e_2 is
     * built from an empty string, a ColorCombo of #FECF3D and black, 0, 40 and TextStyle.SHADOW.
     */
    public final void showTextEditorDialog(final e_2 textModel) {
        if (!textEditorDialog.isAdded()) {
            final int color = Color.parseColor("#FECF3D");
            final int black = Color.parseColor("#000000");
            final e_2 modelToShow;
            if (textModel == null) {
                e_2.a_2 textBuilder = new e_2.a_2();
                textBuilder.a = "";
                textBuilder.g = new ColorCombo(color, black);
                textBuilder.b = 0;
                textBuilder.c = 40.0F;
                textBuilder.h = TextStyle.SHADOW;
                modelToShow = textBuilder.a();
            } else {
                modelToShow = textModel;
            }

            // The model travels to the dialog in its arguments under extra_text_model, and the new
            // dialog replaces textEditorDialog.
            Bundle args = new Bundle();
            args.putSerializable("extra_text_model", modelToShow);
            TextStickerDialog dialog = new TextStickerDialog();
            dialog.setArguments(args);
            dialog.show(getSupportFragmentManager(), "i");
            textEditorDialog = dialog;

            // Each result logs an analytics event and adds the returned e_2 to the photo editor as
            // a new text layer.
            dialog.listener = new TextStickerDialog.ResultListener() {
                @Override
                public final void onResult(e_2 data) {
                    AnalyticsLogger.logEvent(AnalyticsEvent.CUSTOM_STICKER_TEXT_ADDED);
                    CustomStickerPreviewActivity.this.photoEditor.addText(data);
                }
            };

        }
    }

    /**
     * Unlike showTextEditorDialog, this opens a new dialog without checking isAdded. It passes the
     * existing layer's model, and the result is written back into the given view instead of
     * creating a new layer.
     */
    public final void editExistingText(final View view, final e_2 textModel) {

        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_text_model", textModel);

        TextStickerDialog fragment = new TextStickerDialog();
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "i");
        textEditorDialog = fragment;

        // Apply the edited text and its styling to the existing text view
        fragment.listener = new TextStickerDialog.ResultListener() {
            @Override
            public final void onResult(e_2 data) {
                CharSequence inputText = data.x;
                PhotoEditor editor = CustomStickerPreviewActivity.this.photoEditor;
                ArrayList<View> addedViews = editor.addedViews;
                StickerEditText editText = view.findViewById(2131427805);

                // The edit applies only if the view still holds the text child and is still in the
                // editor's addedViews; an empty result leaves the view unchanged.
                if (editText != null && addedViews.contains(view)) {
                    int index = data.D;
                    if (!TextUtils.isEmpty(inputText)) {
                        editText.setText(inputText);
                        // The same index sets the typeface and is stored as the text view's tag.
                        editText.setTypefaceFromIndex(index);
                        editText.setColorCombo(data.y);
                        editText.setTag(index);
                        editText.setTextSize(data.E);
                        editText.setStyle(data.F);
                        editText.invalidate();
                        // The text view is invalidated and the layer is re-laid out in the editor
                        // view, so size and style changes take effect on screen.
                        editor.photoEditorView.updateViewLayout(view, view.getLayoutParams());
                        int position = addedViews.indexOf(view);
                        if (position > -1) {
                            addedViews.set(position, view);
                        }
                    }
                }
            }
        };
    }
}
