/*
 * Packs several unrelated one-argument callbacks into one Function1, choosing the behavior from
 * type and casting payload and the invoke argument to the types that branch expects. Type 0 runs a
 * stored ActionRunnable, type 1 sets a semantics content description and role, and type 2 changes
 * two player control rows when a playback error arrives. Type 3 returns TRUE, and every other type
 * logs a ping success and forwards the JSON response to a stored callback. A type paired with the
 * wrong payload fails with ClassCastException at the cast.
 */
package app.suggestion;

import app.keyboard.ui.ChooseHintFragment;
import app.stickers.suggestions.ActionRunnable;
import app.ui.binding.PlayerBinding;

import com.ixtebex.media.senders.MediaSendTask;

import kotlin.Unit;

import kotlin.collections.EmptyList;


import androidx.media3.common.PlaybackException;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import org.json.JSONObject;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ActionDispatcher implements Function1 {
  /**
   * Selects the branch in invoke; any value other than 0 to 3, negative ones included, falls to
   * the default branch rather than failing.
   */
  public final int type;
  /**
   * Cast by the chosen branch to ActionRunnable, String, ChooseHintFragment or Function1, so it
   * must match type.
   */
  public final Object payload;

  public ActionDispatcher(int type, Object payload) {
    this.type = type;
    this.payload = payload;
  }

  @Override
  public final Object invoke(Object o) {
    Unit unit;

    switch (type) {
      case 0: {
        ActionRunnable sticker = (ActionRunnable) payload;
        // The cast rejects a wrong argument type, but the event's contents are never read; the
        // sticker action runs regardless.
        MediaSendTask.PostErrorArgs it = (MediaSendTask.PostErrorArgs) o;
        sticker.invoke();
        unit = Unit.INSTANCE;
        return unit;
      }
      case 1: {
        String query = (String) payload;
        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) o;
        SemanticsPropertiesKt.setContentDescription(receiver, query);
        app.compose.ComposeJava.setRole(receiver, 5);
        unit = Unit.INSTANCE;
        return unit;
      }
      case 2: {
        ChooseHintFragment fragment = (ChooseHintFragment) payload;
        PlaybackException event = (PlaybackException) o;
        // getClass() serves as a null check: a null event throws NullPointerException before
        // either view is touched, and the same holds for the bindings below.
        event.getClass();
        PlayerBinding binding = fragment.binding;
        binding.getClass();
        binding.controls.rootView.setVisibility(8);
        PlayerBinding binding2 = fragment.binding;
        binding2.getClass();
        binding2.secondaryControls.rootView.setVisibility(0);
        unit = Unit.INSTANCE;
        return unit;
      }
      case 3: {
        // R8 merged Compose's TextAnnotatedStringNode substitution update here (library-internal text-node cache; no app code creates type 3).
        return Boolean.TRUE;
      }
      default: {
        Function1 callback = (Function1) payload;
        JSONObject response = (JSONObject) o;
        // A null response throws here, before the log line and before the callback runs.
        response.getClass();
        timber.log.Timber.d("Ping Success");
        callback.invoke(response);
        unit = Unit.INSTANCE;
        return unit;
      }
    }
  }

}
