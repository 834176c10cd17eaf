package app.keyboard.ui;

import android.app.Activity;
import android.view.View;

import app.network.Dispatcher;
import ui.widgets.HintSheetCallback;

import viewutils.RootViews;
import viewtracking.ClickTracker;
import viewtracking.ViewScanTask;
import viewtracking.ViewScanner;
import lifecycle.ActivityUtils;
import safety.ErrorLogger;
import privacy.SensitiveViewCheck;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Behavior depends on kind, and target must have the matching type: 0 a ChooseHintFragment, 1 a
 * ViewScanTask, anything else a Dispatcher.
 */
public final class MultiRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public MultiRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Runs 500 ms after the secondary-control click. It does nothing when no callback
                // is pending.
                HintSheetCallback hintSheetCallback = ((ChooseHintFragment) this.target).pendingCallback;
                if (hintSheetCallback != null) {
                    hintSheetCallback.trigger();
                    return;
                }
                return;
            case 1:
                ViewScanTask viewScanTask = (ViewScanTask) this.target;
                // The whole scan is skipped once ViewScanTask appears in failedClasses.
                if (!ErrorLogger.failedClasses.contains(ViewScanTask.class)) {
                    try {
                        // The reference is read twice, and either read can be null once the
                        // activity is gone, so both results are checked before scanning.
                        Reference activityRef = viewScanTask.activityRef;
                        View rootView = RootViews.find((Activity) activityRef.get());
                        Activity activity = (Activity) activityRef.get();
                        if (!(rootView == null || activity == null)) {
                            ArrayList arrayList = ViewScanner.collectViews(rootView);
                            int size = arrayList.size();
                            for (int i = 0; i < size; i++) {
                                View view = (View) arrayList.get(i);
                                // Sensitive views are never tracked. Only texts of 1 to 300
                                // characters get a click tracker attached.
                                if (!SensitiveViewCheck.isSensitive(view)) {
                                    String text = ViewScanner.textOf(view);
                                    if (text.length() > 0) {
                                        if (text.length() <= 300) {
                                            HashSet hashSet = ClickTracker.trackedViews;
                                            String localClassName = activity.getLocalClassName();
                                            ClickTracker.Registrar.attach(view, rootView, localClassName);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                    } catch (Throwable exception) {
                        ErrorLogger.log(ViewScanTask.class, exception);
                    }
                }
                return;
            default:
                ActivityUtils.close(((Dispatcher) this.target).client, "promoted_tiles_search");
                return;
        }
    }
}
