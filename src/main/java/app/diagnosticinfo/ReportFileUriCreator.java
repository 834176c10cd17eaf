/*
 * Writes a report map as JSON to a fixed file in the activity's cache directory and returns a
 * FileProvider content URI for that file. invoke builds a fresh instance through create and runs
 * invokeSuspend once. The body makes no suspending calls, so it returns the URI directly rather
 * than the suspended marker. Any failure while writing or resolving the URI propagates unchanged
 * to the caller.
 */
package app.diagnosticinfo;

import com.ixtebex.R;
import androidx.core.content.FileProvider;

import app.keyboard.core.GsonHolder;

import com.ixtebex.shortcuts.diagnosticinfo.DiagnosticInfoActivity;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.io.File;

import java.io.FileWriter;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/** Coroutine to create a URI associated with a diagnostic info report. */
@DebugMetadata(c = "com.ixtebex.shortcuts.diagnosticinfo.DiagnosticInfoActivity$makeAndSendReport$uri$1", f = "DiagnosticInfoActivity.kt", l = {}, m = "invokeSuspend", v = 1)
public final class ReportFileUriCreator extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DiagnosticInfoActivity activity;
    public final Map<String, Object> reportData;

    // Arity 2 matches the (scope, continuation) pair that invoke receives.
    public ReportFileUriCreator(DiagnosticInfoActivity diagnosticInfoActivity, Map<String, ? extends Object> map, Continuation<? super ReportFileUriCreator> continuation) {
        super(2, (Continuation) continuation);
        this.activity = diagnosticInfoActivity;
        this.reportData = (Map<String, Object>) map;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Each invocation runs on a new instance bound to the caller's continuation, so this
        // object's fields are only read, never advanced.
        return ((ReportFileUriCreator) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReportFileUriCreator(this.activity, this.reportData, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            DiagnosticInfoActivity diagnosticInfoActivity = this.activity;
            File file = new File(diagnosticInfoActivity.getCacheDir(), "/");
            File file2 = new File(file, "Report.txt");
            // Removing and recreating the file means each call replaces any earlier Report.txt;
            // there is only ever one report at this path.
            file2.delete();
            file2.createNewFile();
            FileWriter fileWriter = new FileWriter(file2);
            try {
                // The whole map is serialized into one JSON string and written in a single call.
                fileWriter.write(GsonHolder.gsonSerializeNulls.toJson(this.reportData));
            } finally {
                // Closing in finally releases the file handle even when the write throws.
                fileWriter.close();
            }
            // FileProvider throws IllegalArgumentException if the authority has no declared
            // provider or the file lies outside its configured paths.
            return FileProvider.getUriForFile(diagnosticInfoActivity, diagnosticInfoActivity.getString(R.string.file_provider_authority), file2);
        } catch (Throwable throwable) {
            // IOException and other checked exceptions pass through as they are, with no wrapping.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
