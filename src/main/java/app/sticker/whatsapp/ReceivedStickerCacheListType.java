/*
 * Gson TypeToken capturing the ArrayList of ReceivedStickerCacheModel type for deserialization.
 */
package app.sticker.whatsapp;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public final class ReceivedStickerCacheListType extends TypeToken<ArrayList<ReceivedStickerCacheModel>> {
}
