/*
 * Models the server's reply to a text-assistant request as one of three response kinds and
 * converts it to and from JSON with Moshi. Adapter.fromJson peeks at the top-level "status" key
 * without consuming the reader, picks the matching subtype adapter and lets it read the whole
 * object; toJson dispatches on the runtime subtype instead. A Success reply carries per-option
 * inference results, and its suggestions field stays empty until buildSuggestions is called on it.
 * The two message kinds carry a message with button text and build no suggestions.
 */
package com.ixtebex.cylero;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.NoWhenBranchMatchedException;

import com.ixtebex.billing.SubscriptionState;

import com.google.gson.JsonParseException;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonClass;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.ToJson;
import com.squareup.moshi.internal.Util;

import errors.ErrorReporter;



import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.cylero.ui.Suggestion;
import app.cylero.ui.SuggestionType;

public interface CyleRoApiResponse {

  /**
   * Implementations store their result on the instance rather than returning it; of the three
   * shown, only Success produces anything, and the two message kinds leave themselves unchanged.
   */
  void buildSuggestions(
      @NonNull String text, @Nullable String summaryTag, @Nullable AssistantOption option);

  @Nullable
  SubscriptionState getSubscriptionState();

  @JsonClass(generateAdapter = true)
  final class Success implements CyleRoApiResponse {

    @NonNull public final List<InferenceResult> outputs;
    @Nullable public final SubscriptionState subscriptionState;
    @Nullable public final String group;

    /**
     * Excluded from JSON and from equals, hashCode, toString and copy; starts as an empty list and
     * is replaced wholesale by each buildSuggestions call.
     */
    @Json(ignore = true)
    @Nullable
    public List<Suggestion> suggestions = kotlin.collections.CollectionsKt.emptyList();

    /**
     * The JSON keys results, subscription_state and group map onto these parameters; suggestions
     * is not a parameter, so every new instance starts with no suggestions.
     */
    public Success(
        @Json(name = "results") @NonNull List<InferenceResult> outputs,
        @Json(name = "subscription_state") @Nullable SubscriptionState subscriptionState,
        @Json(name = "group") @Nullable String group) {
      this.outputs = outputs;
      this.subscriptionState = subscriptionState;
      this.group = group;
    }

    /**
     * Walks outputs in order and takes at most one suggestion from each successful result: the
     * first non-empty output that differs from the input text (trimmed, case-insensitive) and has
     * not already been used. Important results are inserted at the front, so among several
     * important ones the later result ends up first; others are appended. Example with option
     * ProofRead and results [Professional "A", ProofRead "B"]: A is appended giving [A], then B is
     * marked selected and inserted at index 0 giving [B, A].
     */
    @Override
    public final void buildSuggestions(
        @NonNull String text, @Nullable String summaryTag, @Nullable AssistantOption option) {
      List<Suggestion> suggestions = new ArrayList<>();
      // Duplicates are detected by exact string equality, unlike the input comparison below, so
      // two outputs differing only in case or surrounding spaces are both kept.
      Set<String> seen = new LinkedHashSet<>();
      for (InferenceResult result : outputs) {
        boolean isImportant;
        boolean isSelected;
        // Requesting either of these options promotes results of both but marks none as
        // user-selected; any other option promotes only the exactly matching result and also marks
        // it selected. For example, with Friendly requested, results [Professional "A", ProofRead
        // "B", Friendly "C"] end as [C, A, B], all Normal.
        if (option == AssistantOption.Professional || option == AssistantOption.Friendly) {
          // Professional and Friendly results both go first for either of these options
          isImportant = result.option == AssistantOption.Professional ||
                        result.option == AssistantOption.Friendly;
          isSelected = false;
        } else {
          isImportant = result.option == option;
          isSelected = isImportant;
        }
        switch (result.inference) {
          case SUCCESS -> {
            for (String suggestion : result.outputs) {
              // Empty outputs are skipped without ending the search, so a later output of the same
              // result can still be used.
              if (suggestion.length() == 0) {
                continue;
              }
              if (StringsKt.equals(
                      StringsKt.trim((CharSequence) text).toString(),
                      StringsKt.trim((CharSequence) suggestion).toString(),
                      true)) {
                // Skip this suggestion if it's the same as the input text (ignoring trailing
                // and leading spaces and case)
                continue;
              }
              // The string is recorded only after the input-text check passes, so an output equal
              // to the input never enters seen.
              if (!seen.add(suggestion)) {
                // Skip this suggestion because same suggestion has already been added
                continue;
              }
              final SuggestionType suggestionType;
              if (isSelected) {
                suggestionType = SuggestionType.UserSelectedOptionSuggestion;
              } else {
                suggestionType = SuggestionType.Normal;
              }
              Suggestion result1 = createSuggestion(
                  this, summaryTag, text, suggestion, result, suggestionType);
              if (isImportant) {
                suggestions.add(0, result1); // Important option suggestions first
              } else {
                suggestions.add(result1); // Other suggestions last
              }
              // This break leaves the loop over outputs, not the switch, so the remaining outputs
              // of this result are ignored once one is accepted.
              break; // Only one suggestion per option
            }
          }
          case COULDNT_UNDERSTAND -> {
            // No suggestions for this option since the api couldn't understand the input text/summary
          }
          // Only a ProofRead result that counts as important reaches the add, which happens only
          // when ProofRead itself was requested; the suggestion text is the unchanged input.
          case NO_IMPROVEMENT_NEEDED -> {
            // Show the looks good only for proofread option
            if (isImportant && result.option == AssistantOption.ProofRead) {
              Suggestion result1 =
                  createSuggestion(this, summaryTag, text, text, result, SuggestionType.LooksGoodSuggestion);
              suggestions.add(0, result1);
              // Records the input so a later output exactly equal to it is treated as a duplicate.
              seen.add(text);
            }
          }
          // Each current InferenceStatus constant has a branch, so this only fires if a constant
          // is added without one.
          default -> {
            throw new NoWhenBranchMatchedException();

          }
        }
      }
      this.suggestions = suggestions;
    }

    /**
     * Carries the response's group and the result's option into the Suggestion and derives the
     * long flag from the suggestion text.
     */
    public static final Suggestion createSuggestion(
        @NonNull Success success,
        @Nullable String tag,
        @NonNull String input,
        @NonNull String suggestion,
        InferenceResult result,
        @NonNull SuggestionType type) {
      return new Suggestion(
          tag, success.group, input, suggestion, result.option, isLong(suggestion), type);
    }

    /**
     * Counts newline characters; more than three newlines (five or more lines) or more than 300
     * characters marks the suggestion as long. Four lines of 50 characters hold three newlines and
     * 203 characters, so they are not long.
     */
    private static boolean isLong(String suggestion) {
      int newLineNum = 0;
      for (int i = 0; i < suggestion.length(); i++) {
        if (suggestion.charAt(i) == '\n') {
          newLineNum++;
        }
      }

      return newLineNum > 3 || suggestion.length() > 300;
    }

    @Override
    @Nullable
    public final SubscriptionState getSubscriptionState() {
      return subscriptionState;
    }

    /**
     * The suggestions list is not carried over, so the copy starts empty.
     */
    public final Success copy(
        @Json(name = "results") @NonNull List<InferenceResult> outputs,
        @Json(name = "subscription_state") @Nullable SubscriptionState subscriptionState,
        @Json(name = "group") @Nullable String group) {
      return new Success(outputs, subscriptionState, group);
    }

    @Override
    public final boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof Success)) {
        return false;
      }
      Success success = (Success) other;
      // suggestions takes no part in equality, so two responses with the same data compare equal
      // whatever was built from them.
      return outputs.equals(success.outputs)
          && Intrinsics.areEqual(subscriptionState, success.subscriptionState)
          && Intrinsics.areEqual(group, success.group);
    }

    @Override
    public final int hashCode() {
      // Combines the three fields with the multiply-by-31 scheme, using 0 for null fields, and
      // like equals ignores suggestions.
      int result = outputs.hashCode() * 31;
      result = (result + (subscriptionState == null ? 0 : subscriptionState.hashCode())) * 31;
      return result + (group != null ? group.hashCode() : 0);
    }

    @Override
    public final String toString() {
      return (
          new StringBuilder("Success(outputs=")
              .append(outputs)
              .append(", subscriptionState=")
              .append(subscriptionState)
              .append(", group=")
          .append(group)
          .append(")")).toString();
    }

    /**
     * Wire values of each result's inference key; value repeats the JSON name for code that needs
     * the raw string.
     */
    @JsonClass(generateAdapter = false)
    public enum InferenceStatus {
      @Json(name = "success")
      SUCCESS("success"),
      @Json(name = "couldnt_understand")
      COULDNT_UNDERSTAND("couldnt_understand"),
      @Json(name = "no_improvement_needed")
      NO_IMPROVEMENT_NEEDED("no_improvement_needed");

      /**
       * Backs getEntries, which lists the constants in declaration order.
       */
      private static final EnumEntries<InferenceStatus> $ENTRIES =
          EnumEntriesKt.enumEntries(values());
      private final String value;

      InferenceStatus(String value) {
        this.value = value;
      }

      public static EnumEntries<InferenceStatus> getEntries() {
        return $ENTRIES;
      }

      public final String getValue() {
        return value;
      }
    }

    @JsonClass(generateAdapter = true)
    public static final class InferenceResult {
      @NonNull public final AssistantOption option;
      @NonNull public final InferenceStatus inference;
      @NonNull public final List<String> outputs;

      public InferenceResult(
          @Json(name = "option") @NonNull AssistantOption option,
          @Json(name = "inference") @NonNull InferenceStatus inference,
          @Json(name = "outputs") @NonNull List<String> outputs) {
        this.option = option;
        this.inference = inference;
        this.outputs = outputs;
      }

      public final InferenceResult copy(
          @Json(name = "option") @NonNull AssistantOption option,
          @Json(name = "inference") @NonNull InferenceStatus inference,
          @Json(name = "outputs") @NonNull List<String> outputs) {
        return new InferenceResult(option, inference, outputs);
      }

      @Override
      public final boolean equals(Object other) {
        if (this == other) {
          return true;
        }
        if (!(other instanceof InferenceResult)) {
          return false;
        }
        InferenceResult result = (InferenceResult) other;
        return option == result.option
            && inference == result.inference
            && outputs.equals(result.outputs);
      }

      @Override
      public final int hashCode() {
        // Multiply-by-31 hash over the three fields, matching equals, which compares the two enum
        // fields by identity.
        int result = option.hashCode() * 31;
        result = (inference.hashCode() + result) * 31;
        return outputs.hashCode() + result;
      }

      @Override
      public final String toString() {
        return "InferenceResult(option=" + option + ", inference=" + inference + ", outputs=" + outputs + ")";
      }
    }
  }

  @JsonClass(generateAdapter = true)
  final class MessageToLink implements CyleRoApiResponse {
    @NonNull public final String message;
    @NonNull public final String buttonText;
    public final boolean showAiIcon;
    @NonNull public final String url;
    @Nullable public final SubscriptionState subscriptionState;

    public MessageToLink(
        @Json(name = "message") @NonNull String message,
        @Json(name = "button_text") @NonNull String buttonText,
        @Json(name = "show_ai_icon") boolean showAiIcon,
        @Json(name = "url") @NonNull String url,
        @Json(name = "subscription_state") @Nullable SubscriptionState subscriptionState) {
      this.message = message;
      this.buttonText = buttonText;
      this.showAiIcon = showAiIcon;
      this.url = url;
      this.subscriptionState = subscriptionState;
    }

    @Override
    public final void buildSuggestions(
        @NonNull String text, @Nullable String summaryTag, @Nullable AssistantOption option) {}

    @Override
    @Nullable
    public final SubscriptionState getSubscriptionState() {
      return subscriptionState;
    }

    public final MessageToLink copy(
        @Json(name = "message") @NonNull String message,
        @Json(name = "button_text") @NonNull String buttonText,
        @Json(name = "show_ai_icon") boolean showAiIcon,
        @Json(name = "url") @NonNull String url,
        @Json(name = "subscription_state") @Nullable SubscriptionState subscriptionState) {
      return new MessageToLink(message, buttonText, showAiIcon, url, subscriptionState);
    }

    @Override
    public final boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof MessageToLink)) {
        return false;
      }
      MessageToLink link = (MessageToLink) other;
      return message.equals(link.message)
          && buttonText.equals(link.buttonText)
          && showAiIcon == link.showAiIcon
          && url.equals(link.url)
          && Intrinsics.areEqual(subscriptionState, link.subscriptionState);
    }

    @Override
    public final int hashCode() {
      // Same multiply-by-31 scheme as Success, where 1231 and 1237 are the hash values Java's
      // Boolean uses for true and false.
      int result = (
          (((message.hashCode() * 31 + java.util.Objects.hashCode(buttonText)) * 31) + (showAiIcon ? 1231 : 1237)) * 31 + java.util.Objects.hashCode(
          url)) *
          31;
      return result + (subscriptionState == null ? 0 : subscriptionState.hashCode());
    }

    @Override
    public final String toString() {
      return (
              new StringBuilder("MessageToLink(message=").append(message).append(", buttonText=").append(buttonText).append(", showAiIcon="))
          .append(showAiIcon)
          .append(", url=")
          .append(url)
          .append(", subscriptionState=")
          .append(subscriptionState)
          .append(")")
          .toString();
    }
  }

  @JsonClass(generateAdapter = true)
  final class MessageToPremiumPage implements CyleRoApiResponse {
    @NonNull public final String message;
    @NonNull public final String buttonText;
    public final boolean showAiIcon;
    @Nullable public final SubscriptionState subscriptionState;

    public MessageToPremiumPage(
        @Json(name = "message") @NonNull String message,
        @Json(name = "button_text") @NonNull String buttonText,
        @Json(name = "show_ai_icon") boolean showAiIcon,
        @Json(name = "subscription_state") @Nullable SubscriptionState subscriptionState) {
      this.message = message;
      this.buttonText = buttonText;
      this.showAiIcon = showAiIcon;
      this.subscriptionState = subscriptionState;
    }

    @Override
    public final void buildSuggestions(
        @NonNull String text, @Nullable String summaryTag, @Nullable AssistantOption option) {}

    @Override
    @Nullable
    public final SubscriptionState getSubscriptionState() {
      return subscriptionState;
    }

    public final MessageToPremiumPage copy(
        @Json(name = "message") @NonNull String message,
        @Json(name = "button_text") @NonNull String buttonText,
        @Json(name = "show_ai_icon") boolean showAiIcon,
        @Json(name = "subscription_state") @Nullable SubscriptionState subscriptionState) {
      return new MessageToPremiumPage(message, buttonText, showAiIcon, subscriptionState);
    }

    @Override
    public final boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof MessageToPremiumPage)) {
        return false;
      }
      MessageToPremiumPage page = (MessageToPremiumPage) other;
      return message.equals(page.message)
          && buttonText.equals(page.buttonText)
          && showAiIcon == page.showAiIcon
          && Intrinsics.areEqual(subscriptionState, page.subscriptionState);
    }

    @Override
    public final int hashCode() {
      int result =
          (((message.hashCode() * 31 + java.util.Objects.hashCode(buttonText)) * 31) + (showAiIcon ? 1231 : 1237)) * 31;
      return result + (subscriptionState == null ? 0 : subscriptionState.hashCode());
    }

    @Override
    public final String toString() {
      return (
              new StringBuilder("MessageToPremiumPage(message=").append(message).append(", buttonText=").append(buttonText).append(", showAiIcon="))
          .append(showAiIcon)
          .append(", subscriptionState=")
          .append(subscriptionState)
          .append(")")
          .toString();
    }
  }

  @JsonClass(generateAdapter = false)
  enum ResponseStatus {
    @Json(name = "success")
    SUCCESS("success"),
    @Json(name = "message_to_link")
    MESSAGE_TO_LINK("message_to_link"),
    @Json(name = "message_to_premium_page")
    MESSAGE_TO_PREMIUM_PAGE("message_to_premium_page");

    private static final EnumEntries<ResponseStatus> $ENTRIES =
        EnumEntriesKt.enumEntries(values());
    private final String value;

    ResponseStatus(String value) {
      this.value = value;
    }

    public static EnumEntries<ResponseStatus> getEntries() {
      return $ENTRIES;
    }

    public final String getValue() {
      return value;
    }
  }

  /**
   * Polymorphic adapter for the interface; the Moshi passed in must be able to build adapters for
   * the three subtypes and the status enum, and all four are resolved once in the constructor and
   * reused for every call.
   */
  final class Adapter extends JsonAdapter<CyleRoApiResponse> {

    /**
     * Pre-encoded key table so readStatus can match "status" without decoding every key into a
     * string.
     */
    public final JsonReader.Options statusOptions = JsonReader.Options.of("status");
    public final JsonAdapter<Success> successAdapter;
    public final JsonAdapter<MessageToLink> messageToLinkAdapter;
    public final JsonAdapter<MessageToPremiumPage> messageToPremiumPageAdapter;
    public final JsonAdapter<ResponseStatus> statusAdapter;

    public Adapter(@NonNull Moshi moshi) {
      successAdapter = moshi.adapter(Success.class, Util.NO_ANNOTATIONS, null);
      messageToLinkAdapter = moshi.adapter(MessageToLink.class, Util.NO_ANNOTATIONS, null);
      messageToPremiumPageAdapter =
          moshi.adapter(MessageToPremiumPage.class, Util.NO_ANNOTATIONS, null);
      statusAdapter = moshi.adapter(ResponseStatus.class, Util.NO_ANNOTATIONS, null);
    }

    @Override
    @FromJson
    @Nullable
    public CyleRoApiResponse fromJson(@NonNull JsonReader reader)
        throws IOException {

      ResponseStatus type;
      // peekJson gives an independent reader over the same data, so reading the status here leaves
      // reader at the start of the object for the chosen subtype adapter; try-with-resources
      // closes the peek.
      try (JsonReader reader1 = reader.peekJson()) {
        type = readStatus(reader1);
      }
      final JsonAdapter<? extends CyleRoApiResponse> adapter;
      switch (type) {
        case SUCCESS -> adapter = successAdapter;
        case MESSAGE_TO_LINK -> adapter = messageToLinkAdapter;
        case MESSAGE_TO_PREMIUM_PAGE -> adapter = messageToPremiumPageAdapter;
        // Unreachable for the three current constants; a status added later without a branch
        // throws here.
        default -> {
          throw new NoWhenBranchMatchedException();

        }
      }
      //noinspection unchecked
      return (CyleRoApiResponse) adapter.fromJson(reader);
    }

    /**
     * Scans only the top-level keys, skipping other names and their values until "status" is
     * found, and stops at the first one; objects nested under other keys are skipped whole, so a
     * status inside them is never seen. A missing key, or a value the enum adapter reads as null,
     * fails with JsonParseException.
     */
    @NonNull
    public final ResponseStatus readStatus(@NonNull JsonReader reader1) throws IOException {
      JsonReader reader = reader1;
      ResponseStatus status = null;
      reader.beginObject();
      while (reader.hasNext()) {
        if (reader.selectName(statusOptions) != -1) {
          status = statusAdapter.fromJson(reader);
          if (status == null) throw new JsonParseException("Invalid status value");
          // Leaving the rest of the object unread is harmless because this reader is only a peek.
          break;
        }
        reader.skipName();
        reader.skipValue();
      }
      if (status == null) throw new JsonParseException("Missing status");
      return status;
    }

    @Override
    @ToJson
    public void toJson(@NonNull JsonWriter writer, @Nullable CyleRoApiResponse value)
        throws IOException {
      // Pattern-matching instanceof picks the subtype adapter, which writes the whole object.
      if (value instanceof Success r) {
        successAdapter.toJson(writer, r);
      } else if (value instanceof MessageToLink r) {
        messageToLinkAdapter.toJson(writer, r);
      } else if (value instanceof MessageToPremiumPage r) {
        messageToPremiumPageAdapter.toJson(writer, r);
      } else if (value == null) {
        // A null value is reported instead of written, and the method returns normally.
        ErrorReporter.reportNullValue("value was null!");
      } else {
        throw new NoWhenBranchMatchedException();
      }
    }
  }
}
