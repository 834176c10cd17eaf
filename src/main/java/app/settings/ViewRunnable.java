package app.settings;

import android.app.job.JobParameters;
import android.util.Log;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import analytics4.q7_2;
import analytics4.s7_2;

/**
 * One runnable serves two unrelated tasks. kind picks the branch, and target and argument must
 * have the types that branch casts to, or run throws ClassCastException.
 */
public final class ViewRunnable implements Runnable {
    public final int kind;

    public final Object target;
    public final Object argument;

    public ViewRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Kind 0 is the scroll branch. Every other value takes the job-service branch.
        switch (this.kind) {
            case 0: {
                NestedScrollView scrollView = (NestedScrollView) this.target;
                // The same object is used as a View on the next line, so any Highlightable passed
                // here must also be a View.
                Highlightable highlightable = (Highlightable) this.argument;
                int top = ((View) highlightable).getTop();
                scrollView.u(0 - scrollView.getScrollX(), false, top - scrollView.getScrollY());
                highlightable.clearHighlight();
                return;
            }
            default: {
                s7_2 jobHandler = (s7_2) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
                ((q7_2) jobHandler.a).c(jobParameters);
                return;
            }
        }
    }
}
