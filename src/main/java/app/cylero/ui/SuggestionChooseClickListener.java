/*
 * Handles a tap on one assistant suggestion. A looks-good suggestion only closes the popup. Any
 * other suggestion is committed into the editor, replacing the input unless the sentence came from
 * a selection. In both cases the choice is then reported by a POST request built from the
 * suggestions state and the tapped suggestion, dispatched on the main thread.
 */
package app.cylero.ui;

import android.view.View;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import appconfig.settings.AppConfig;
import app.bindings.JsonSupplier;
import com.ixtebex.cylero.AnalyticsProperties;
import com.ixtebex.cylero.AssistantOption;
import com.ixtebex.cylero.AssistantState;
import com.ixtebex.cylero.SuggestionAdapter;
import com.ixtebex.cylero.CyleRoController;
import app.core.ImeService;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import app.keyboard.core.ThreadChecks;
import ixvolor.IxvoLor;
import app.network.Clients;
import app.network.ContentType;
import app.network.Dispatcher;
import app.network.HttpMethod;
import app.network.Request;
import analytics2.KeyboardSessionLog;
import analytics2.SessionLogger;
import app.dispatch.DispatchRunnable;
import app.suggestions2.TypingController;
import kotlin.Unit;

public final class SuggestionChooseClickListener implements View.OnClickListener {

  public final SuggestionAdapter.SuggestionViewHolder holder;
  public final AssistantState.Suggestions state;
  public final Suggestion suggestion;
  /**
   * Position of the tapped suggestion in the state's list; it is sent as chosen_index.
   */
  public final int index;

  public SuggestionChooseClickListener(
          SuggestionAdapter.SuggestionViewHolder suggestionViewHolder,
          AssistantState.Suggestions suggestions, Suggestion suggestion,
          int i) {
    this.holder = suggestionViewHolder;
    this.state = suggestions;
    this.suggestion = suggestion;
    this.index = i;
  }

  @Override
  public final void onClick(View view) {
    SuggestionAdapter.SuggestionViewHolder suggestionViewHolder = this.holder;
    AssistantState.Suggestions suggestions = this.state;
    Suggestion suggestion = this.suggestion;
    int i = this.index;
    CyleRoController controller =
            suggestionViewHolder.getListener();
    // When true, clearInputText is skipped, so only the pending word is committed before the
    // suggestion text.
    boolean fromSelection =
            suggestions.sentenceState.isPreselected;

    // getClass() acts as a null check: a holder without a listener throws NullPointerException
    // here.
    controller.getClass();
    String suggestionText = suggestion.text;
    AssistantOption assistantOption =
            suggestion.option;
    if (suggestion.type ==
            SuggestionType.LooksGoodSuggestion) {
      AnalyticsLogger.logEvent(
              AnalyticsEvent.AI_LOOKS_GOOD_OK_CLICKED);
      controller.dismissPopup();
    } else {
      AnalyticsLogger.logEvent(
              AnalyticsEvent.AI_SUGGESTION_USE_CLICKED);
      AnalyticsLogger.logEvent(
              assistantOption.getSuggestionUsedEvent());
      SessionLogger.onSessionData(new KeyboardSessionLog.UiEvent(
              "ic_ai_use_"
                      + assistantOption.getRawEventSuffix()));
      ImeService imeService =
              controller.keyboard;
      TypingController typingController =
              imeService.inputLogic;
      // The pending word is committed first, then the input is cleared unless the text was
      // preselected, then the suggestion text is committed. All three steps happen inside one
      // batch edit, before the popup closes and a message is shown.
      typingController.connection.beginBatchEdit();
      typingController.commitPendingWord();
      if (!fromSelection) {
        imeService.clearInputText(true);
      }
      typingController.connection.commitText(suggestionText);
      typingController.connection.endBatchEdit();
      controller.dismissPopup();
      IxvoLor.show(
              2132083519);
    }
    kotlin.Lazy lazy =
            AnalyticsProperties.lazyInstance;
    // The report runs after the text is already committed. If sessionId is null, the
    // uninitialized-property exception is thrown at the end instead of sending.
    String sessionId = controller.sessionId;
    if (sessionId != null) {
      String appPackage =
              controller.appPackage;
      // Null check on the package name; a null value throws before the map is built.
      appPackage.getClass();
      kotlin.collections.builders.MapBuilder c = new kotlin.collections.builders.MapBuilder<>();
      AnalyticsProperties.addDefaultProperties(c);
      c.put("app", appPackage);
      c.put("sentence",
              suggestions.sentenceState.sentence);
      c.put("selected_option",
              suggestions.selectedOption);
      List<Suggestion>
              list =
              suggestions.suggestions;
      // Presizes the list to the suggestion count and fills it with the texts only, so the report
      // carries strings rather than Suggestion objects.
      ArrayList arrayList =
              new ArrayList<>(
                      kotlin.collections.CollectionsKt.collectionSizeOrDefault(
                              list,
                              10));
      Iterator<Suggestion> it = list.iterator();
      while (it.hasNext()) {
        arrayList.add(((Suggestion) it.next())
                .text);
      }
      c.put("suggestions", arrayList);
      c.put("chosen_index", i);
      c.put("chosen_text", suggestionText);
      c.put("chosen_option", assistantOption);
      c.put("session_id", sessionId);
      c.put("request_id",
              suggestion.requestId);
      c.put("group", suggestion.group);
      c.put("user_now_at",
              System.currentTimeMillis());
      kotlin.collections.builders.MapBuilder b = (kotlin.collections.builders.MapBuilder) c.build();
      String string =
              AppConfig.getString(
                      "ai_writing_assistant_url");
      HttpMethod method = HttpMethod.POST;
      // The built map becomes the JSON body, and the path /ai/choose is appended to the configured
      // ai_writing_assistant_url.
      JsonSupplier bodySupplier = new JsonSupplier(b, 1);
      method.supportsBody();
      Request.Body.ProviderBody body = new Request.Body.ProviderBody(bodySupplier);
      method.supportsBody();
      // The three trailing lambdas return Unit and ignore whatever they receive, so whatever the
      // report returns leaves the editor and UI unchanged.
      Request request =
              new Request<>(
                      method,
                      string.concat("/ai"
                              + "/choose"), body, ContentType.JSON,
                      kotlin.collections.MapsKt.emptyMap(), null, null, 10000L, 10000L, 10000L, 0L,
                      source -> Unit.INSTANCE, result -> Unit.INSTANCE, error -> Unit.INSTANCE);
      Dispatcher dispatcher = Clients.getDispatcher();
      // The request is handed to the shared dispatcher on the main thread through
      // DispatchRunnable.
      ThreadChecks.runOnMainThread(new DispatchRunnable(request, 1, dispatcher));
      return;
    }
    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sessionId");
    throw null;
  }
}
