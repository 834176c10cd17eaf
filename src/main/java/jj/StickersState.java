/*
 * Models the favourites page as either the Loading singleton or a Loaded value that carries the
 * recents list, the favourites list and whether favourites are expanded. Both types define
 * value-based equals, hashCode and toString, so states compare by content.
 */
package jj;


import java.util.List;

import app.media.MediaItem;

import kotlin.jvm.internal.Intrinsics;

public interface StickersState {
	final class Loading implements StickersState {
		public static final StickersState.Loading INSTANCE = new StickersState.Loading();

		@Override
		public final boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			// Any Loading instance equals any other, so Loading checks work even without the
			// singleton.
			if (!(o instanceof StickersState.Loading)) {
				return false;
			}
			return true;
		}

		@Override
		public final int hashCode() {
			// A fixed hash code fits a state with no fields.
			return -897909171;
		}

		@Override
		public final String toString() {
			return "Loading";
		}
	}

	final class Loaded implements StickersState {
		public final List<MediaItem> recentStickers;
		public final List<MediaItem> favouriteStickers;
		/**
		 * When true, the view lists every favourite instead of collapsing them to two rows.
		 */
		public final boolean expandList;

		public Loaded(List<? extends MediaItem> recentStickers, List<? extends MediaItem> favouriteStickers, boolean expandList) {
			this.recentStickers = (List<MediaItem>) recentStickers;
			this.favouriteStickers = (List<MediaItem>) favouriteStickers;
			this.expandList = expandList;
		}

		@Override
		public final boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (!(o instanceof StickersState.Loaded)) {
				return false;
			}
			StickersState.Loaded other = (StickersState.Loaded) o;
			// Lists compare element by element through their own equals.
			if (!Intrinsics.areEqual(recentStickers, other.recentStickers)) {
				return false;
			}
			if (!Intrinsics.areEqual(favouriteStickers, other.favouriteStickers)) {
				return false;
			}
			return expandList == other.expandList;
		}

		@Override
		public final int hashCode() {
			// Standard 31-multiplier combination; 1231 and 1237 match Boolean.hashCode for true
			// and false.
			return (recentStickers.hashCode() * 31 + favouriteStickers.hashCode()) * 31 + (expandList ? 1231 : 1237);
		}

		@Override
		public final String toString() {
			return new StringBuilder("Loaded(recentStickers=").append(recentStickers)
					.append(", favouriteStickers=").append(favouriteStickers).append(", expandList=").append(expandList).append(")").toString();
		}
	}
}
