package storage;

import androidx.recyclerview.widget.n_2;

import com.ixtebex.storage.StorageRow;

public final class StorageItemDiffCallback extends n_2.e_2 {
    @Override
    public final boolean a(Object oldItem, Object newItem) {
        // Contents match when the rows are equal. A null old item throws.
        return ((StorageRow) oldItem).equals((StorageRow) newItem);
    }

    @Override
    public final boolean b(Object oldItem, Object newItem) {
        // Items count as the same item when both rows are of the same class, whatever their
        // values.
        StorageRow a = (StorageRow) oldItem;
        StorageRow b = (StorageRow) newItem;
        Class<?> ca = a.getClass();
        Class<?> cb = b.getClass();
        return ca == cb;
    }
}
