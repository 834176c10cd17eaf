/*
 * RecyclerView adapter for the license list. Its rows come from an AsyncListDiffer, which diffs
 * each new list off the main thread using LicensesDiffCallback and then notifies this adapter.
 * Both getItemCount and binding read the differ's current list. Each row shows the library name
 * and its license names joined with commas, plus a separator that is hidden on the last row.
 * Tapping a row passes its Library to the shared LicenseDetailLauncher.
 */
package app.licenses;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.core.ViewListenerBinder;

import androidx.viewbinding.ViewBindings;

import kotlin.collections.CollectionsKt;

import com.ixtebex.R;

import databinding.LicenseItemBinding;

import errors.ErrorReporter;

import app.evnefen.callbacks.ChooseKeyboardEvent;

import com.mikepenz.aboutlibraries.entity.Library;

public final class LicensesAdapter extends RecyclerView.Adapter {

    public final LicenseDetailLauncher clickHandler;

    public final AsyncListDiffer<Library> differ;

    public LicensesAdapter(LicenseDetailLauncher licenseDetailLauncher) {
        this.clickHandler = licenseDetailLauncher;
        LicensesDiffCallback licensesDiffCallback = new LicensesDiffCallback();
        this.differ = new AsyncListDiffer<>(this, licensesDiffCallback);
    }

    @Override
    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        LicensesAdapter.LicenseViewHolder holder = (LicensesAdapter.LicenseViewHolder) viewHolder;
        Library currentList = (Library) this.differ.getCurrentList().get(i);
        LicenseItemBinding binding = holder.binding;

        ConstraintLayout root = binding.root;
        root.getClass();
        // A new listener is created on every bind, so a recycled row always opens the Library it
        // currently shows.
        ViewListenerBinder.setHapticClickListener(root, new LicenseClickListener(this, currentList));
        binding.libraryNameView.setText(currentList.getName());
        // A limit of -1 means no truncation, and LicenseFieldSelector(0) maps each License to its
        // name. For example, two licenses give "MIT, Apache 2.0".
        binding.licenseNamesView.setText(CollectionsKt.joinToString(currentList.getLicenses(), ", ", "", "", -1, "...", new LicenseFieldSelector(0)));
        // 4 is View.INVISIBLE and 0 is View.VISIBLE. INVISIBLE keeps the separator's space, so the
        // last row keeps the same height as the others.
        binding.separatorView.setVisibility(i == getItemCount() - 1 ? 4 : 0);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = ChooseKeyboardEvent.inflate(viewGroup, R.layout.license_item, viewGroup, false);
        // missingId follows each lookup in turn, so the report names the first required view that
        // is absent from license_item. In that case null is returned instead of a holder.
        int missingId = R.id.dep;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.dep);
        if (textView != null) {
            missingId = R.id.license_name;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.license_name);
            if (textView2 != null) {
                missingId = R.id.separator;
                View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.separator);
                if (findChildViewById != null) {
                    LicenseItemBinding binding = new LicenseItemBinding((ConstraintLayout) inflate, textView, textView2, findChildViewById);
                    return new LicenseViewHolder(binding);
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        ErrorReporter.report("Missing required view with ID: ".concat(resourceName));
        return null;
    }

    public static final class LicenseViewHolder extends RecyclerView.ViewHolder {

        public final LicenseItemBinding binding;

        public LicenseViewHolder(LicenseItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
