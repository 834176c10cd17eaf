/*
 * Runs as a task posted by SuggestionEngine and completes one suggestion pass from the offline
 * SuggestionMerger.Result it holds, taking one of three paths. When the config flag
 * "disable_transliteration" is set, it rebuilds the result without FST data and passes it to
 * processSuggestions with an empty list. When the result already carries FST suggestions, those go
 * straight to processSuggestions. Otherwise it sends an HTTP request through a shared Volley
 * queue, and both the response and any error reach a SuggestionCallback built on the same merger
 * and result.
 */
package keyboard.state;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.android.volley.Request;
import com.android.volley.DefaultRetryPolicy;
import app.net.callbacks.ResponseListener;
import app.net.json.FixedTimeoutRetryPolicy;
import app.net.json.ServiceLocator;
import app.theme.requests.OnlineSuggestionRequest;
import app.theme.requests.ParamsRequest;
import com.android.volley.Response;

import appconfig.settings.AppConfig;

import prediction.NativePostProcessResult;
import prediction.SuggestedWords.SuggestedWordInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Finalizes suggestion retrieval: hands the offline result to the {@link SuggestionMerger}
 * directly, or starts the online suggestion request.
 */
public final class OnlineSuggestionTask implements Function0 {
  /**
   * The merger supplies the session (settings), the online request config (dictionary) and the
   * hasSettingsEnabled flag that picks the timeout.
   */
  public final SuggestionMerger merger;
  public final SuggestionMerger.Result request;

  public OnlineSuggestionTask(SuggestionMerger merger, SuggestionMerger.Result request) {
    this.merger = merger;
    this.request = request;
  }

  /** Processes the result locally or sends the online suggestion request. */
  @Override
  public Object invoke() {
    SuggestionMerger merger = this.merger;
    KeyboardSession session = merger.settings;
    boolean disableTransliteration =
            AppConfig.getBoolean("disable_transliteration");
    // The offline result built by SuggestionEngine; it may be SuggestionMerger.Result.EMPTY when
    // that pass was cut short.
    SuggestionMerger.Result result1 = request;
    if (disableTransliteration) {
      {
        boolean hasShownPartialResults = result1.hasShownPartialResults;
        boolean showAddNewWordButton = result1.showAddNewWordButton;
        List partialSuggestions = result1.partialSuggestions;
        List transliterationSuggestions =
                result1.prefixSearchSuggestions;
        SuggestedWordInfo inplaceSuggestion = result1.inplaceTransliteration;

        NativePostProcessResult nativeLayoutSuggestions =
                result1.nativePostProcessResult;
        List emptyList = CollectionsKt.emptyList();

        // The rebuilt result keeps the partial, add-word, prefix-search, in-place and native
        // post-process fields, but sets hasFstSuggestions to false and uses an empty FST list.
        SuggestionMerger.Result result2 = new SuggestionMerger.Result(hasShownPartialResults, showAddNewWordButton, partialSuggestions, transliterationSuggestions, false, emptyList, inplaceSuggestion, nativeLayoutSuggestions);
        merger.processSuggestions(result2, emptyList);
      }
    } else if (result1.hasFstSuggestions) {
      merger.processSuggestions(result1, result1.fstSuggestions);
    } else {
      // Clears the controller only when no partial results were shown, so partial suggestions
      // already on screen stay visible while the online request runs.
      if (!result1.hasShownPartialResults) {
        session.post(
                () -> { session.controller.onClear(); return Unit.INSTANCE; });
      }

      OnlineSuggestionRequest apiConfig = merger.dictionary;
      // The request's "text" parameter takes session.languageCode, which the requireNonNull below
      // checks before it goes into the parameter map.
      String text = session.languageCode;
      Integer timeoutMs;
      // With hasSettingsEnabled, the request gets a fixed 2500 ms timeout; otherwise null selects
      // Volley's DefaultRetryPolicy below.
      if (merger.hasSettingsEnabled) {
        timeoutMs = 2500;
      } else {
        timeoutMs = null;
      }

      // One callback serves both outcomes: ResponseListener feeds it the parsed suggestions, and
      // the error listener feeds it an empty list with false.
      SuggestionCallback callback = new SuggestionCallback(merger, result1);
      Objects.requireNonNull(text);
      Pair textParam = new Pair<>("text", text);
      String inputToolCode = apiConfig.inputToolCode;
      Pair itcParam = new Pair<>("itc", inputToolCode);
      String num = String.valueOf(12);
      HashMap params =
              MapsKt.hashMapOf(
                      textParam,
                      itcParam,
                      new Pair<>("num", num));
      String endpoint = apiConfig.endpoint;
      ResponseListener listener =
              new ResponseListener(
                      apiConfig, text, callback);
      // A failed request reports an empty list and false, which SuggestionCallback treats as a
      // failure when hasSettingsEnabled is set.
      Response.ErrorListener errorListener = error -> callback.invoke(CollectionsKt.emptyList(), Boolean.FALSE);
      Request onlineRequest =
              new ParamsRequest(params, endpoint, listener, errorListener);

      if (timeoutMs != null) {
        onlineRequest.setRetryPolicy(new FixedTimeoutRetryPolicy(timeoutMs));
      } else {
        onlineRequest.setRetryPolicy(new DefaultRetryPolicy());
      }
      // The tag groups these requests so the queue can identify or cancel them together.
      onlineRequest.setTag("ONLINE_SUGGESTIONS");
      ServiceLocator.Companion
              .getInstance(apiConfig.client)
              .requestQueue
              .add(onlineRequest);
    }

    return Unit.INSTANCE;
  }
}
