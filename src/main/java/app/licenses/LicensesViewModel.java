package app.licenses;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.h1_2;
import androidx.lifecycle.l0_2;

import concurrency.BackgroundDispatchers;

import java.util.List;

import launching.Launcher;

import librarymodel.LibraryInfo;

public final class LicensesViewModel extends AndroidViewModel {

    /**
     * Holds null until the background load publishes a list. licenses refers to this same object.
     */
    public final l0_2<List<LibraryInfo>> licensesData = new l0_2<>(null);
    public final l0_2 licenses = licensesData;

    public LicensesViewModel(Application application) {
        application.getClass();
        super(application);
        // Loading starts as soon as the view model is created and runs on
        // BackgroundDispatchers.shared.
        Launcher.launch(h1_2.a(this), BackgroundDispatchers.shared, null, new LoadLicensesAction(this, null), 2);
    }
}
