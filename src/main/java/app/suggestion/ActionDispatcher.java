package app.suggestion;

import app.keyboard.ui.ChooseHintFragment;
import app.stickers.suggestions.ActionRunnable;
import app.ui.binding.PlayerBinding;

import com.ixtebex.media.senders.MediaSendTask;

import kotlin.Unit;

import kotlin.collections.EmptyList;

import app.room.util.r_2;

import i5.y_2;

import m2.f0_2;
import m2.i0_2;

import org.json.JSONObject;

import p2.t1_2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * One class for several actions. type selects the branch and fixes what payload and argument must
 * be; a mismatch throws ClassCastException. Any type above 3 falls to the default branch.
 */
public final class ActionDispatcher implements Function1 {
  public final int type;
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
        MediaSendTask.PostErrorArgs it = (MediaSendTask.PostErrorArgs) o;
        // The error args are ignored; the sticker runs anyway.
        sticker.run();
        unit = Unit.INSTANCE;
        return unit;
      }
      case 1: {
        String query = (String) payload;
        i0_2 receiver = (i0_2) o;
        f0_2.a(receiver, query);
        f0_2.b(receiver, 5);
        unit = Unit.INSTANCE;
        return unit;
      }
      case 2: {
        ChooseHintFragment fragment = (ChooseHintFragment) payload;
        y_2 event = (y_2) o;
        event.getClass();
        PlayerBinding binding = fragment.binding;
        binding.getClass();
        // 8 and 0 are View.GONE and View.VISIBLE, so the primary controls hide and the secondary
        // ones show.
        binding.controls.rootView.setVisibility(8);
        PlayerBinding binding2 = fragment.binding;
        binding2.getClass();
        binding2.secondaryControls.rootView.setVisibility(0);
        unit = Unit.INSTANCE;
        return unit;
      }
      case 3: {
        androidx.compose.foundation.text.modifiers.b node = (androidx.compose.foundation.text.modifiers.b) payload;
        p2.b substitution = (p2.b) o;
        androidx.compose.foundation.text.modifiers.b.a_2 substitutionValue = node.g0;
        EmptyList placeholders = EmptyList.INSTANCE;
        // An unchanged substitution leaves the cache as is. A changed one is copied into an
        // existing cache together with the node's current style and line settings. Without a
        // cache, a new one is built.
        if (substitutionValue != null) {
          if (!Intrinsics.areEqual(substitution, substitutionValue.b)) {
            substitutionValue.b = substitution;
            o0.e_2 layoutCache = substitutionValue.d;
            if (layoutCache != null) {
              t1_2 style = node.Q;
              s2.d_2.a_2 fontFamilyResolver = node.R;
              int overflow = node.T;
              boolean softWrap = node.U;
              int maxLines = node.V;
              int minLines = node.W;
              n0.d_2 sizeConfig = node.b0;
              layoutCache.a = substitution;
              layoutCache.f(style);
              layoutCache.b_4 = fontFamilyResolver;
              layoutCache.c = overflow;
              layoutCache.d = softWrap;
              layoutCache.e = maxLines;
              layoutCache.f = minLines;
              layoutCache.g = placeholders;
              layoutCache.h = sizeConfig;
              layoutCache.s = layoutCache.s << 2 | 2L;
              layoutCache.m = null;
              layoutCache.o = null;
              layoutCache.q = -1;
              layoutCache.p = -1;
              layoutCache.r = null;
            }
          }
        } else {
          androidx.compose.foundation.text.modifiers.b.a_2 newValue = new androidx.compose.foundation.text.modifiers.b.a_2(node.P,
              substitution);
          o0.e_2 newLayoutCache = new o0.e_2(substitution, node.Q, node.R, node.T, node.U, node.V, node.W, placeholders, node.b0);
          newLayoutCache.d(node.A1().k);
          newValue.d = newLayoutCache;
          node.g0 = newValue;
        }
        // Runs in every branch, even when nothing changed, and the result is always TRUE.
        f2.k_2.f(node).R();
        f2.k_2.f(node).P();
        r_2.a(node);
        return Boolean.TRUE;
      }
      default: {
        Function1 callback = (Function1) payload;
        JSONObject response = (JSONObject) o;
        response.getClass();
        // Logs the ping and hands the JSON object on to the callback.
        timber.log.Timber.d("Ping Success");
        callback.invoke(response);
        unit = Unit.INSTANCE;
        return unit;
      }
    }
  }

}
