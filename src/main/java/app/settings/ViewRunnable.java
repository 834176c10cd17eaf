/*
 * Runnable whose kind picks the task. Kind 0 scrolls a NestedScrollView to a highlightable view
 * and then clears its highlight. Any other kind logs a verbose message and finishes a JobService
 * job.
 */
package app.settings;

import android.app.job.JobParameters;
import android.util.Log;
import android.view.View;

import androidx.core.widget.NestedScrollView;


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
        switch (this.kind) {
            case 0: {
                NestedScrollView scrollView = (NestedScrollView) this.target;
                Highlightable highlightable = (Highlightable) this.argument;
                int top = ((View) highlightable).getTop();
                // smoothScrollBy takes offsets, so these deltas end at x 0 and at y equal to the
                // view's top. With scrollY 300 and top 1200, it scrolls down 900. getTop is
                // measured from the view's parent.
                scrollView.smoothScrollBy(0 - scrollView.getScrollX(), top - scrollView.getScrollY());
                highlightable.clearHighlight();
                return;
            }
            default: {
                android.app.job.JobService jobHandler = (android.app.job.JobService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
                // Passing false as wantsReschedule marks the job as done and asks that it not be
                // run again.
                jobHandler.jobFinished(jobParameters, false);
                return;
            }
        }
    }
}
