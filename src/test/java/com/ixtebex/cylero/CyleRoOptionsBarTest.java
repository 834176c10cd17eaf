package com.ixtebex.cylero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.InputType;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtebex.KeyboardRig;
import com.ixtebex.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import servers.StandIns;

/**
 * Writing assistant job: opened from the top bar, the assistant shows its options bar; picking
 * "Proofread" sends the field's sentence to the backend (the assistant stand-in, reached through
 * ai_writing_assistant_url), and using the suggestion that comes back puts it in the field.
 */
@RunWith(RobolectricTestRunner.class)
public class CyleRoOptionsBarTest {

  @Test
  public void pickedOptionSendsTheFieldAndTheAnswerLandsInIt() throws Exception {
    KeyboardRig rig = KeyboardRig.bind(InputType.TYPE_CLASS_TEXT);
    try (StandIns server = StandIns.start("assistant")) {
      rig.type("i");
      // The first word's lookup lands before the space, so it is transliterated as the others are.
      KeyboardRig.await(() -> rig.strip().contains("इ"));
      rig.type(" goes home");
      // The keyboard may transliterate what is typed; the sentence is what the field holds.
      String typed = rig.field.getText().toString().trim();
      rig.ime.topView.setTopViewVisible(false);
      KeyboardRig.idle();

      View bar = rig.root.findViewById(R.id.cylero_options);
      assertEquals(View.VISIBLE, bar.getVisibility());
      CyleRoOptionsView options = (CyleRoOptionsView) ((FrameLayout) bar).getChildAt(0);
      RecyclerView list = (RecyclerView) options.binding.optionsList;
      OptionsBarAdapter.OptionViewHolder first = options.adapter.onCreateViewHolder(list, 0);
      options.adapter.onBindViewHolder(first, 0);
      assertEquals("Proofread", first.binding.emojiText.getText().toString());
      first.itemView.performClick();

      CyleRoController controller = rig.ime.cyleRo;
      for (int i = 0; i < 200 && !(controller.status instanceof AssistantState.Suggestions); i++) {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
      }
      assertEquals(typed, new JSONObject(server.bodies.get("/ai/suggest").get(0)).getString("sentence"));
      assertTrue(String.valueOf(controller.status), controller.status instanceof AssistantState.Suggestions);

      CyleRoScreen screen = (CyleRoScreen) ((FrameLayout) rig.root.findViewById(R.id.cylero_screen)).getChildAt(0);
      RecyclerView.ViewHolder suggestion = screen.suggestionsAdapter.onCreateViewHolder(list,
          screen.suggestionsAdapter.getItemViewType(0));
      screen.suggestionsAdapter.onBindViewHolder(suggestion, 0);
      ((SuggestionAdapter.SuggestionViewHolder) suggestion).getButton().performClick();
      KeyboardRig.idle();
      // The stand-in's proofread of the typed words: the sentence with a full stop.
      assertEquals(typed + ".", rig.field.getText().toString());
    }
  }
}
