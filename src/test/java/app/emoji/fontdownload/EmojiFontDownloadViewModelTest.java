/*
 * Builds the view model on a Robolectric ImeService, attaches a bare download view, and drives
 * updateView by setting the state and progress fields directly. It then runs ResetStateTask
 * synchronously and checks that the state returns to NONE and the frames are hidden.
 */
package app.emoji.fontdownload;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.core.ImeService;
import com.ixtebex.emoji.fontdownload.ui.EmojiFontDownloadView;
import emoji.download.DownloadScreen;
import emoji.download.DownloadStatusViewState;
import emoji.download.ResetStateTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The emoji font download strip shows the download progress, then resets. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EmojiFontDownloadViewModelTest {

    @Test
    public void progressShowsSizesAndResetHidesEverything() {
        EmojiFontDownloadViewModel model = new EmojiFontDownloadViewModel(Robolectric.buildService(ImeService.class).get());
        EmojiFontDownloadView view = new EmojiFontDownloadView(RuntimeEnvironment.getApplication());
        model.setDownloadView(view);

        model.state = DownloadScreen.DOWNLOADING_STATUS_VIEW;
        // The first two values appear in the message as MB with two decimals, giving "Downloading
        // (1.50 MB/12.00 MB)". The third value becomes the loading bar's progress of 12.
        model.progress = new DownloadStatusViewState(1.5f, 12f, 12);
        model.updateView();
        // Both sides use String.format with the default locale, so the decimal separator matches
        // whatever the view produces.
        assertEquals(String.format("Downloading (%.2f MB/%.2f MB)", 1.5f, 12f), view.binding.messageView.getText().toString());
        assertEquals(12, view.binding.loadingBar.getProgress());
        assertEquals(View.VISIBLE, view.binding.frameContainer.getVisibility());
        // During a download only the progress frame is visible; the offer container stays gone.
        assertEquals(View.GONE, view.binding.firstContainer.getVisibility());

        // A progress of 100 while still downloading means the file could not be checked.
        model.progress = new DownloadStatusViewState(12f, 12f, 100);
        model.updateView();
        assertEquals(view.getContext().getString(com.ixtebex.R.string.download_abnormal), view.binding.messageView.getText().toString());

        // The reset task is run inline instead of being scheduled, so its effect can be checked
        // right away.
        new ResetStateTask(model).run();
        assertEquals(DownloadScreen.NONE, model.state);
        assertEquals(View.GONE, view.binding.frameContainer.getVisibility());
        assertEquals(View.GONE, view.binding.thirdContainer.getVisibility());
    }
}
