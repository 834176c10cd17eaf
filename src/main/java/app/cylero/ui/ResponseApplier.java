/*
 * Prepares a parsed API response for display. Subscription flags are reset from the response's
 * subscription state. The response then builds its suggestions from the stored input text, tone
 * and option, and is handed to the AssistantResponseHandler. The order matters because the handler
 * reads those suggestions.
 */
package app.cylero.ui;

import com.ixtebex.billing.SubscriptionManager;
import com.ixtebex.cylero.AssistantOption;
import com.ixtebex.cylero.CyleRoApiResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Updates the subscription state from a response, fills in its suggestions and hands it on.
 */
public final class ResponseApplier implements Function1 {
  public final String inputText;
  public final String tone;
  public final AssistantOption optionsView;
  public final AssistantResponseHandler responseHandler;

  public ResponseApplier(String string, String string2, AssistantOption assistantOption, AssistantResponseHandler assistantResponseHandler) {
    this.inputText = string;
    this.tone = string2;
    this.optionsView = assistantOption;
    this.responseHandler = assistantResponseHandler;
  }

  @Override
  public final Object invoke(Object obj) {
    CyleRoApiResponse cyleRoApiResponse = (CyleRoApiResponse) obj;
    // A null response throws NullPointerException here, so the handler's null branch is never
    // reached through this path.
    cyleRoApiResponse.getClass();
    // The subscription state is passed as it is, whether or not it is null.
    SubscriptionManager.resetSubscriptionFlags(cyleRoApiResponse.getSubscriptionState());
    cyleRoApiResponse.buildSuggestions(this.inputText, this.tone, this.optionsView);
    this.responseHandler.invoke(cyleRoApiResponse);
    return Unit.INSTANCE;
  }
}
