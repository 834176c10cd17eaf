/*
 * Models one JSON message from the speech service as read by Gson. A message carries either a
 * partial transcript or a list of candidate texts, and extractTexts turns whichever is present
 * into trimmed strings.
 */
package app.speech;

import kotlin.text.StringsKt;

import com.google.gson.annotations.SerializedName;



import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * The json response of the desh speech recognizer: either a partial text or the recognized
 * alternatives.
 */
public final class DeshSrResponse {

  @SerializedName("alternatives")
  private final List<Candidate> candidates;

  @SerializedName("partial")
  private final String partial;

  /**
   * Gson overwrites these defaults by reflection. A message with neither key keeps partial null
   * and an empty list, while an explicit JSON null can still leave candidates null.
   */
  public DeshSrResponse() {
    this.partial = null;
    this.candidates = (List) kotlin.collections.CollectionsKt.emptyList();
  }

  public final List<Candidate> getCandidates() {
    return candidates;
  }

  public final String getPartial() {
    return partial;
  }

  /**
   * A partial text wins and is returned alone. Otherwise each candidate's trimmed text is
   * collected in order and null texts are skipped. Example: partial " hel " gives ["hel"], and
   * candidates " a ", null, "b" give ["a", "b"].
   */
  public final ArrayList<String> extractTexts() {
    ArrayList<String> texts = new ArrayList<>();
    if (partial != null) {
      texts.add(StringsKt.trim(partial).toString());
      return texts;
    }
    if (candidates == null || candidates.isEmpty()) {
      return texts;
    }
    for (Candidate c : candidates) {
      String text = c.getText();
      if (text != null) {
        texts.add(StringsKt.trim(text).toString());
      }
    }
    return texts;
  }

  public final boolean hasPartial() {
    return partial != null;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof DeshSrResponse)) {
      return false;
    }
    DeshSrResponse other = (DeshSrResponse) o;
    if (!Intrinsics.areEqual(partial, other.partial)) {
      return false;
    }
    if (!Intrinsics.areEqual(candidates, other.candidates)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    String partial = this.partial;
    int result = (partial == null ? 0 : partial.hashCode()) * 31;
    List<Candidate> candidates = this.candidates;
    return result + (candidates != null ? candidates.hashCode() : 0);
  }

  @Override
  public final String toString() {
    return "DeshSrResponse(partial=" + partial + ", candidates=" + candidates + ")";
  }

  public final class Candidate {

    @SerializedName("text")
    private String text;

    public final String getText() {
      return text;
    }
  }
}
