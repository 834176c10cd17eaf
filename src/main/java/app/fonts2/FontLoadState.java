/*
 * Models the font list's data as either Loading, one shared instance, or Loaded, which holds the
 * fonts and the selected font id and works out where that font sits in the list. Both types define
 * value equality, hashing and a text form.
 */
package app.fonts2;

import kotlinx.collections.immutable.ImmutableList;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public interface FontLoadState {

    public final class Loaded implements FontLoadState {

        public final ImmutableList<CustomFont> fonts;
        public final String selectedFontId;

        /**
         * Position of the first font whose id equals selectedFontId, or 0 when none matches; it is
         * derived, so equals and hashCode leave it out.
         */
        public final int selectedIndex;

        public Loaded(ImmutableList<CustomFont> fonts, String selectedFontId) {
            // Null arguments throw NullPointerException here through getClass().
            fonts.getClass();
            selectedFontId.getClass();
            this.fonts = fonts;
            this.selectedFontId = selectedFontId;
            // Linear search: with ids a, b, c and selection b the loop stops at 1; with selection
            // z it runs out and sets -1, so the index becomes 0. An empty list also gives 0, which
            // is not a valid position in it.
            Iterator it = fonts.iterator();
            int i = 0;
            while (true) {
                if (!it.hasNext()) {
                    i = -1;
                    break;
                } else if (Intrinsics.areEqual(((CustomFont) it.next()).getId(), this.selectedFontId)) {
                    break;
                } else {
                    i++;
                }
            }
            this.selectedIndex = i >= 0 ? i : 0;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Loaded)) {
                return false;
            }
            Loaded loaded = (Loaded) obj;
            return Intrinsics.areEqual(this.fonts, loaded.fonts) && Intrinsics.areEqual(this.selectedFontId, loaded.selectedFontId);
        }

        public int hashCode() {
            return this.selectedFontId.hashCode() + (this.fonts.hashCode() * 31);
        }

        public String toString() {
            return "LOADED(fonts=" + this.fonts + ", selectedFontId=" + this.selectedFontId + ")";
        }
    }

    public final class Loading implements FontLoadState {
        public static final Loading INSTANCE = new Loading();

        /**
         * Any Loading equals any other Loading, and hashCode returns a constant to match.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Loading)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return 147344661;
        }

        public String toString() {
            return "LOADING";
        }
    }
}
