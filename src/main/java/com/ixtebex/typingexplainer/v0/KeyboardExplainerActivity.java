/*
 * Shows a step-by-step guide to setting up the keyboard. It fills the instruction texts from
 * string resources, loads five step animations into image views through Glide, and numbers the
 * later steps at run time. Keyboard settings decide whether the third step is shown, which shifts
 * the fifth step's label, and the fifth step's wording depends on whether the OS is Marshmallow or
 * newer. The Up arrow goes back like the Back button.
 */
package com.ixtebex.typingexplainer.v0;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.ixtebex.R;

import settings.KeyboardSettings;
import utils.OsUtils;

public class KeyboardExplainerActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_keyboard_explainer);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow);
    // An empty title leaves only the custom back arrow in the action bar.
    getSupportActionBar().setTitle("");

    final TextView reminderTextView = findViewById(R.id.reminderTextView);
    // The reminder string takes the app name as its format argument.
    reminderTextView.setText(getString(R.string.reminder_to_download, getString(R.string.app_name)));
    // Three resource strings fill the instruction template's placeholders in order: the language
    // settings item, the keyboard name and the keyboard class name.
    String keyboardInstructions =
        getString(
            R.string.keyboard_typing_explainer_instructions,
            getString(R.string.settings_item_language),
            getString(R.string.keyboard_name),
            getString(R.string.keyboard_name_class_v0));
    TextView keyboardInstructionsTextView = findViewById(R.id.keyboardInstructionsTextView);
    keyboardInstructionsTextView.setText(keyboardInstructions);

    ImageView firstStepGifImageView = findViewById(R.id.first_step_gif_image_view);
    // Glide.with(this) ties each load to the activity's lifecycle, and fitCenter scales the
    // animation to fit inside its view without cropping.
    RequestBuilder<Drawable> firstStepGifRequestBuilder = Glide.with(this)
        .load(R.drawable.first_step_gif);
    firstStepGifRequestBuilder.fitCenter().into(firstStepGifImageView);

    ImageView secondStepGifImageView = findViewById(R.id.second_step_gif_image_view);
    RequestBuilder<Drawable> secondStepGifRequestBuilder = Glide.with(this)
        .load(R.drawable.second_step_gif);
    secondStepGifRequestBuilder.fitCenter().into(secondStepGifImageView);

    ImageView thirdStepGifImageView = findViewById(R.id.third_step_gif_image_view);
    RequestBuilder<Drawable> thirdStepGifRequestBuilder = Glide.with(this)
        .load(R.drawable.third_step_gif);
    thirdStepGifRequestBuilder.fitCenter().into(thirdStepGifImageView);

    ImageView fourthStepGifImageView = findViewById(R.id.fourth_step_gif_image_view);
    RequestBuilder<Drawable> fourthStepGifRequestBuilder = Glide.with(this)
        .load(R.drawable.fourth_step_gif);
    fourthStepGifRequestBuilder.fitCenter().into(fourthStepGifImageView);

    ImageView fifthStepGifImageView = findViewById(R.id.fifth_step_gif_image_view);
    RequestBuilder<Drawable> fifthStepGifRequestBuilder = Glide.with(this)
        .load(R.drawable.fifth_step_gif);
    fifthStepGifRequestBuilder.fitCenter().into(fifthStepGifImageView);

    String secondStep = getString(R.string.ume_explainer_2_3_second_step, getString(R.string.settings_item_language));
    TextView secondStepTextView = findViewById(R.id.second_step_text_view);
    // Step 2 is always shown, so its number is written directly.
    secondStepTextView.setText("2. " + secondStep);

    // Numbering of the optional steps starts at 3. With the third step shown, it reads "3." and
    // the fifth step reads "4."; with it hidden, the fifth step reads "3.".
    int stepNo = 3;
    if (!KeyboardSettings.getInstance().isThirdStepRequired()) {
      /* Third step not required */
      findViewById(R.id.third_step_text_view_layout).setVisibility(View.GONE);
    } else {
      TextView thirdStepTextView = findViewById(R.id.third_step_text_view);
      String thirdStep =
          getString(R.string.ume_explainer_2_3_third_step, getString(R.string.settings_item_language));
      thirdStepTextView.setText(stepNo + ". " + thirdStep);
      stepNo++;
    }

    // The Lollipop wording is the default and is replaced only on Marshmallow or newer.
    String fifthStep = getString(R.string.ume_explainer_5_lollipop);
    if (OsUtils.isMarshmallowOrAbove()) {
      fifthStep = getString(R.string.ume_explainer_5_marshmallow);
    }

    TextView fifthStepTextView = findViewById(R.id.fifth_step_text_view);
    // stepNo here is 3 or 4, depending on the branch above.
    fifthStepTextView.setText(stepNo + ". " + fifthStep);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    // Up is handled as Back, but the return value still comes from the superclass.
    if (id == android.R.id.home) {
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }
}
