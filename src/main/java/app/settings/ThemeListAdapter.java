/*
 * RecyclerView adapter for theme previews. onCreateViewHolder inflates row_theme_picker_screen and
 * checks the required child views before building a ThemeImageRowBinding. onBindViewHolder looks
 * up the theme for a position and wires a ThemeClickListener that sends it to the
 * ThemeSelectionHandler. It then draws the theme's preview and shows the check mark only for the
 * active theme.
 */
package app.settings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.evnefen.callbacks.ChooseKeyboardEvent;
import app.keyboard.core.ViewListenerBinder;
import app.ui.binding.ThemeImageRowBinding;

import com.ixtebex.R;
import com.ixtebex.settings.SettingsStore;
import com.ixtebex.themes.LabeledTheme;
import com.ixtebex.themes.Theme;
import com.ixtebex.themes.page.ThemePreviewImageView;

import java.util.List;

public final class ThemeListAdapter extends RecyclerView.Adapter {
    public final List<Theme> themes;
    public final ThemeSelectionHandler selectionHandler;

    /**
     * The list is stored as given, not copied, and a null list fails at getClass. getItemCount
     * reads its size on every call.
     */
    public ThemeListAdapter(List themes, ThemeSelectionHandler selectionHandler) {
        themes.getClass();
        this.themes = themes;
        this.selectionHandler = selectionHandler;
    }

    @Override
    public final int getItemCount() {
        return this.themes.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A null theme is allowed: the preview is hidden, the click listener still gets null, and
        // no image is set.
        Theme theme = (Theme) eu.y_2.I(position, this.themes);
        ThemeImageRowBinding binding = viewHolder.binding;
        View view = binding.previewView;
        View root = binding.root;
        ThemeListAdapter adapter = this;
        view.setVisibility(theme == null ? 8 : 0);
        root.getClass();
        // Set on every bind, so a recycled row's listener is replaced and carries this position's
        // theme.
        ViewListenerBinder.setOptionalClickListener(root, new ThemeClickListener(adapter, theme));
        if (theme != null) {
            ThemePreviewImageView previewView = binding.previewView;
            com.bumptech.glide.l_2 requestManager = com.bumptech.glide.b.e(root.getContext());
            requestManager.getClass();
            // Before the new preview is set, the request manager's g is called with previewView
            // and the drawable is cleared, so a recycled row does not keep an earlier image.
            requestManager.g(new com.bumptech.glide.l_2.b(previewView));
            previewView.setImageDrawable(null);

            // Every non-null theme in the list must be a LabeledTheme, or this cast throws
            // ClassCastException.
            LabeledTheme labeledTheme = ((LabeledTheme) theme);
            Context context = previewView.getContext();
            Context rootContext = root.getContext();
            rootContext.getClass();
            // The style is looked up with the root's context. Its theme resource id and the
            // preview's context build the object through which the preview drawable id is
            // resolved.
            int styleResId = labeledTheme.getStyle(rootContext).getThemeResId();
            n.b wrapper = new n.b(context, styleResId);
            Drawable drawable = mp.b.a(wrapper).getDrawable(labeledTheme.getPreviewDrawableId());
            previewView.setImageDrawable(drawable);
            SettingsStore settingsStore = SettingsStore.INSTANCE;
            Theme activeTheme = settingsStore.getActiveTheme();
            activeTheme.getClass();

            // The check mark shows only when this theme matches the active theme's id; a null
            // active theme fails at getClass above.
            boolean isActive = theme.matches(activeTheme.getThemeId());
            View view1 = binding.imageView;
            view1.setVisibility(isActive ? 0 : 8);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ChooseKeyboardEvent.inflateLayout(parent, R.layout.row_theme_picker_screen, parent, false);
        // missingId always holds the ID currently being checked, so after a failed lookup it names
        // the first absent view. check_mark and container are only checked, while preview and
        // settings_item_switch go into the binding.
        int missingId = R.id.check_mark;
        if (((ImageView) b9.b.a(view, R.id.check_mark)) != null) {
            missingId = R.id.container;
            if (((CardView) b9.b.a(view, R.id.container)) != null) {
                missingId = R.id.preview;
                ThemePreviewImageView previewView = (ThemePreviewImageView) b9.b.a(view, R.id.preview);
                if (previewView != null) {
                    missingId = R.id.settings_item_switch;
                    AppCompatImageView imageView = (AppCompatImageView) b9.b.a(view, R.id.settings_item_switch);
                    if (imageView != null) {
                        LinearLayout root = (LinearLayout) view;
                        ThemeImageRowBinding binding = new ThemeImageRowBinding(root, previewView, imageView);
                        return new ViewHolder(binding);
                    }
                }
            }
        }
        // Reached only when a lookup failed. The message names the missing resource, and null is
        // returned.
        String resourceName = view.getResources().getResourceName(missingId);
        a6.s_2.c("Missing required view with ID: ".concat(resourceName));
        return null;
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter. It holds the row
     * binding that onBindViewHolder reads.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final ThemeImageRowBinding binding;

        public ViewHolder(ThemeImageRowBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
