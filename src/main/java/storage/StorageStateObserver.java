/*
 * Renders each StorageLoadState on the storage settings screen. Loading shows the content group,
 * the message as title and the loading bar, hiding the list and subtitle. Loaded hides the content
 * group, shows the list, submits the rows to the adapter's differ, then sums the byte sizes of
 * enabled clearable rows into a "Total" subtitle, unless some size is still -1, when the loading
 * bar stays up instead. Any other state throws NoWhenBranchMatchedException.
 */
package storage;

import app.ui.binding.RecyclerLayoutBinding;

import kotlin.NoWhenBranchMatchedException;

import com.ixtebex.storage.StorageListAdapter;
import com.ixtebex.storage.StorageLoadState;
import com.ixtebex.storage.StorageRow;
import com.ixtebex.storage.StorageSettingsActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class StorageStateObserver implements Function1 {
    public final StorageSettingsActivity activity;

    public StorageStateObserver(StorageSettingsActivity activity) { this.activity = activity; }

    @Override
    public final Object invoke(Object value) {
        StorageLoadState state = (StorageLoadState) value;
        if (state instanceof StorageLoadState.Loading) {
            StorageSettingsActivity a = activity;
            RecyclerLayoutBinding binding = a.binding;
            // binding is a lateinit view binding: reading it before the activity assigns it throws
            // UninitializedPropertyAccessException, and the same check guards every later access.
            if (binding == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
            // Visibility 0 is View.VISIBLE and 8 is View.GONE throughout.
            binding.contentGroup.setVisibility(0);
            StorageSettingsActivity a2 = activity;
            RecyclerLayoutBinding binding2 = a2.binding;
            if (binding2 == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
            // The Loading message, such as the clearing message set by ClearItemAction, becomes
            // the title.
            binding2.titleView.setText(((StorageLoadState.Loading) state).message);
            StorageSettingsActivity a3 = activity;
            RecyclerLayoutBinding binding3 = a3.binding;
            if (binding3 == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
            binding3.itemList.setVisibility(8);
            StorageSettingsActivity a4 = activity;
            RecyclerLayoutBinding binding4 = a4.binding;
            if (binding4 == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
            binding4.loadingBar.setVisibility(0);
            StorageSettingsActivity a5 = activity;
            RecyclerLayoutBinding binding5 = a5.binding;
            if (binding5 == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
            binding5.subtitleView.setVisibility(8);
        } else if (state instanceof StorageLoadState.Loaded) {
            StorageSettingsActivity a6 = activity;
            RecyclerLayoutBinding binding6 = a6.binding;
            if (binding6 == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
            binding6.contentGroup.setVisibility(8);
            StorageSettingsActivity a7 = activity;
            RecyclerLayoutBinding binding7 = a7.binding;
            if (binding7 == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
            binding7.itemList.setVisibility(0);
            StorageListAdapter adapter = activity.adapter;
            List<StorageRow> items = ((StorageLoadState.Loaded) state).items;
            adapter.getClass();
            // A null adapter or item list throws NullPointerException here, before anything is
            // submitted.
            items.getClass();
            // The rows are submitted before the sizes are checked, so the list updates even while
            // a total is still unknown.
            adapter.differ.submitList(items, null);
            long totalSize = 0;
            for (StorageRow row : items) {
                // Rows that are not clearable, are disabled or have a null size add nothing to the
                // total.
                StorageRow.ClearableItem clearable = row instanceof StorageRow.ClearableItem ? (StorageRow.ClearableItem) row : null;
                if (clearable == null) continue;
                if (!clearable.isEnabled) continue;
                Long size = clearable.size;
                if (size == null) continue;
                long s = size.longValue();
                // A size of -1 means it is not known yet; keep showing progress.
                if (s == -1L) {
                    StorageSettingsActivity a8 = activity;
                    RecyclerLayoutBinding binding8 = a8.binding;
                    if (binding8 == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
                    binding8.loadingBar.setVisibility(0);
                    StorageSettingsActivity a9 = activity;
                    RecyclerLayoutBinding binding9 = a9.binding;
                    if (binding9 == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
                    binding9.subtitleView.setVisibility(8);
                    // Returning here leaves the subtitle hidden and skips any remaining rows.
                    return Unit.INSTANCE;
                }
                // E.g. enabled sizes of 629,145,600 and 734,003,200 bytes sum to 1,363,148,800.
                totalSize += s;
            }
            StorageSettingsActivity a10 = activity;
            RecyclerLayoutBinding binding10 = a10.binding;
            if (binding10 == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
            // Every size is known here, so the loading bar gives way to the total.
            binding10.loadingBar.setVisibility(8);
            StorageSettingsActivity a11 = activity;
            RecyclerLayoutBinding binding11 = a11.binding;
            if (binding11 == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
            binding11.subtitleView.setVisibility(0);
            StringBuilder sb = new StringBuilder("Total ");
            // Integer division truncates, with 1048576 bytes per MB and 1073741824 per GB:
            // 5,000,000 bytes gives "Total 4 MB", 1,363,148,800 gives "Total 1 GB", and any
            // positive total under 1048576 shows "Total 0 MB".
            sb.append(totalSize == 0 ? "0 MB" : (totalSize < 1073741824L
                    ? totalSize / 1048576 + " MB"
                    : totalSize / 1073741824 + " GB"));
            StorageSettingsActivity a12 = activity;
            RecyclerLayoutBinding binding12 = a12.binding;
            if (binding12 == null) { Intrinsics.throwUninitializedPropertyAccessException("binding"); throw null; }
            binding12.subtitleView.setText(sb.toString());
        } else {
            int i = StorageSettingsActivity.DEFAULT_POSITION;
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
