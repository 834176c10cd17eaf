/*
 * Row models for the storage settings list: a category heading with a title, and a clearable entry
 * with its enabled state, an optional size and first and last position flags. Both types define
 * value equality and hashing, so list rows can be compared field by field.
 */
package com.ixtebex.storage;



import storage.StorageClearable;



import kotlin.jvm.internal.Intrinsics;

public interface StorageRow {
    public static final class CategoryTitle implements StorageRow {
        public final String title;

        public CategoryTitle(String title) {
            this.title = title;
        }

        /**
         * Equal when it is the same instance or the titles match; title must be non-null, since
         * equals and hashCode call methods on it.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof CategoryTitle) {
                    CategoryTitle other = (CategoryTitle) obj;
                    if (title.equals(other.title)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return title.hashCode();
        }

        @Override
        public final String toString() {
            return "CategoryTitle(title=" + title + ")";
        }
    }

    final class ClearableItem implements StorageRow {
        public final StorageClearable clearable;
        public final boolean isEnabled;
        public final Long size;
        /**
         * isFirst and isLast are mutable and take part in equals and hashCode, so changing them
         * alters the hash of an item already stored in a hash-based collection.
         */
        public boolean isFirst;
        public boolean isLast;

        public ClearableItem(StorageClearable clearable, boolean isEnabled, Long size, boolean isFirst, boolean isLast) {
            this.clearable = clearable;
            this.isEnabled = isEnabled;
            this.size = size;
            this.isFirst = isFirst;
            this.isLast = isLast;
        }

        /**
         * clearable is compared by reference rather than equals, while size is compared
         * null-safely through Intrinsics.areEqual, so two null sizes match.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (!(obj instanceof ClearableItem)) {
                return false;
            } else {
                ClearableItem other = (ClearableItem) obj;
                if (this.clearable != other.clearable) {
                    return false;
                } else if (this.isEnabled != other.isEnabled) {
                    return false;
                } else if (!Intrinsics.areEqual(this.size, other.size)) {
                    return false;
                } else if (this.isFirst != other.isFirst) {
                    return false;
                } else {
                    return this.isLast == other.isLast;
                }
            }
        }

        @Override
        public final int hashCode() {
            // Booleans hash as 1231 or 1237 like Boolean.hashCode, and a null size contributes 0;
            // each field is folded in with multiplier 31 in the same order equals checks them.
            int result = (clearable.hashCode() * 31 + (isEnabled ? 1231 : 1237)) * 31;
            Long size = this.size;
            return ((result + (size == null ? 0 : size.hashCode())) * 31 + (isFirst ? 1231 : 1237)) * 31
                    + (isLast ? 1231 : 1237);
        }

        @Override
        public final String toString() {
            boolean isFirst = this.isFirst;
            boolean isLast = this.isLast;
            return (new StringBuilder("Item(clearable=").append(this.clearable).append(", isEnabled=").append(this.isEnabled).append(", size=").append(this.size).append(", isFirst=").append(isFirst).append(", isLast=").append(isLast).append(")")).toString();
        }
    }
}
