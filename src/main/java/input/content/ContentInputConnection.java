/*
 * Wraps an InputConnection so that inserted content goes to a ContentCommitter first. The wrapped
 * connection gets the commitContent call only if the committer returns false.
 */
package input.content;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final ContentCommitter committer;

    public ContentInputConnection(InputConnection connection, ContentCommitter committer) {
        super(connection, false);
        this.committer = committer;
    }

    @Override
    public final boolean commitContent(InputContentInfo contentInfo, int flags, Bundle bundle) {
        InputContent inputContent = null;
        // Below API 25, or when contentInfo is null, the committer receives a null InputContent.
        if (contentInfo != null && Build.VERSION.SDK_INT >= 25) {
            InputContent.Api25Content api25Content = new InputContent.Api25Content(contentInfo);
            inputContent = new InputContent(api25Content);
        }
        // The || short-circuits, so super runs only when the committer declines.
        return committer.commitContent(inputContent, flags, bundle)
                || super.commitContent(contentInfo, flags, bundle);
    }
}
