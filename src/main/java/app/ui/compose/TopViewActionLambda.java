/*
 * Zero-argument callback whose behavior is chosen by the action code given at construction. The
 * target object is cast to whatever that action needs.
 */
package app.ui.compose;

import android.content.Context;

import kotlin.Unit;
import com.ixtebex.topview.TopViewController;
import kotlin.jvm.functions.Function0;
import java.io.File;
import androidx.datastore.DataStoreFile;

public final class TopViewActionLambda implements Function0 {
    public final int action;
    public final Object $topView;

    public TopViewActionLambda(int action, Object target) {
        this.action = action;
        this.$topView = target;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            // Action 0 expects a TopViewController. It dismisses the open panel first, then hides
            // the top view, and returns Unit.
            case 0:
                TopViewController topViewController = (TopViewController) this.$topView;
                topViewController.dismissCurrentPanel();
                topViewController.setTopViewVisible(false);
                break;
            default:
                // Any other code expects a Context and returns a File for a data-store file name
                // instead of Unit.
                File file = DataStoreFile.dataStoreFile((Context) this.$topView, "firebaseSessions/sessionDataStore.data");
                // R8 merged firebase-sessions' check of its data-store file in here (library-internal; no app code creates this kind).
                return file;
        }
        return Unit.INSTANCE;
    }
}
