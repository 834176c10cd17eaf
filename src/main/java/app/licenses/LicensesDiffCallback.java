/*
 * Tells AsyncListDiffer how two license lists relate. Rows count as the same item when their
 * library names are equal, and as unchanged when the Library objects are equal, so a renamed
 * library shows up as a removal plus an insertion.
 */
package app.licenses;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import com.mikepenz.aboutlibraries.entity.Library;

public final class LicensesDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        Library oldItem = (Library) obj;
        Library newItem = (Library) obj2;

        return oldItem.equals(newItem);
    }

    @Override
    public final boolean areItemsTheSame(Object obj, Object obj2) {
        Library oldItem = (Library) obj;
        Library newItem = (Library) obj2;

        return Intrinsics.areEqual(oldItem.getName(), newItem.getName());
    }
}
