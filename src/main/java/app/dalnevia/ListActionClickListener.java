/*
 * Shared click handler whose kind picks the action. Kind 0 removes every selected word of a
 * word-list activity from the store and reloads the list, and any other kind calls rate on an
 * about screen. The owner must be of the class that the kind expects, or the cast throws.
 */
package app.dalnevia;

import android.view.View;

import base.BaseActivity;

import com.ixtebex.about.AboutUs;
import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordListActivity;
import com.ixtebex.suggestions.nativesuggestions.user.usernativewords.UserNativeWordStore;

public final class ListActionClickListener implements View.OnClickListener {

    public final int kind;

    public final BaseActivity owner;

    public ListActionClickListener(final BaseActivity owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            case 0:
                var activity = (UserNativeWordListActivity) owner;
                var adapter = activity.mAdapter;
                // The adapter is assigned after construction, so a click before it is set throws
                // instead of deleting anything.
                if (adapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                for (var item : adapter.getSelectedItems()) {
                    var word = (UserNativeWordModel) item;
                    UserNativeWordStore.provider.get(activity).removeWord(word.getEnglishWord());
                }
                // The list reloads once, after all removals, so it is rebuilt from the store's
                // updated contents.
                activity.loadWords();
                break;
            default:
                ((AboutUs) owner).rate(view);
                break;
        }
    }
}
