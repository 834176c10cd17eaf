/*
 * Models the alternative UI states as immutable value classes that share one marker interface. The
 * states are a tile grid with its header, theme and navigation data, a banner, a search query,
 * pill rows alone, a loading flag, a cleared navigation with its theme, and a data-free idle
 * state. Each class with fields sets them once in its constructor. Each overrides equals, hashCode
 * and toString over exactly those fields, so two states built from equal inputs compare equal and
 * hash alike. The classes share no state and call no methods on each other.
 */
package com.ixtebex.vellabex;

import app.bindings.TilePillRow;




import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import tiles.TileLayout;

import app.ui.extensions.ThemeMode;

public interface VellaBexState {
    /**
     * Carries everything needed to draw a tile list. hashCode calls tiles, tileType, themeMode and
     * pillRows directly, and equals calls tiles and pillRows, so those must be non-null. query,
     * sectionTitle, forceLightBgColor, closeClickUrls and levelTitle may be null.
     */
    final class Tiles implements VellaBexState {
        /**
         * Raw ArrayList compared element by element, in order, through ArrayList.equals, so the
         * same tiles in another order make an unequal state.
         */
        public final ArrayList tiles;
        public final String query;
        public final String sectionTitle;
        public final TileLayout tileType;
        public final ThemeMode themeMode;
        public final String forceLightBgColor;
        public final boolean isLargeIcon;
        public final boolean showHeaderDivider;
        public final List<String> closeClickUrls;
        /**
         * Declared as Object although the constructor only accepts a List<TilePillRow>. Readers
         * must cast it back, and equality dispatches to the stored list's own equals.
         */
        public final Object pillRows;
        public final boolean canGoBack;
        public final String levelTitle;
        public final int scrollToPosition;
        public final boolean animateItemChanges;

        public Tiles(
                ArrayList tiles,
                String query,
                String sectionTitle,
                TileLayout tileType,
                ThemeMode themeMode,
                String forceLightBgColor,
                boolean isLargeIcon,
                boolean showHeaderDivider,
                List<String> closeClickUrls,
                List<TilePillRow> pillRows,
                boolean canGoBack,
                String levelTitle,
                int scrollToPosition,
                boolean animateItemChanges) {
            this.tiles = tiles;
            this.query = query;
            this.sectionTitle = sectionTitle;
            this.tileType = tileType;
            this.themeMode = themeMode;
            this.forceLightBgColor = forceLightBgColor;
            this.isLargeIcon = isLargeIcon;
            this.showHeaderDivider = showHeaderDivider;
            this.closeClickUrls = closeClickUrls;
            this.pillRows = pillRows;
            this.canGoBack = canGoBack;
            this.levelTitle = levelTitle;
            this.scrollToPosition = scrollToPosition;
            this.animateItemChanges = animateItemChanges;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // An instanceof test is enough here because Tiles is final, so no subclass can make
            // equality asymmetric; the same holds for every class below.
            if (!(o instanceof Tiles)) {
                return false;
            }
            Tiles other = (Tiles) o;
            // tileType and themeMode are compared by reference with ==. The nullable strings and
            // the URL list go through Intrinsics.areEqual, which treats two nulls as equal and
            // otherwise calls equals.
            return tiles.equals(other.tiles) && Intrinsics.areEqual(query, other.query) && Intrinsics.areEqual(sectionTitle, other.sectionTitle)
                    && tileType == other.tileType && themeMode == other.themeMode
                    && Intrinsics.areEqual(forceLightBgColor, other.forceLightBgColor) && isLargeIcon == other.isLargeIcon
                    && showHeaderDivider == other.showHeaderDivider && Intrinsics.areEqual(closeClickUrls, other.closeClickUrls)
                    && pillRows.equals(other.pillRows) && canGoBack == other.canGoBack
                    && Intrinsics.areEqual(levelTitle, other.levelTitle) && scrollToPosition == other.scrollToPosition
                    && animateItemChanges == other.animateItemChanges;
        }

        @Override
        public final int hashCode() {
            // Folds the fields in declaration order with the 31 multiplier, covering every field
            // equals compares. A null adds 0, and a boolean adds 1231 for true and 1237 for false,
            // the values Boolean.hashCode returns.
            int result = ((tiles.hashCode() * 31 + java.util.Objects.hashCode(query)) * 31 + java.util.Objects.hashCode(sectionTitle)) * 31;
            result = (tileType.hashCode() + result) * 31;
            result = (themeMode.hashCode() + result) * 31;
            // For example, with a null forceLightBgColor, isLargeIcon true and showHeaderDivider
            // false, this step adds 0, then 1231, then 1237, multiplying by 31 between each.
            result = (((result + (forceLightBgColor == null ? 0 : forceLightBgColor.hashCode())) * 31
                    + (isLargeIcon ? 1231 : 1237)) * 31 + (showHeaderDivider ? 1231 : 1237)) * 31;
            result = (result + (closeClickUrls == null ? 0 : closeClickUrls.hashCode())) * 31;
            result = ((pillRows.hashCode() + result) * 31 + (canGoBack ? 1231 : 1237)) * 31;
            // scrollToPosition enters as its plain int, so states that differ only in scroll
            // position usually hash differently.
            return ((result + (levelTitle != null ? levelTitle.hashCode() : 0)) * 31 + scrollToPosition) * 31
                    + (animateItemChanges ? 1231 : 1237);
        }

        @Override
        public final String toString() {
            return "Tiles(tiles=" + tiles + ", query=" + query + ", sectionTitle=" + sectionTitle + ", tileType="
                    + tileType + ", themeMode=" + themeMode + ", forceLightBgColor=" + forceLightBgColor
                    + ", isLargeIcon=" + isLargeIcon + ", showHeaderDivider=" + showHeaderDivider
                    + ", closeClickUrls=" + closeClickUrls + ", pillRows=" + pillRows + ", canGoBack=" + canGoBack
                    + ", levelTitle=" + levelTitle + ", scrollToPosition=" + scrollToPosition
                    + ", animateItemChanges=" + animateItemChanges + ")";
        }
    }

    /**
     * Holds a banner model plus how it is presented. Only banner is dereferenced in equals and
     * hashCode, so it must be non-null, while image, backgroundColor and the URL list may be null.
     */
    final class Banner implements VellaBexState {
        public final AppSuggestionModel banner;
        public final String sectionTitle;
        public final Object image;
        /**
         * Boxed so that null can stand for no colour. areEqual compares the boxed values, not
         * their identities.
         */
        public final Integer backgroundColor;
        public final List<String> closeClickUrls;

        public Banner(
                AppSuggestionModel banner,
                String sectionTitle,
                Object image,
                Integer backgroundColor,
                List<String> closeClickUrls) {
            this.banner = banner;
            this.sectionTitle = sectionTitle;
            this.image = image;
            this.backgroundColor = backgroundColor;
            this.closeClickUrls = closeClickUrls;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Banner)) {
                return false;
            }
            Banner other = (Banner) o;
            return banner.equals(other.banner) && Intrinsics.areEqual(sectionTitle, other.sectionTitle) && Intrinsics.areEqual(image, other.image)
                    && Intrinsics.areEqual(backgroundColor, other.backgroundColor) && Intrinsics.areEqual(closeClickUrls, other.closeClickUrls);
        }

        @Override
        public final int hashCode() {
            // Same fold as in Tiles: banner, sectionTitle, image, backgroundColor and
            // closeClickUrls in that order, with 0 for each null.
            int result = (banner.hashCode() * 31 + java.util.Objects.hashCode(sectionTitle)) * 31;
            result = (result + (image == null ? 0 : image.hashCode())) * 31;
            result = (result + (backgroundColor == null ? 0 : backgroundColor.hashCode())) * 31;
            return result + (closeClickUrls != null ? closeClickUrls.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return "Banner(banner=" + banner + ", sectionTitle=" + sectionTitle + ", image=" + image
                    + ", backgroundColor=" + backgroundColor + ", closeClickUrls=" + closeClickUrls + ")";
        }
    }

    final class Query implements VellaBexState {
        public final String query;

        public Query(String query) {
            this.query = query;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Query)) {
                return false;
            }
            Query other = (Query) o;
            return Intrinsics.areEqual(query, other.query);
        }

        @Override
        public final int hashCode() {
            // Unlike equals, which accepts two null queries as equal, this dereferences query, so
            // hashCode needs a non-null query.
            return query.hashCode();
        }

        @Override
        public final String toString() {
            return "Query(query=" + query + ")";
        }
    }

    /**
     * Pill rows with the theme they are drawn in. pillRows must be non-null for equals and
     * hashCode, and themeMode must be non-null for hashCode.
     */
    final class Pills implements VellaBexState {
        public final Object pillRows;
        public final ThemeMode themeMode;
        public final String forceLightBgColor;

        public Pills(
                List<TilePillRow> pillRows,
                ThemeMode themeMode,
                String forceLightBgColor) {
            this.pillRows = pillRows;
            this.themeMode = themeMode;
            this.forceLightBgColor = forceLightBgColor;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Pills)) {
                return false;
            }
            Pills other = (Pills) o;
            return pillRows.equals(other.pillRows) && themeMode == other.themeMode
                    && Intrinsics.areEqual(forceLightBgColor, other.forceLightBgColor);
        }

        @Override
        public final int hashCode() {
            int result = pillRows.hashCode() * 31;
            result = (themeMode.hashCode() + result) * 31;
            return result + (forceLightBgColor == null ? 0 : forceLightBgColor.hashCode());
        }

        @Override
        public final String toString() {
            // Builds the same shape of text as the other toString methods, only through an
            // explicit StringBuilder.
            return new StringBuilder("Pills(pillRows=").append(pillRows).append(", themeMode=")
                    .append(themeMode).append(", forceLightBgColor=").append(forceLightBgColor).append(")").toString();
        }
    }

    final class Loading implements VellaBexState {
        public final boolean isLoading;

        public Loading(boolean isLoading) {
            this.isLoading = isLoading;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Loading)) {
                return false;
            }
            Loading other = (Loading) o;
            return isLoading == other.isLoading;
        }

        @Override
        public final int hashCode() {
            // Uses the Boolean.hashCode values, so Loading(true) hashes to 1231 and Loading(false)
            // to 1237.
            return isLoading ? 1231 : 1237;
        }

        @Override
        public final String toString() {
            return "Loading(isLoading=" + isLoading + ")";
        }
    }

    /**
     * Carries only the theme and the light background colour, with no tiles or titles.
     */
    final class NavigationCleared implements VellaBexState {
        public final ThemeMode themeMode;
        public final String forceLightBgColor;

        public NavigationCleared(ThemeMode themeMode, String forceLightBgColor) {
            this.themeMode = themeMode;
            this.forceLightBgColor = forceLightBgColor;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NavigationCleared)) {
                return false;
            }
            NavigationCleared other = (NavigationCleared) o;
            return themeMode == other.themeMode && Intrinsics.areEqual(forceLightBgColor, other.forceLightBgColor);
        }

        @Override
        public final int hashCode() {
            // themeMode must be non-null here. For example, a null forceLightBgColor gives
            // themeMode.hashCode() * 31 + 0.
            int result = themeMode.hashCode() * 31;
            return result + (forceLightBgColor == null ? 0 : forceLightBgColor.hashCode());
        }

        @Override
        public final String toString() {
            return "NavigationCleared(themeMode=" + themeMode + ", forceLightBgColor=" + forceLightBgColor + ")";
        }
    }

    // Singleton state without data.
    final class Idle implements VellaBexState {
        /**
         * Idle overrides no equals, so it compares by identity. Its implicit constructor is public
         * and a new Idle() would not equal INSTANCE, so comparisons depend on every caller passing
         * INSTANCE.
         */
        public static final Idle INSTANCE = new Idle();
    }
}
