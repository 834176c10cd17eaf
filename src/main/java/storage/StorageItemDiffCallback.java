/*
 * DiffUtil item callback for storage rows: rows count as the same item when their runtime classes
 * match, and as unchanged when equals holds.
 */
package storage;

import androidx.recyclerview.widget.DiffUtil;

import com.ixtebex.storage.StorageRow;

public final class StorageItemDiffCallback extends DiffUtil.ItemCallback {
    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return ((StorageRow) oldItem).equals((StorageRow) newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        StorageRow a = (StorageRow) oldItem;
        StorageRow b = (StorageRow) newItem;
        Class<?> ca = a.getClass();
        Class<?> cb = b.getClass();
        // So any two rows of one class match, e.g. two ClearableItem rows.
        return ca == cb;
    }
}
