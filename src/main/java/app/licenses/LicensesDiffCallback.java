package app.licenses;

import androidx.recyclerview.widget.DiffUtil;

import internal.Checks;

import librarymodel.LibraryInfo;

public final class LicensesDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public final boolean a(Object obj, Object obj2) {
        LibraryInfo oldItem = (LibraryInfo) obj;
        LibraryInfo newItem = (LibraryInfo) obj2;

        return oldItem.equals(newItem);
    }

    @Override
    public final boolean b(Object obj, Object obj2) {
        LibraryInfo oldItem = (LibraryInfo) obj;
        LibraryInfo newItem = (LibraryInfo) obj2;

        return Checks.areEqual(oldItem.name, newItem.name);
    }
}
