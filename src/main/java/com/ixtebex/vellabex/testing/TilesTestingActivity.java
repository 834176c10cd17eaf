/*
 * Builds a tester screen from a layout, showing a loading, error or success group while it fetches
 * a JSON array of options from a configured URL. onCreate looks up every required child view,
 * wraps them in a binding, sets the content view and starts fetchOptions. If a required view is
 * missing, it is reported instead and nothing is fetched. fetchOptions switches to the loading
 * state and queues a tagged request. onDestroy cancels requests with that same tag and resets the
 * shared entered text.
 */
package com.ixtebex.vellabex.testing;

import errors.ErrorReporter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import base.BaseActivity;

import app.files.ActivityDataLoader;
import app.files.ClearDataCallbacks;
import app.files.TilesTestingCallbacks;

import app.keyboard.core.DeviceUtils;
import app.keyboard.core.ViewListenerBinder;

import app.keyboard.mode.InputFieldInfo;

import app.keyboard.ui.MultiClickListener;


import app.net.json.FixedTimeoutRetryPolicy;
import com.android.volley.toolbox.JsonArrayRequest;
import app.net.json.ServiceLocator;

import com.android.volley.Request;

import app.ui.binding.SpinnerFormLayoutBinding;

import androidx.viewbinding.ViewBindings;

import appconfig.settings.AppConfig;

public final class TilesTestingActivity extends BaseActivity {
    /**
     * Static, so it is shared by all instances and outlives any one of them; onDestroy resets it
     * to empty.
     */
    public static String enteredText = "";
    /**
     * Stays null until onCreate has found every required view, so showViewState and the setup
     * steps can only run after that point.
     */
    public SpinnerFormLayoutBinding binding;

    /**
     * Selects which one of the three view groups showViewState makes visible.
     */
    public enum ViewState {
        SUCCESS,
        LOADING,
        ERROR
    }


    /**
     * Calls showViewState first, so it needs the binding to be set already.
     */
    public final void fetchOptions() {
        showViewState(ViewState.LOADING);

        String url = AppConfig.getString("tiles_testing_options_json_url");

        // Method 0 is Volley's GET; both listener objects are built around this activity so the
        // response or error can act on it.
        Request jsonRequest = new JsonArrayRequest(
                0,
                url,
                (org.json.JSONArray) new ActivityDataLoader().invoke(),
                new TilesTestingCallbacks(this),
                new ClearDataCallbacks(this)
        );

        // Set a tag to cancel requests in onDestroy
        jsonRequest.setTag("TilesTestingActivity");

        // Set timeout to 10 seconds
        jsonRequest.setRetryPolicy(new FixedTimeoutRetryPolicy(10000));
        // The request goes on the same shared queue that onDestroy cancels from by tag.
        ServiceLocator.Companion.getInstance(this).requestQueue.add(jsonRequest);
    }

    /**
     * For any state exactly one group is visible and the other two are gone; for example, LOADING
     * shows only secondGroup.
     */
    public final void showViewState(ViewState state) {
        binding.thirdGroup.setVisibility(state == ViewState.SUCCESS ? View.VISIBLE : View.GONE);
        binding.firstGroup.setVisibility(state == ViewState.ERROR ? View.VISIBLE : View.GONE);
        binding.secondGroup.setVisibility(state == ViewState.LOADING ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DeviceUtils.setSystemBarsAppearance(this, true, true);

        super.onCreate(savedInstanceState);

        // Initialize view binding
        View view = getLayoutInflater().inflate(2131623986, null, false);
        // missingId is moved to each ID just before that view is looked up, so a null lookup
        // leaves it naming the view that failed; for example, if the button is found but the edit
        // text is absent, it holds the edit text's ID.
        int missingId = 2131427606;
        Button button = (Button) ViewBindings.findChildViewById(view, 2131427606);
        if (button != null) {
            ConstraintLayout layout = (ConstraintLayout) view;
            missingId = 2131427814;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, 2131427814);
            if (editText != null) {
                missingId = 2131427843;
                Group errorGroup = (Group) ViewBindings.findChildViewById(view, 2131427843);
                if (errorGroup != null) {
                    missingId = 2131428383;
                    Group loadingGroup = (Group) ViewBindings.findChildViewById(view, 2131428383);
                    if (loadingGroup != null) {
                        missingId = 2131428616;
                        // The progress bar is only checked for presence and is not passed into the
                        // binding.
                        if ((ProgressBar) ViewBindings.findChildViewById(view, 2131428616) != null) {
                            missingId = 2131428809;
                            Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, 2131428809);
                            if (spinner != null) {
                                missingId = 2131428864;
                                Group successGroup = (Group) ViewBindings.findChildViewById(view, 2131428864);
                                if (successGroup != null) {
                                    this.binding = new SpinnerFormLayoutBinding(layout, button, editText, errorGroup, loadingGroup, spinner, successGroup);
                                    setContentView(layout);

                                    DeviceUtils.setupInsetsCallback(binding.rootView);

                                    // clear focus from edit text
                                    binding.inputText.clearFocus();

                                    // Tag the edit text field with a private IME option
                                    InputFieldInfo.addPrivateImeOptions(
                                            binding.inputText,
                                            "tiles_tester_edit_text_field"
                                    );

                                    // Set up buttons
                                    ViewListenerBinder.setNoHapticClickListener(binding.submitButton, new MultiClickListener(1, this));

                                    // Options are fetched only after the binding, insets and click
                                    // listener are in place.
                                    fetchOptions();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails, so the content view is never set and no request is
        // queued.
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        enteredText = ""; // clear text at the time of destroy
        // Uses the tag set in fetchOptions, so any pending options request is dropped and does not
        // deliver to this destroyed activity.
        ServiceLocator.Companion.getInstance(this).requestQueue.cancelAll("TilesTestingActivity");
    }
}
