/*
 * Value holder pairing a preview string with its suggestion text, with equality, hashing and
 * toString over both fields.
 */
package app.suggestions;

import kotlin.jvm.internal.Intrinsics;

public final class CustomOverrideSuggestion
{
  public final String previewText;
  public final String suggestion;
  
  public CustomOverrideSuggestion(String previewText, String suggestion)
  {
    this.previewText = previewText;
    this.suggestion = suggestion;
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if (!(paramObject instanceof CustomOverrideSuggestion)) {
      return false;
    }
    CustomOverrideSuggestion localCustomOverrideSuggestion = (CustomOverrideSuggestion)paramObject;
    // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals.
    if (!Intrinsics.areEqual(this.previewText, localCustomOverrideSuggestion.previewText)) {
      return false;
    }
    return Intrinsics.areEqual(this.suggestion, localCustomOverrideSuggestion.suggestion);
  }
  
  @Override
  public final int hashCode()
  {
    // This is 31 times the preview hash plus the suggestion hash. For previewText "a" (97) and
    // suggestion "b" (98) it gives 97 * 31 + 98 = 3105. Equal objects share a hash because equals
    // compares the same two fields.
    return this.suggestion.hashCode() + this.previewText.hashCode() * 31;
  }
  
  @Override
  public final String toString()
  {
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("CustomOverrideSuggestion(previewText=");
    localStringBuilder.append(this.previewText);
    localStringBuilder.append(", suggestion=");
    localStringBuilder.append(this.suggestion);
    localStringBuilder.append(")");
    return localStringBuilder.toString();
  }
}
