/*
 * Handles clicks for four unrelated views, choosing the action by the kind number given at
 * construction and casting target to the type that kind expects. A target whose type does not
 * match its kind fails with a ClassCastException on click.
 */
package app.keyboard.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixtebex.vellabex.testing.TilesTestingActivity;
import com.ixtebex.settings.ui.SettingsHomeFragment;
import com.ixtebex.voice.explainer.VoiceTypingExplainerActivity;

import app.core.ImeService;
import app.keyboard.core.ThreadChecks;
import app.settings.NavigationHelper;
import app.voice2.VoiceTypingController;
import fenlenor.NavControllerProvider;

public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // autoDismissing is set before dismissNow so the dismiss listener skips logging; the
            // delayed task then fires the fragment's pendingCallback, if one is set.
            case 0:
                {
                    ChooseHintFragment fragment = (ChooseHintFragment) target;
                    fragment.autoDismissing = true;
                    ThreadChecks.postDelayed(new MultiRunnable(0, fragment), 500L);
                    fragment.dismissNow();
                    return;
                }
            case 1:
                {
                    // Asks the testing activity to fetch options.
                    TilesTestingActivity activity = (TilesTestingActivity) target;
                    String cachedInput = TilesTestingActivity.enteredText;
                    activity.fetchOptions();
                    return;
                }
            // Starts the explainer showing only the text-to-speech instructions, adding new-task
            // flags first, which Android requires when the starting context is not an activity.
            case 2:
                {
                    VoiceTypingController controller = (VoiceTypingController) target;
                    Context context = controller.serviceContext;
                    Intent intent = new Intent(context, VoiceTypingExplainerActivity.class);
                    ImeService.addNewTaskFlags(intent);
                    intent.putExtra("show_tts_instructions_only", true);
                    context.startActivity(intent);
                    return;
                }
            // Every kind other than 0, 1 and 2 navigates from the settings home fragment to a
            // settings page.
            default:
                {
                    SettingsHomeFragment fragment = (SettingsHomeFragment) target;
                    NavigationHelper.navigateToSettingsPage(NavControllerProvider.get(fragment), 2131428735, 2131427421, null);
                    return;
                }
        }
    }
}
