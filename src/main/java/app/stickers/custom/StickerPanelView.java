/*
 * Hosts the custom sticker page. The constructor inflates a layout, binds its views by id and
 * wires a StickerAdapter to the list section; onItemClick then switches the page by StickerState.
 * Idle shows the list and calls showStickerGrid, a Loaded state with no stickers shows only the
 * type chooser, and a Loaded state with stickers rebuilds the adapter's rows. The binding and
 * presenter fields are set once in the constructor and reused by every later onItemClick and
 * refresh.
 */
package app.stickers.custom;

import errors.ErrorReporter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.media.MediaItem;
import app.stickers.ui.StickerAdapter;
import app.stickers.ui.StickerPageView;
import app.stickers.ui.StickerSectionActions;
import app.ui.binding.ListScreenBinding;
import app.ui.binding.StickerTypeBinding;

import com.ixtebex.stickers.types.customsticker.CustomStickerTypeChooserView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Sticker page that adapts between the sticker grid and the sticker type chooser.
 */
public final class StickerPanelView extends StickerPageView {

    /**
     * Holds the root, chooser view, chooser container and list section found in the constructor.
     */
    public final StickerTypeBinding binding;
    /**
     * Created over a StickerSectionActions built from the view model, so row actions go back to
     * that model.
     */
    public final StickerAdapter presenter;

    public StickerPanelView(CustomStickerViewModel vm, int pageIndex, Context context) {
        super(vm, pageIndex, context);
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated with attachToRoot false and then added by hand, so root is the layout's own top
        // view rather than this page.
        View root = inflater.inflate(2131624026, this, false);
        addView(root);
        // Binds the inflated layout by hand; the last id checked is reported when a view is missing
        int missingId = 2131428535;
        CustomStickerTypeChooserView chooserView = (CustomStickerTypeChooserView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131428535);
        if (chooserView != null) {
            missingId = 2131428536;
            LinearLayout chooserContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131428536);
            if (chooserContainer != null) {
                missingId = 2131428846;
                View listView = androidx.viewbinding.ViewBindings.findChildViewById(root, 2131428846);
                if (listView != null) {
                    ListScreenBinding listSection = ListScreenBinding.bind(listView);
                    // This text view is only checked for presence; it is not kept in the binding.
                    if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131428998) != null) {
                        binding = new StickerTypeBinding((ConstraintLayout) root, chooserView, chooserContainer, listSection);
                        presenter = new StickerAdapter(new StickerSectionActions(vm));
                        bind(binding.listSection, this, presenter);
                        // The chooser receives the view model's sticker cache, not the view model
                        // itself.
                        chooserView.setVm(vm.getStickerCache());
                        return;
                    }
                    missingId = 2131428998;
                }
            }
        }
        ErrorReporter.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        // Ends this path so the final fields need no value here; if reached, throwing null raises
        // a NullPointerException.
        throw null;
    }

    @Override
    public final void onItemClick(Object state) {
        // Calling getClass on a null state throws a NullPointerException before any view changes.
        state.getClass();
        if (state.equals(StickerState.Idle.instance)) {
            binding.chooserLayout.setVisibility(GONE);
            binding.listSection.rootView.setVisibility(VISIBLE);
            showStickerGrid();
            return;
        }

        if (state instanceof StickerState.Loaded) {
            List<MediaItem> stickers = ((StickerState.Loaded) state).stickers;
            if (stickers.isEmpty()) {
                binding.listSection.rootView.setVisibility(GONE);
                binding.chooserLayout.setVisibility(VISIBLE);
            } else {
                showPlaceholder();
                binding.chooserLayout.setVisibility(GONE);
                binding.listSection.rootView.setVisibility(VISIBLE);
                // Rows are the title, then the create-new button, then one row per sticker, so
                // three stickers give five rows.
                ArrayList<StickerAdapter.StickerListItem> container = new ArrayList<>();
                container.add(new StickerAdapter.StickerListItem.TitleItem(
                    Objects.requireNonNull(getContext().getString(2132082830)))
                );
                container.add(StickerAdapter.StickerListItem.CreateNewButtonItem.instance);
                for (MediaItem sticker : stickers) {
                    container.add(new StickerAdapter.StickerListItem.StickerItem(sticker));
                }
                StickerAdapter adapter = presenter;
                adapter.getClass();
                // The whole row list is replaced and every row redrawn; nothing is compared
                // against the previous list.
                adapter.items = container;
                adapter.notifyDataSetChanged();
            }
        } else {
            // Any state other than Idle or Loaded ends here with an exception.
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * Only the adapter's selection is refreshed; the row list stays as the last onItemClick set
     * it.
     */
    @Override
    public final void refresh() {
        presenter.refreshSelection();
    }
}
