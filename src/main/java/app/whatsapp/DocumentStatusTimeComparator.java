/*
 * Orders StickerData by lastModified, newest first, by comparing b's value against a's; with a at
 * 100 and b at 200 the result is positive, so b sorts ahead.
 */
package app.whatsapp;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import model.StickerData;

@SuppressWarnings("rawtypes")
public final class DocumentStatusTimeComparator<T> implements Comparator {
    @SuppressWarnings("unchecked")
    @Override
    public final int compare(Object a, Object b) {
        StickerData stickerData = (StickerData)b;
        StickerData stickerData2 = (StickerData)a;
        return ComparisonsKt.compareValues(
                Long.valueOf(stickerData.lastModified), Long.valueOf(stickerData2.lastModified));
    }
}
