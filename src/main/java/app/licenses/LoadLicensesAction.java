/*
 * Coroutine body that builds the library list for LicensesViewModel. It collects libraries from
 * the aboutlibraries Libs builder and adds the embedded entries from LicenseLoader through a
 * CapturingFunction that holds the list. It then drops entries without a named first license,
 * sorts by name and posts the result. It never suspends, so one invokeSuspend call runs it from
 * start to finish.
 */
package app.licenses;

import android.app.Application;

import com.mikepenz.aboutlibraries.Libs;

import com.mikepenz.aboutlibraries.util.AndroidExtensionsKt;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import com.mikepenz.aboutlibraries.entity.Library;

import timber.log.Timber;

import kotlin.ResultKt;
import kotlin.Unit;

import support.CapturingFunction;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

@DebugMetadata(c = "com.ixtebex.licenses.LicensesViewModel$loadLibs$1", f = "LicensesViewModel.kt", l = {}, m = "invokeSuspend", v = 1)
public final class LoadLicensesAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LicensesViewModel owner;

    public LoadLicensesAction(LicensesViewModel licensesViewModel, Continuation<? super LoadLicensesAction> continuation) {
        super(2, (Continuation) continuation);
        this.owner = licensesViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // invoke creates a fresh instance tied to the given continuation and runs it at once.
        return ((LoadLicensesAction) create(coroutineScope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadLicensesAction(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        LicensesViewModel viewModel = this.owner;
        Application application = viewModel.getApplication();
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ArrayList<Library> libraries = new ArrayList<>();

        // If Libs or the asset loading throws an Exception, it is logged. Whatever was added
        // before the failure is still filtered, sorted and posted.
        try {
            Libs.Builder builder = new Libs.Builder();
            application.getClass();
            AndroidExtensionsKt.withContext(builder, application);
            libraries.addAll(builder.build().getLibraries());

            // embedded licenses
            LicenseLoader loader = LicenseLoader.INSTANCE;
            application.getClass();
            CapturingFunction processor = new CapturingFunction(2, libraries);
            loader.getClass();
            LicenseLoader.loadLicenses(application, processor);
        } catch (Exception e) {
            Timber.Forest.e(e);
        }

        // drop libraries whose first license has no name
        CollectionsKt.removeAll(libraries, new LicenseFilterFunction(0));

        // Sorting is skipped for zero or one entry, because the order cannot change.
        if (libraries.size() > 1) {
            LicenseNameComparator comparator = new LicenseNameComparator<>();
            CollectionsKt.sortWith(libraries, comparator);
        }

        // postValue is used because this code runs off the main thread. Observers receive the list
        // on the main thread.
        viewModel.licensesData.postValue(libraries);
        return Unit.INSTANCE;
    }
}
