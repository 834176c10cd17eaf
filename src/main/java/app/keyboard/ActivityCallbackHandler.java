/*
 * Serves three unrelated callback roles. It casts the single stored target to whatever the called
 * method needs, so each instance must be built with the right target for the role it plays. As a
 * color-space function it clamps a value and passes it through an Rgb space's transfer function.
 * As an activity-result callback it completes a storage-permission request and logs the outcome.
 * As an inflate listener it wires a newly attached screen to the host IME's controller.
 */
package app.keyboard;

import android.content.Context;
import android.content.Intent;
import android.graphics.ColorFilter;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.appcontext.AppContextHolder;
import app.cylero.ui.BackClickListener;
import app.cylero.ui.ExamplesScrollListener;
import app.cylero.ui.NoOpClickListener;
import app.cylero.ui.ProOrHomeClickListener;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import com.airbnb.lottie.LottieAnimationView;
import com.ixtebex.common.ui.FadingEdgeRecyclerView;
import com.ixtebex.stickers.types.receivedsticker.DocumentUriWaStickerPermissionActivity;
import com.ixtebex.cylero.OptionsAdapter;
import com.ixtebex.cylero.SuggestionAdapter;
import com.ixtebex.cylero.CyleRoController;
import com.ixtebex.cylero.CyleRoScreen;
import app.keyboard.core.InflateListener;
import app.keyboard.core.ViewListenerBinder;
import listeners.ButtonClickListener;
import app.logging.CrashLogger;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.LottieProperty;
import messaging.MessagingAppInfo;
import kotlin.ranges.RangesKt;
import statusaccess.StatusFolderAccess;
import androidx.activity.result.ActivityResultCallback;
import app.sticker.whatsapp.WhatsAppStickerUtils;

public final class ActivityCallbackHandler implements InflateListener, ActivityResultCallback, DoubleFunction {
  public final Object target;

  public ActivityCallbackHandler(Object target) {
    this.target = target;
  }

  @Override
  public double invoke(double v) {
    // Clamps to component 0's range before the EOTF runs. With a range of 0 to 1, an input of 1.5
    // becomes 1.0 and an input of -0.2 becomes 0.0.
    Rgb t = (Rgb) this.target;
    return t.getEotf().invoke(RangesKt.coerceIn(v, (double) t.getMinValue(0), (double) t.getMaxValue(0)));
  }

  @Override
  public void onActivityResult(Object obj) {
    DocumentUriWaStickerPermissionActivity activity = (DocumentUriWaStickerPermissionActivity) this.target;
    Uri uri = (Uri) obj;
    // Cleared first so the activity can start a new request, even though it finishes below.
    activity.hasLaunched = false;
    boolean hasValidPath = true;
    // Starts as the rejected event for the current flow and is replaced only when the chosen
    // location passes its check.
    AnalyticsEvent givenEvent;
    if (activity.isStatus) {
      givenEvent = AnalyticsEvent.WH_STATUS_PERMISSION_REJECTED;
    } else {
      givenEvent = AnalyticsEvent.RECEIVED_STICKER_PERMISSION_REJECTED;
    }
    if (uri != null) {
      CrashLogger crashLogger = AppContextHolder.crashLogger;
      crashLogger.getClass();
      String uriString = uri.toString();
      // The returned URI string goes to the crash logger before any permission or path work.
      crashLogger.log(uriString);
      // A SecurityException here is ignored, and the path check below still decides the outcome.
      try {
        activity.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
      } catch (SecurityException ignored) {
      }
      if (activity.isStatus) {
        // getClass throws NullPointerException when the intent has no host package extra.
        String hostPackageName = activity.getIntent().getStringExtra("host_package_name");
        hostPackageName.getClass();
        MessagingAppInfo info;
        // The fixed business package selects the business-app info; any other host gets the
        // standard app info.
        if (hostPackageName.equals("com.whatsapp.w4b")) {
          // Static field read through a typed null reference.
          info = ((MessagingAppInfo.WhatsAppBusinessApp) null).WHATSAPP_BUSINESS;
        } else {
          info = MessagingAppInfo.WhatsAppApp.WHATSAPP;
        }
        Object resolved = StatusFolderAccess.findGrantedUri(activity, info);
        // In the status flow, success means a granted URI was found for that app info.
        hasValidPath = (resolved != null);
      } else {
        hasValidPath = WhatsAppStickerUtils.hasStickerRoot(activity);
      }
      // The event still holds the rejected value here because it is replaced only on success.
      if (!hasValidPath) {
        Toast.makeText(activity, "Please choose valid path", Toast.LENGTH_LONG).show();
        AnalyticsLogger.logEvent(givenEvent);
      } else {
        if (activity.isStatus) {
          givenEvent = AnalyticsEvent.WH_STATUS_PERMISSION_GIVEN;
        } else {
          givenEvent = AnalyticsEvent.RECEIVED_STICKER_PERMISSION_GIVEN;
        }
        AnalyticsLogger.logEvent(givenEvent);
      }
    } else {
      // A null URI means nothing was chosen, so only the rejected event is logged.
      AnalyticsLogger.logEvent(givenEvent);
    }
    // Every path ends the activity, whether the location was valid, invalid or not chosen.
    activity.finish();
  }

  @Override
  public void onAttached(View view) {
    KeyboardHost host = (KeyboardHost) this.target;
    CyleRoScreen screen = (CyleRoScreen) view;
    CyleRoController controller = host.ime.cyleRo;
    controller.getClass();
    screen.controller = controller;
    screen.suggestionsAdapter = new SuggestionAdapter(controller);
    RecyclerView suggestionRecyclerView = screen.binding.recyclerList;
    suggestionRecyclerView.setAdapter(screen.suggestionsAdapter);
    Context context = suggestionRecyclerView.getContext();
    // Orientation 1 is vertical and the list is not reversed; the examples list below gets the
    // same setup.
    suggestionRecyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
    // Item animations are turned off, and setHasFixedSize declares that adapter changes do not
    // change the list's own size.
    suggestionRecyclerView.setItemAnimator(null);
    suggestionRecyclerView.setHasFixedSize(true);
    screen.examplesAdapter = new OptionsAdapter();
    FadingEdgeRecyclerView examplesListView = (FadingEdgeRecyclerView) screen.binding.drawingView.examplesList;
    examplesListView.setAdapter(screen.examplesAdapter);
    Context examplesContext = examplesListView.getContext();
    examplesListView.setLayoutManager(new LinearLayoutManager(examplesContext, 1, false));
    examplesListView.setItemAnimator(null);
    examplesListView.setHasFixedSize(true);
    examplesListView.addOnScrollListener(new ExamplesScrollListener(screen));
    // Runs only after the examples list has its adapter and scroll listener, and starts on example
    // 0.
    screen.showExample(0, false);
    View textView = screen.binding.secondaryText;
    ViewListenerBinder.setOptionalClickListener(textView, new ProOrHomeClickListener(0, controller));
    View textView2 = screen.binding.toolbarLayout;
    ViewListenerBinder.setOptionalClickListener(textView2, new ButtonClickListener(1, controller));
    View imageView = screen.binding.icon;
    ViewListenerBinder.setOptionalClickListener(imageView, new BackClickListener(controller));
    View suggestionRoot = screen.binding.suggestionView.rootView;
    // The suggestion root gets a do-nothing listener through the no-haptic binder rather than the
    // usual one.
    ViewListenerBinder.setNoHapticClickListener(suggestionRoot, new NoOpClickListener());
    LottieAnimationView lottieAnimationView = (LottieAnimationView) screen.binding.emojiSheet.animationView;
    // The "**" key path matches every layer, so the callback is registered for the color filter of
    // the whole animation.
    KeyPath keyPath = new KeyPath("**");
    ColorFilter emojiColorFilter = LottieProperty.COLOR_FILTER;
    LottieValueCallback callback = new LottieValueCallback();
    lottieAnimationView.addValueCallback(keyPath, emojiColorFilter, callback);
  }
}
