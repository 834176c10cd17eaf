/*
 * Groups the views of an image-editing screen: a CropImageView and a PhotoEditorView, two tool
 * panels, a toolbar and an apply button, all under a LinearLayout root that getRoot returns. The
 * constructor only assigns each argument to its field and looks nothing up, so the caller must
 * already have found every view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.theartofdev.edmodo.cropper.CropImageView;

import burhanrashid52.photoeditor.PhotoEditorView;

public final class CropEditorBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final Button btApplyEdit;

    public final CropImageView cropImageView;

    public final LinearLayout layoutEditToolsLeftPanel;

    public final LinearLayout layoutEditToolsRightPanel;

    public final PhotoEditorView photoEditorView;

    public final RelativeLayout toolbar;

    /**
     * The two panel parameters are both LinearLayouts, so only their position decides which field
     * each one fills: left comes before right.
     */
    public CropEditorBinding(LinearLayout rootView, Button btApplyEdit, CropImageView cropImageView,
            LinearLayout layoutEditToolsLeftPanel, LinearLayout layoutEditToolsRightPanel,
            PhotoEditorView photoEditorView, RelativeLayout toolbar) {
        this.rootView = rootView;
        this.btApplyEdit = btApplyEdit;
        this.cropImageView = cropImageView;
        this.layoutEditToolsLeftPanel = layoutEditToolsLeftPanel;
        this.layoutEditToolsRightPanel = layoutEditToolsRightPanel;
        this.photoEditorView = photoEditorView;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
