/*
 * Two callbacks share one host object, and each casts it to its own activity type. onLayoutChanged
 * pads a sticker toast screen's root by the given values but keeps its top padding. onResponse
 * turns a Volley JSON array of tag/name pairs into spinner options for TilesTestingActivity, puts
 * the first tag into the static enteredText and schedules TilesTestingRefreshTask; a null or empty
 * result shows the error state instead. The spinner shows names while
 * TilesTestingItemSelectedListener maps positions back to tags, so both rely on the map's
 * insertion order.
 */
package app.files;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import app.keyboard.core.DeviceUtils;
import app.ui.binding.DoubleFrameLayoutBinding;
import app.ui.binding.SpinnerFormLayoutBinding;

import com.ixtebex.vellabex.testing.TilesTestingActivity;
import com.ixtebex.stickers.types.receivedsticker.StickerPermissionToastActivity;

import app.layout.LayoutListener;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/** Shared callbacks; which one applies depends on the host passed in. */
public final class TilesTestingCallbacks
    implements
    com.android.volley.Response.Listener,
    LayoutListener {
  // (R8 merged two library-only roles here, left to their libraries: a media3 ListenerSet.Event for ExoPlayer and a Compose colour-space transfer function.)
  public final Object host;

  public TilesTestingCallbacks(Object host) {
    this.host = host;
  }


  @Override
  public void onLayoutChanged(int left, int top, int right, int bottom) {
    StickerPermissionToastActivity stickerPermissionToastActivity =
        (StickerPermissionToastActivity) this.host;
    DoubleFrameLayoutBinding doubleFrameLayoutBinding = stickerPermissionToastActivity.binding;
    if (doubleFrameLayoutBinding != null) {
      View root = doubleFrameLayoutBinding.rootView;
      // The top argument is not used and the current top padding is kept; left, right and bottom
      // are replaced.
      root.setPadding(left, root.getPaddingTop(), right, bottom);
    } else {
      kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
  }

  @Override
  public void onResponse(Object response) {
    TilesTestingActivity tilesTestingActivity = (TilesTestingActivity) this.host;
    JSONArray it = (JSONArray) response;
    String str = TilesTestingActivity.enteredText;
    LinkedHashMap<String, String> options = null;
    if (it != null) {
      // LinkedHashMap keeps the JSON order. That is the order the spinner lists names in and the
      // order the selection listener walks to find a tag. A repeated tag keeps its first position
      // but takes the later name.
      options = new LinkedHashMap<String, String>();
      for (int i = 0, length = it.length(); i < length; i++) {
        JSONObject optJSONObject = it.optJSONObject(i);
        // Entries that are not JSON objects are skipped.
        if (optJSONObject != null) {
          String optString = optJSONObject.optString("tag");
          if (optString != null) {
            String optString2 = optJSONObject.optString("name");
            if (optString2 != null) {
              options.put(optString, optString2);
            }
          }
        }
      }
      // An array with no usable entries counts as a failure, the same as a null response.
      if (options.isEmpty()) {
        options = null;
      }
    }
    if (options != null) {
      // Example: [{"tag":"a","name":"Alpha"},{"tag":"b","name":"Beta"}] lists Alpha then Beta, and
      // picking Beta at position 1 maps back to tag "b".
      ArrayAdapter<String> arrayAdapter =
          new ArrayAdapter<>(tilesTestingActivity, 2131624332, options.values().toArray(new String[0]));

      SpinnerFormLayoutBinding spinnerFormLayoutBinding = tilesTestingActivity.binding;
      if (spinnerFormLayoutBinding != null) {
        spinnerFormLayoutBinding.spinnerView.setAdapter(arrayAdapter);
        SpinnerFormLayoutBinding spinnerFormLayoutBinding2 = tilesTestingActivity.binding;
        if (spinnerFormLayoutBinding2 != null) {
          spinnerFormLayoutBinding2.spinnerView.setOnItemSelectedListener(
              new TilesTestingItemSelectedListener(tilesTestingActivity, options));
          // The map is non-empty here, so first always finds a tag. That tag stays the selection
          // until the user picks another one.
          String firstTag = (String) kotlin.collections.CollectionsKt.first((Iterable) options.keySet());
          // The keyboard is hidden now, and TilesTestingRefreshTask toggles it on the input field
          // 300 ms later.
          DeviceUtils.hideKeyboard(tilesTestingActivity);
          TilesTestingActivity.enteredText = firstTag;
          SpinnerFormLayoutBinding spinnerFormLayoutBinding3 = tilesTestingActivity.binding;
          if (spinnerFormLayoutBinding3 != null) {
            spinnerFormLayoutBinding3
                .rootView
                .postDelayed(new TilesTestingRefreshTask(tilesTestingActivity), 300L);
            tilesTestingActivity.showViewState(TilesTestingActivity.ViewState.SUCCESS);
          } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }
        } else {
          kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
      } else {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
      }
    } else {
      // Reached for a null array or for one with no usable entries.
      tilesTestingActivity.showViewState(TilesTestingActivity.ViewState.ERROR);
      Toast.makeText(tilesTestingActivity, "Error parsing options", 0).show();
    }
  }

}
