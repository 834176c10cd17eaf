/*
 * Sorts StickerData newest first by comparing b's lastModified against a's; for a at 100 and b at
 * 200 compareValues returns a positive number, placing b before a.
 */
package app.whatsapp;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import model.StickerData;

@SuppressWarnings("rawtypes")
public final class StatusTimeDescComparator<T> implements Comparator {
    @SuppressWarnings("unchecked")
    @Override
    public final int compare(Object a, Object b) {
        StickerData stickerData = (StickerData)b;
        StickerData stickerData2 = (StickerData)a;
        return ComparisonsKt.compareValues(
                Long.valueOf(stickerData.lastModified), Long.valueOf(stickerData2.lastModified));
    }
}
