package com.ixtebex.stickers.common

import app.media.MediaItem
import app.stickers.config.NetworkTab

/**
 * Sealed, so a `when` over sticker types can list every case without an else branch.
 */
sealed class StickerType {
  data object DEFAULT : StickerType()

  /** Stickers shown for a search result. */
  data class SEARCH(val result: NetworkTab, val sourceTag: String?) : StickerType()

  /** Sticker items the user has selected. */
  data class SELECTION(
    val selectedStickers: List<MediaItem>,
    val isHideAction: Boolean
  ) : StickerType()

  /** Choosing the type of custom sticker. */
  data object CustomStickerTypeChoose : StickerType()
}
