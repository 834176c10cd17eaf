/*
 * Two states for the storage list. Loading carries a message, and Loaded carries the list of
 * StorageRow items. Each state compares equal to another of its own class when their single field
 * is equal, and prints as LOADING(...) or LOADED(...).
 */
package com.ixtebex.storage;


import java.util.AbstractList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public interface StorageLoadState {

    final class Loading implements StorageLoadState {
        public final String message;

        public Loading(String message) {
            this.message = message;
        }

        @Override
        public final boolean equals(Object proxy) {
            if (this == proxy) return true;
            if (!(proxy instanceof StorageLoadState.Loading)) return false;
            // message must not be null, since both equals and hashCode call methods on it.
            return message.equals(((StorageLoadState.Loading) proxy).message);
        }

        @Override
        public final int hashCode() {
            return message.hashCode();
        }

        @Override
        public final String toString() {
            String prefix = "LOADING(message=";
            String suffix = ")";
            return prefix + message + suffix;
        }
    }

    final class Loaded implements StorageLoadState {
        public final List<StorageRow> items;

        /**
         * The given list is stored as it is, with no copy, so later changes to it show through
         * items.
         */
        public Loaded(List bootstrapProps) {
            this.items = bootstrapProps;
        }

        @Override
        public final boolean equals(Object proxy) {
            if (this == proxy) return true;
            if (!(proxy instanceof StorageLoadState.Loaded)) return false;
            // Intrinsics.areEqual compares the two lists with List.equals, element by element.
            return Intrinsics.areEqual(items, ((StorageLoadState.Loaded) proxy).items);
        }

        @Override
        public final int hashCode() {
            // items must not be null here, unlike in equals.
            return items.hashCode();
        }

        @Override
        public final String toString() {
            String prefix = "LOADED(items=";
            String suffix = ")";
            return prefix + items + suffix;
        }
    }
}
