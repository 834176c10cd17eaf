package com.ixtebex.cylero;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;

import app.core.ImeService;
import app.cylero.ui.AssistantResponseHandler;
import app.cylero.ui.CyleRoStateRenderer;
import app.cylero.ui.FieldTooltipController;
import app.cylero.ui.ResponseApplier;
import app.cylero.ui.ResponseParser;
import app.cylero.ui.UserUuidRequest;
import app.dispatch.DispatchRunnable;
import app.keyboard.core.ThreadChecks;
import app.keys.KeyEventSender;
import app.network.Clients;
import app.network.ContentType;
import app.network.HttpMethod;
import app.network.Request;

import appconfig.settings.AppConfig;

import com.ixtebex.billing.SubscriptionManager;
import com.ixtebex.billing.SubscriptionState;
import com.ixtebex.settings.SettingsStore;

import input.EditorConnection;

import java.util.Map;
import java.util.UUID;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.collections.builders.MapBuilder;

/**
 * The writing assistant behind the top bar's AI icon. It holds the sentence the assistant works
 * on (state) and what the assistant screen shows (status), asks the assistant backend for
 * rewrites of a valid sentence, and closes the screen again. The renderer is set while the screen
 * shows, and gets every new status.
 */
public final class CyleRoController {
    public final ImeService keyboard;
    public CyleRoStateRenderer renderer;
    /** What the screen shows; the onboarding card until the first sentence is handled. */
    public AssistantState status = AssistantState.Onboarding.INSTANCE;
    /** The sentence last handled; Unknown until the next one. */
    public SentenceState state = SentenceState.Unknown.INSTANCE;
    public final FieldTooltipController fieldTooltip;
    /** Margin between the field tooltip and the field, in pixels. */
    public int tooltipMargin;
    /** Set by every successful response: the attempts left changed on the server. */
    public boolean sessionNeedsSync;
    /**
     * Height of the keys when the last request went out, in pixels. With two or more recommended
     * suggestions, the screen may grow to 1.15 times it.
     */
    public int pendingRequests;
    /** Set when the options bar is collapsed while a suggestion may still come. */
    public boolean hasPendingSuggestion;
    /** One id per assistant session, sent with every request and choice. */
    public String sessionId;
    /** Package of the app whose field the sentence came from. */
    public String appPackage;

    public CyleRoController(ImeService keyboard) {
        this.keyboard = keyboard;
        this.fieldTooltip = new FieldTooltipController(keyboard);
    }

    /**
     * Stores the status and, while the screen shows, renders it.
     */
    public final void setStatus(AssistantState assistantState) {
        this.status = assistantState;
        CyleRoStateRenderer stateRenderer = this.renderer;
        if (stateRenderer != null) {
            stateRenderer.accept(assistantState);
        }
    }

    /**
     * Closes the assistant screen: -25 takes the keyboard back from a panel to the keys. Shown
     * suggestions took an unselected sentence out of the field; closed with none used (the field
     * still empty), the field gets the sentence back.
     */
    public final void dismissPopup() {
        restoreShownSentence();
        KeyEventSender.sendKey(keyboard, -25, -1, -1, false);
    }

    /** Gives the field back the shown, unselected sentence that suggestions took out of it, if still empty. */
    private void restoreShownSentence() {
        EditorConnection connection = keyboard.inputLogic.connection;
        if (status instanceof AssistantState.Suggestions shown && !shown.sentenceState.isPreselected
                && connection.getText().trim().isEmpty()) {
            connection.commitText(shown.sentenceState.sentence);
        }
    }

    /**
     * Collapses the field's selection to its end, so no sentence stays marked when the keyboard
     * hands over to another screen.
     */
    public final void clearSelection() {
        InputConnection inputConnection = keyboard.getCurrentInputConnection();
        if (inputConnection == null) {
            return;
        }
        ExtractedText extractedText = inputConnection.getExtractedText(new ExtractedTextRequest(), 0);
        if (extractedText != null && extractedText.selectionStart != extractedText.selectionEnd) {
            int end = extractedText.startOffset + extractedText.selectionEnd;
            inputConnection.setSelection(end, end);
        }
    }

    /**
     * An option of the options bar was picked: the field's text (its selection when one is
     * marked) goes to the backend with that option. Fewer than 3 words is too short, more than
     * 1000 characters too long (the limits the screen's messages name).
     */
    public final void onOptionSelected(AssistantOption option) {
        // Shown suggestions took an unselected sentence out of the field: a new option is for that
        // sentence, so the field gets it back first, as dismissPopup does.
        restoreShownSentence();
        InputConnection inputConnection = keyboard.getCurrentInputConnection();
        ExtractedText extracted = inputConnection == null ? null : inputConnection.getExtractedText(new ExtractedTextRequest(), 0);
        String text = extracted == null || extracted.text == null ? "" : extracted.text.toString();
        boolean preselected = extracted != null && extracted.selectionStart != extracted.selectionEnd;
        if (preselected) {
            text = text.substring(Math.min(extracted.selectionStart, extracted.selectionEnd), Math.max(extracted.selectionStart, extracted.selectionEnd));
        }
        String sentence = text.trim();
        handleState(sentence.isEmpty() ? SentenceState.Blank.INSTANCE
                : sentence.split("\\s+").length < 3 ? SentenceState.TooShort.INSTANCE
                : sentence.length() > 1000 ? SentenceState.TooLong.INSTANCE
                : new SentenceState.Valid(sentence, preselected, true, true, option));
    }

    /**
     * Shows what the sentence allows: a valid sentence goes to the backend (Loading until the
     * answer comes), a too short or too long one gets its message, and no sentence the onboarding
     * card.
     */
    public final void handleState(SentenceState sentenceState) {
        this.state = sentenceState;
        if (sentenceState instanceof SentenceState.TooShort) {
            setStatus(AssistantState.TooShortText.INSTANCE);
            return;
        }
        if (sentenceState instanceof SentenceState.TooLong) {
            setStatus(AssistantState.TooLongText.INSTANCE);
            return;
        }
        if (!(sentenceState instanceof SentenceState.Valid)) {
            setStatus(AssistantState.Onboarding.INSTANCE);
            return;
        }
        SentenceState.Valid valid = (SentenceState.Valid) sentenceState;
        setStatus(AssistantState.Loading.INSTANCE);
        View mainKeyboardView = keyboard.mKeyboardSwitcher.getMainKeyboardView();
        pendingRequests = mainKeyboardView != null ? mainKeyboardView.getHeight() : 0;
        EditorInfo editorInfo = keyboard.getCurrentInputEditorInfo();
        appPackage = editorInfo != null && editorInfo.packageName != null ? editorInfo.packageName : "";
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString();
        }
        String requestId = UUID.randomUUID().toString();
        MapBuilder params = new MapBuilder<>();
        AnalyticsProperties.addDefaultProperties(params);
        params.put("app", appPackage);
        params.put("sentence", valid.sentence);
        params.put("selected_option", valid.selectedOption);
        params.put("session_id", sessionId);
        params.put("request_id", requestId);
        params.put("user_now_at", System.currentTimeMillis());
        Map body = params.build();
        // Attempts left before this request: the handler logs when the server reports none left.
        int attemptsLeft = ((SubscriptionState) SubscriptionManager.subscriptionStateFlow.getValue()).getAttemptsLeft();
        AssistantResponseHandler responseHandler = new AssistantResponseHandler(this, valid, attemptsLeft);
        // The endpoint is the configured base URL followed by "/ai/suggest", sent as a JSON POST.
        // The tag lets hideCyleRo cancel a fetch that is still running.
        String url = AppConfig.getString("ai_writing_assistant_url").concat("/ai/suggest");
        HttpMethod method = HttpMethod.POST;
        Request request = new Request<>(method, url,
                new Request.Body.ProviderBody(new UserUuidRequest(SettingsStore.INSTANCE.getUniqueId(), body)),
                ContentType.JSON, MapsKt.emptyMap(), "writing_assistant_suggestion_fetch", null,
                10000L, 10000L, 10000L, 0L,
                new ResponseParser(),
                new ResponseApplier(valid.sentence, requestId, valid.selectedOption, responseHandler),
                error -> {
                    // A failed call shows the Error state, which keeps the sentence for a retry.
                    responseHandler.invoke(null);
                    return Unit.INSTANCE;
                });
        ThreadChecks.runOnMainThread(new DispatchRunnable(request, 1, Clients.getDispatcher()));
    }
}
