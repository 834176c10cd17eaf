package com.ixtebex.stickers.common

import app.media.MediaItem
import app.stickers.config.Tab.NetworkTab

/**
 * Sealed, so a `when` over sticker types can list every case without an else branch.
 */
sealed class StickerType {
  data object DefaultStickerType : StickerType()

  /** Stickers shown for a search result. */
  data class SearchStickerType(@JvmField val result: NetworkTab, @JvmField val sourceTag: String?) : StickerType()

  /** Sticker items the user has selected. */
  data class SelectionStickerType(
    @JvmField val selectedStickers: List<MediaItem>,
    @JvmField val isHideAction: Boolean
  ) : StickerType()

  /** Choosing the type of custom sticker. */
  data object CustomStickerTypeChoose : StickerType()
}
