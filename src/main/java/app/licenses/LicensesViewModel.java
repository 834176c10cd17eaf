/*
 * Holds the license list for its screen and starts loading it when constructed. licensesData stays
 * null until LoadLicensesAction, running on the IO dispatcher in the view-model scope, posts the
 * sorted list. licenses is the same object.
 */
package app.licenses;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.Dispatchers;

import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.mikepenz.aboutlibraries.entity.Library;

public final class LicensesViewModel extends AndroidViewModel {

    public final MutableLiveData<List<Library>> licensesData = new MutableLiveData<>(null);
    public final MutableLiveData licenses = licensesData;

    public LicensesViewModel(Application application) {
        super(application);
        application.getClass();
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadLicensesAction(this, null));
    }
}
