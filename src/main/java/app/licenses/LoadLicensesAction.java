package app.licenses;

import android.app.Application;

import catalog.LibraryCatalog;

import catalogcontext.ContextSupport;

import collection.MutableListFunctions;

import concurrency.Scope;

import continuations.Continuation;

import coroutines.DebugInfo;
import coroutines.SuspendingLambda;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import librarymodel.LibraryInfo;

import logging.Logger;

import runtime.ResultChecks;
import kotlin.Unit;

import support.CapturingFunction;

import suspension.CoroutineMarker;

@DebugInfo(c = "com.ixtebex.licenses.LicensesViewModel$loadLibs$1", f = "LicensesViewModel.kt", l = {}, m = "invokeSuspend", v = 1)
public final class LoadLicensesAction extends SuspendingLambda implements Function2 {

    public final LicensesViewModel owner;

    public LoadLicensesAction(LicensesViewModel licensesViewModel, Continuation<? super LoadLicensesAction> continuation) {
        this.owner = licensesViewModel;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope coroutineScope = (Scope) obj;
        return ((LoadLicensesAction) create((Continuation) obj2, coroutineScope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new LoadLicensesAction(this.owner, continuation);
    }

    // Collects catalog libraries, then the embedded ones, removes unnamed entries, sorts the rest
    // and publishes the list.
    @Override
    public final Object invokeSuspend(Object obj) {
        LicensesViewModel viewModel = this.owner;
        Application application = viewModel.b_4;
        CoroutineMarker suspended = CoroutineMarker.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(obj);
        ArrayList<LibraryInfo> libraries = new ArrayList<>();

        // A failure in either source is logged, and whatever was already added is still published.
        // A catalog failure also skips the embedded licenses.
        try {
            LibraryCatalog.Builder builder = new LibraryCatalog.Builder();
            application.getClass();
            ContextSupport.withContext(builder, application);
            libraries.addAll(builder.build().libraries);

            // embedded licenses
            LicenseLoader loader = LicenseLoader.INSTANCE;
            application.getClass();
            // The embedded loader delivers its libraries through processor, which is built around
            // the same list.
            CapturingFunction processor = new CapturingFunction(2, libraries);
            loader.getClass();
            LicenseLoader.loadLicenses(application, processor);
        } catch (Exception e) {
            Logger.root.error(e);
        }

        // drop libraries whose first license has no name
        MutableListFunctions.removeAll(libraries, new LicenseFilterFunction(0));

        // Lists of zero or one element need no sorting.
        if (libraries.size() > 1) {
            LicenseNameComparator comparator = new LicenseNameComparator<>();
            MutableListFunctions.sortWith(comparator, libraries);
        }

        // The list is published even when empty or after a logged error.
        viewModel.licensesData.h(libraries);
        return Unit.INSTANCE;
    }
}
