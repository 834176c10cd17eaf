/*
 * Checks StorageClearable categories against an AppSizeData filled with distinct sizes, so each
 * expected total shows which fields a category adds, and checks isEnabled and clear for added
 * native words and handwriting models in Robolectric's app storage.
 */
package storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.storage.AppSizeAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Storage: what each category of the storage screen measures, holds and clears. */
@RunWith(RobolectricTestRunner.class)
public class StorageClearableTest {
    /**
     * The Robolectric application, whose shared preferences and files dir the tests write
     * directly.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Powers of two and distinct primes, so an expected total can come from only one set of
     * fields.
     */
    private static AppSizeAnalytics.AppSizeData sizes() {
        // glide 1, sticker send 2, quick message 4, network 8, received compressed 16, gif 32,
        // image send 64, volley 128, other cache 256; photo themes 1000 of which 400 downloaded.
        return new AppSizeAnalytics.AppSizeData(1, 2, 4, 8, 16, 32, 64, 128, 256, 1000, 5, 0, 0, 0,
                null, null, null, 0, null, 35, 7, 9, 11, 13, 17, 19, 23, 29, 400, 0, 31, 37, 41);
    }

    @Test
    public void sizesComeFromTheMeasurement() {
        AppSizeAnalytics.AppSizeData sizes = sizes();
        // 511 = 1 + 2 + 4 + 8 + 16 + 32 + 64 + 128 + 256, the nine cache sizes together.
        assertEquals(Long.valueOf(511), StorageClearable.CACHE.getSize(sizes));
        // 600 = 1000 photo-theme bytes minus the 400 downloaded.
        assertEquals(Long.valueOf(600), StorageClearable.CUSTOM_PHOTO_THEMES.getSize(sizes));
        assertEquals(Long.valueOf(11 + 17), StorageClearable.RECENT_STICKERS.getSize(sizes));
        assertEquals(Long.valueOf(41), StorageClearable.USER_REORDERED_NATIVE_WORDS.getSize(sizes));
        // Categories with no measured size return null, not zero.
        assertNull(StorageClearable.USER_SETTINGS.getSize(sizes));
        assertNull(StorageClearable.CLEAR_ALL.getSize(sizes));
    }

    @Test
    public void addedNativeWordsAreEnabledOnlyWhileStoredAndClearEmptiesThem() {
        assertFalse(StorageClearable.USER_ADDED_NATIVE_WORDS.isEnabled(context));
        // One stored entry in user_native_words is enough to enable the category.
        context.getSharedPreferences("user_native_words", 0).edit().putString("word", "x").commit();
        assertTrue(StorageClearable.USER_ADDED_NATIVE_WORDS.isEnabled(context));
        StorageClearable.USER_ADDED_NATIVE_WORDS.clear(context);
        assertFalse(StorageClearable.USER_ADDED_NATIVE_WORDS.isEnabled(context));
    }

    @Test
    public void handwritingClearDeletesTheModelsButKeepsOtherFiles() throws IOException {
        File models = new File(context.getFilesDir(), "mlkit_digital_ink_recognition/en");
        models.mkdirs();
        new FileOutputStream(new File(models, "model.bin")).close();
        File other = new File(context.getFilesDir(), "keep.txt");
        new FileOutputStream(other).close();
        // The model file under mlkit_digital_ink_recognition alone enables the category.
        assertTrue(StorageClearable.HANDWRITING_MODEL.isEnabled(context));

        StorageClearable.HANDWRITING_MODEL.clear(context);

        assertFalse(StorageClearable.HANDWRITING_MODEL.isEnabled(context));
        // keep.txt, outside the models directory, survives the clear.
        assertTrue(other.exists());
    }
}
