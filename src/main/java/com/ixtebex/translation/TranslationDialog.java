package com.ixtebex.translation;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.core.ImeService;
import app.keyboard.core.ThreadChecks;
import app.network.Clients;

import com.ixtebex.R;
import com.ixtebex.common.ui.inflate.LazyView;

import input.EditorConnection;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;

/**
 * Translate while typing. Text typed into the translation bar is sent to the translation backend
 * (source to target language); the bar renders each state and commits the translated text into
 * the app's field. The chosen languages are remembered between sessions.
 */
public final class TranslationDialog {
  /** The translation backend's address: a setting, so the requests can be pointed at another server. */
  public static String baseUrl = "https://translate.googleapis.com/translate_a/single";
  public static final String TAG = "TranslationRequest";
  public static final String SOURCE_KEY = "translation_source";
  public static final String TARGET_KEY = "translation_target";
  /** True while the translation bar is open; KeyboardSettings skips mode selection then. */
  public static boolean isActive;

  public final ImeService service;
  public final ImeService host;
  public final Context context;
  /** The translation bar's lazy view; the keyboard sets it when its input view is built. */
  public LazyView lazyView;
  /** The bar registers how it shows a state when it gets this controller. */
  public Function1<? super TranslationState, Unit> renderer;
  public TranslationLanguage sourceLanguage;
  public TranslationLanguage targetLanguage;
  /** The language being typed (or spoken) into the translation bar. */
  public TranslationLanguage currentLanguage;
  public TranslationState currentState = TranslationState.Idle.INSTANCE;
  public boolean listening;
  public boolean addLeadingSpace;
  /**
   * Where the bar's answer begins in the app's field, or -1 before the first answer: a newer
   * answer takes the place of the one before it.
   */
  public int answerStart = -1;
  /** Counts submissions, so an answer to an older text is dropped. */
  public int generation;
  public Call call;

  public TranslationDialog(ImeService service) {
    this.service = service;
    this.host = service;
    this.context = service;
    RecentLanguageStore store = RecentLanguageStore.InstanceHolder.getInstance();
    List<String> sources = store.getRecent(SOURCE_KEY);
    List<String> targets = store.getRecent(TARGET_KEY);
    TranslationLanguage fallback = TranslationLanguage.LanguageLookup.defaultLanguage(service);
    sourceLanguage =
        TranslationLanguage.LanguageLookup.find(
            service, sources.isEmpty() ? fallback.code : sources.get(0), fallback.code);
    targetLanguage =
        TranslationLanguage.LanguageLookup.find(
            service,
            targets.isEmpty() ? TranslationLanguage.ENGLISH.code : targets.get(0),
            TranslationLanguage.ENGLISH.code);
    currentLanguage = sourceLanguage;
  }

  /**
   * The app's field, where the translation goes: typing itself goes to the bar's own field (the
   * input logic's connection is bound to it while the bar is open). The answer given before is
   * its composing text, so the text committed next replaces it.
   */
  public final EditorConnection appField() {
    EditorConnection field = new EditorConnection();
    field.bind(service.getCurrentInputConnection(), 0, 0);
    if (answerStart < 0 || answerStart > field.selectionStart) {
      answerStart = field.selectionStart;
    } else if (field.isConnected()) {
      field.connection.setComposingRegion(answerStart, field.selectionStart);
    }
    return field;
  }

  /** The translation bar (a TranslationView) once it has been inflated, else null. */
  @SuppressWarnings("unchecked")
  public final <T extends View> T translationView() {
    if (lazyView == null) {
      return null;
    }
    return (T) lazyView.findInflated(View.class);
  }

  public final <T extends View> T getTranslationView() {
    return translationView();
  }

  public final boolean isActive() {
    return isActive;
  }

  public final boolean isTranslationActive() {
    return isActive();
  }

  public final void setState(TranslationState state) {
    currentState = state;
    if (renderer != null) {
      renderer.invoke(state);
    }
  }

  /** Retry carries the attempt number of a request being retried; every other state is shown. */
  public final void dispatch(TranslationState state) {
    setState(state);
  }

  public final void refreshState() {
    setState(currentState);
  }

  /** Sends the text for translation; an empty text clears the result. */
  public final void submitText(String text) {
    cancelRequest();
    if (text.trim().isEmpty()) {
      // The answer left in the app's field stays; the next text gets an answer of its own.
      answerStart = -1;
      setState(TranslationState.Idle.INSTANCE);
      return;
    }
    setState(TranslationState.Loading.INSTANCE);
    String url =
        Uri.parse(baseUrl)
            .buildUpon()
            .appendQueryParameter("client", "gtx")
            .appendQueryParameter("sl", sourceLanguage.code)
            .appendQueryParameter("tl", targetLanguage.code)
            .appendQueryParameter("dt", "t")
            .appendQueryParameter("q", text)
            .build()
            .toString();
    final int sent = ++generation;
    call =
        Clients.getDispatcher()
            .client
            .newCall(new okhttp3.Request.Builder().url(url).tag(TAG).build());
    call.enqueue(
        new Callback() {
          @Override
          public void onFailure(Call c, IOException e) {
            deliver(sent, new TranslationState.Error("Translation failed"));
          }

          @Override
          public void onResponse(Call c, Response response) {
            TranslationState state;
            try {
              String body = response.body() == null ? "" : response.body().string();
              state =
                  response.isSuccessful()
                      ? new TranslationState.Translated(parse(body))
                      : new TranslationState.Error("Translation failed");
            } catch (Exception e) {
              state = new TranslationState.Error("Translation failed");
            } finally {
              response.close();
            }
            deliver(sent, state);
          }
        });
  }

  /** The answer holds one [translated, original, ...] entry per sentence. */
  public static String parse(String body) throws org.json.JSONException {
    JSONArray sentences = new JSONArray(body).getJSONArray(0);
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < sentences.length(); i++) {
      sb.append(sentences.getJSONArray(i).optString(0, ""));
    }
    return sb.toString();
  }

  private void deliver(final int sent, final TranslationState state) {
    ThreadChecks.runOnMainThread(
        () -> {
          if (sent == generation) {
            call = null;
            setState(state);
          }
        });
  }

  public final void setSourceLanguage(TranslationLanguage language) {
    sourceLanguage = language;
    persistLanguages();
  }

  public final void setTargetLanguage(TranslationLanguage language) {
    targetLanguage = language;
    persistLanguages();
  }

  /** Saves both languages as the most recent choices and makes the source the typed language. */
  public final void persistLanguages() {
    currentLanguage = sourceLanguage;
    RecentLanguageStore store = RecentLanguageStore.InstanceHolder.getInstance();
    RecentLanguageStore.addRecent(store, SOURCE_KEY, sourceLanguage.code);
    RecentLanguageStore.addRecent(store, TARGET_KEY, targetLanguage.code);
  }

  public final void clearTranslation() {
    cancelRequest();
    setState(TranslationState.Idle.INSTANCE);
  }

  /** The bar's text after a language change: it is translated again into the new languages. */
  public final void setTypedText(String text) {
    submitText(text);
  }

  private void cancelRequest() {
    generation++;
    if (call != null) {
      call.cancel();
      call = null;
    }
  }

  /** Stops the running translation. */
  public final void cancel() {
    cancelRequest();
    answerStart = -1;
    setState(TranslationState.Cancelled.INSTANCE);
  }

  /** Empties the result and stops listening. */
  public final void reset() {
    clearTranslation();
    answerStart = -1;
    listening = false;
  }

  /** While the bar is shown its field takes the keys: as it opens again, and after a new input. */
  public final void takeKeys() {
    View bar = translationView();
    if (bar != null && lazyView.getVisibility() == View.VISIBLE) {
      new TranslationViewBinder(this).onAttached(bar);
    }
  }

  /** Leaves translation: nothing is sent any more, the bar hides and typing goes to the app's field. */
  public final void release() {
    reset();
    isActive = false;
    // The bar's last item can no longer be taken back: no undo chip for it over the app's field.
    service.topView.resetRevertState();
    View bar = translationView();
    if (bar != null) {
      lazyView.setVisibility(View.GONE);
      // Opened again, the bar starts as a fresh one: its input row empty (its old text is not translated
      // into the field again), no loading or error row and no Reset.
      ((TextView) bar.findViewById(R.id.et_search)).setText("");
      bar.findViewById(R.id.clear_layout).setVisibility(View.VISIBLE);
      bar.findViewById(R.id.search_layout).setVisibility(View.GONE);
      bar.findViewById(R.id.img_back).setVisibility(View.GONE);
    }
    if (service.isInputBufferSet()) {
      // As MediaSearchController.release: the app's field again, with its settings and keys.
      // The bar's word being typed is dropped, so the app's next word is looked up (and corrected) alone.
      service.resetState();
      service.inputLogic.startInput(service.getCurrentInputEditorInfo(), true);
      service.loadSettings();
      service.applyDefaultLayout();
    }
  }
}
