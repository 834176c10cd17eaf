/*
 * Holds the suspended state of DiagnosticInfoActivity.shareDiagnosticInfo for one activity: the
 * resume value, a state label and a saved report name.
 */
package app.diagnosticinfo;

import com.ixtebex.shortcuts.diagnosticinfo.DiagnosticInfoActivity;

import coroutineimpl.ContinuationImpl;

import coroutineimpl.DebugMetadata;

/** Continuation class for [DiagnosticInfoActivity.makeAndSendReport]. */
@DebugMetadata(c = "com.ixtebex.shortcuts.diagnosticinfo.DiagnosticInfoActivity", f = "DiagnosticInfoActivity.kt", l = {47}, m = "makeAndSendReport", v = 1)
public final class ReportContinuation extends ContinuationImpl {
    public final DiagnosticInfoActivity activity;
    public int label;

    public String reportName;
    public Object result;

    public ReportContinuation(DiagnosticInfoActivity diagnosticInfoActivity, ContinuationImpl continuation) {
        super(continuation);
        this.activity = diagnosticInfoActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit is the Kotlin coroutine convention that tells the called method
        // this object is being resumed, so it reuses it rather than wrapping it in a new
        // continuation.
        this.label |= Integer.MIN_VALUE;
        // Passes this object back in so the method can read label and result and continue from its
        // saved state.
        return DiagnosticInfoActivity.shareDiagnosticInfo(this.activity, null, null, this);
    }
}
