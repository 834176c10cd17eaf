package com.ixtebex.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.ixtebex.MediaSendSetup;
import com.ixtebex.R;
import com.ixtebex.ScreenTaps;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Storage, on a phone-sized screen: the page counts each category and shows, once the
 * counting is done, the total under its title and each row's size and clear text beside the row's
 * title, with the loading message gone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StorageScreenTest {

    @Test
    public void rowsShowTheirSizesBesideTheirTitles() throws Exception {
        // A 3 KB handwriting model.
        File models = new File(RuntimeEnvironment.getApplication().getFilesDir(), "mlkit_digital_ink_recognition/en");
        models.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(models, "model.bin"))) {
            out.write(new byte[3 * 1024]);
        }

        StorageSettingsActivity screen = Robolectric.buildActivity(StorageSettingsActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        TextView total = root.findViewById(R.id.storage_info_text);
        MediaSendSetup.waitUntil(() -> total.isShown() && ScreenTaps.find(root, "3 KB") != null);

        assertTrue(total.getText().toString().startsWith("Total "));
        assertFalse(root.findViewById(R.id.storage_title_text).isShown());
        View row = (View) ScreenTaps.find(root, "Handwriting model").getParent();
        TextView title = row.findViewById(R.id.storage_row_title);
        TextView size = row.findViewById(R.id.storage_size_text);
        TextView clear = row.findViewById(R.id.storage_clear_text);
        assertEquals("3 KB", size.getText().toString());
        assertEquals("Clear", clear.getText().toString());
        // Laid out side by side, below the page's header.
        assertTrue(size.getLeft() >= title.getRight());
        assertTrue(clear.getLeft() >= size.getRight());
        assertTrue(row.findViewById(R.id.subtitle_text).getTop() >= title.getBottom());
        int[] rowAt = new int[2];
        int[] totalAt = new int[2];
        row.getLocationInWindow(rowAt);
        total.getLocationInWindow(totalAt);
        assertTrue(rowAt[1] >= totalAt[1] + total.getHeight());
    }
}
