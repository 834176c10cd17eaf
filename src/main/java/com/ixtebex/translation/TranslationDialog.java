package com.ixtebex.translation;

import android.content.Context;
import android.net.Uri;

import app.bootstrap.StateCallback;
import app.core.ImeService;
import app.gifs2.ActionCallback;
import app.keyboard.ui2.AffiliateClickHandler;
import app.network.Clients;
import app.settings.SettingsHomeConfigurer;
import app.translation.TranslationRequest;

import com.ixtebex.common.ui.inflate.LazyView;

import java.util.List;

/**
 * Translate while typing. Text typed into the translation bar is sent to the translation backend
 * (source to target language); the view renders each state and commits the translated text into
 * the app's field. The chosen languages are remembered between sessions.
 */
public final class TranslationDialog {
  /** Translation backend; tests point it at a local server. */
  public static String baseUrl = "https://translate.googleapis.com/translate_a/single";
  public static final String SOURCE_KEY = "translation_source";
  public static final String TARGET_KEY = "translation_target";

  /** True while the translation bar is open; KeyboardSettings skips mode selection then. */
  public static boolean isActive;

  public final ImeService service;
  public final ImeService host;
  public final Context context;
  /** The translation bar's lazy view; the keyboard sets it when its input view is built. */
  public LazyView lazyView;
  public TranslationLanguage sourceLanguage;
  public TranslationLanguage targetLanguage;
  /** The language being typed (or spoken) into the translation bar. */
  public TranslationLanguage currentLanguage;
  public TranslationState currentState = TranslationState.Idle.INSTANCE;
  public boolean listening;
  public boolean addLeadingSpace;
  public TranslationRequest request;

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

  public final TranslationView translationView() {
    if (lazyView == null) {
      return null;
    }
    return lazyView.findInflated(TranslationView.class);
  }

  public final TranslationView getTranslationView() {
    return translationView();
  }

  /** True while the translation bar is open. */
  public final boolean isActive() {
    return isActive;
  }

  public final boolean isTranslationActive() {
    return isActive();
  }

  public final void setState(TranslationState state) {
    currentState = state;
    TranslationView view = translationView();
    if (view != null) {
      view.renderState(state);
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
    request =
        new TranslationRequest(
            url,
            new AffiliateClickHandler(1, this),
            new StateCallback(2, this),
            new ActionCallback(1, this),
            new SettingsHomeConfigurer(1));
    request.send();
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

  public final void setTypedText(String text) {
    TranslationView view = translationView();
    if (view != null) {
      view.getEditText$app_marathiRelease().setText(text);
    }
  }

  private void cancelRequest() {
    if (request != null) {
      request.canceled = true;
      Clients.getDispatcher().cancel(request.tag);
      request = null;
    }
  }

  /** Stops the running translation. */
  public final void cancel() {
    cancelRequest();
    setState(TranslationState.Cancelled.INSTANCE);
  }

  /** Empties the translation bar and its result. */
  public final void reset() {
    setTypedText("");
    clearTranslation();
    listening = false;
  }

  /** Leaves translation: nothing is sent any more and the bar starts empty next time. */
  public final void release() {
    reset();
    isActive = false;
  }
}
