/*
 * Holds one tiles page: its key, previous page, pill selections and response. The constructor
 * derives validUrl, the response's next-page URL, kept only when OkHttp can parse it. It also
 * derives validPills, the pills with a non-empty label and next token whose token, appended to
 * validUrl, still parses. equals, hashCode and toString use only the four constructor inputs, not
 * the derived fields.
 */
package app.bindings;

import com.ixtebex.vellabex.VellaBexResponse;
import com.ixtebex.vellabex.TilePillModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import okhttp3.HttpUrl;
import kotlin.jvm.internal.Intrinsics;

public final class TilesPage {
  public final String key;
  public final String previousPage;
  public final List<PillSelection> selections;
  public final VellaBexResponse response;
  public final String validUrl;
  public final ArrayList validPills;

  public TilesPage(String key, String previousPage, List<PillSelection> selections, VellaBexResponse response) {
    super();
    // A null selections or response throws NullPointerException; key is not checked here, yet
    // equals and hashCode dereference it.
    selections.getClass();
    response.getClass();
    this.key = key;
    this.previousPage = previousPage;
    this.selections = selections;
    this.response = response;
    String nextPageUrl = this.response.get_nextPageUrl();
    String nextPageUrl2 = null;
    if (nextPageUrl != null) {
      HttpUrl parsedUrl = null;
      try {
        HttpUrl.Builder builder = new HttpUrl.Builder();
        builder.parse$okhttp(null, nextPageUrl);
        parsedUrl = builder.build();
      } catch (IllegalArgumentException e) {
        // an unparsable URL leaves the page without a next page
      }
      // Only the outcome of parsing is used: the original string is stored, not the parsed
      // HttpUrl.
      nextPageUrl2 = parsedUrl == null ? null : nextPageUrl;
    }
    this.validUrl = nextPageUrl2;
    Iterable pills = this.response.get_pills();
    if (pills == null) pills = EmptyList.INSTANCE;
    ArrayList tokens = new ArrayList();
    for (Object element : pills) {
      TilePillModel pill = (TilePillModel) element;
      if (!(pill.label == null || pill.label.length() == 0) && !(pill.getNextToken() == null || pill.getNextToken().length() == 0)) {
        tokens.add(element);
      }
    }
    // buildUrl relies on validUrl being assigned first. When validUrl is null, buildUrl returns
    // null for every pill, so a response without a usable next-page URL yields no validPills.
    ArrayList collection = new ArrayList();
    int size = tokens.size();
    for (int i = 0; i < size; i++) {
      Object t = tokens.get(i);
      if (buildUrl(((TilePillModel) t).getNextToken()) != null) collection.add(t);
    }
    this.validPills = collection;
  }

  public final HttpUrl buildUrl(String url) {
    String str = this.validUrl;
    if (str == null) return null;
    // The token is appended verbatim; a null token appends nothing, so validUrl itself is parsed.
    String fullUrl = str.concat(url == null ? "" : url);
    try {
      HttpUrl.Builder builder = new HttpUrl.Builder();
      builder.parse$okhttp(null, fullUrl);
      return builder.build();
    } catch (IllegalArgumentException e) {
      return null;
    }
  }

  @Override
  public final boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof TilesPage) {
        TilesPage page = (TilesPage) obj;
        if (this.key.equals(page.key)) {
          return Intrinsics.areEqual(this.previousPage, page.previousPage) && Intrinsics.areEqual(this.selections,
              page.selections) && Intrinsics.areEqual(this.response, page.response);
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Combines the fields with multiplier 31, in the order key, previousPage, selections,
    // response; a null previousPage contributes 0.
    int i = this.key.hashCode() * 31;
    String previousPage = this.previousPage;
    return this.response.hashCode()
        + ((i + (previousPage == null ? 0 : previousPage.hashCode())) * 31 + java.util.Objects.hashCode(this.selections)) * 31;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("TilesPage(key=").append(this.key).append(", previousPage=").append(this.previousPage).append(", selections=");
    sb.append(this.selections);
    sb.append(", response=");
    sb.append(this.response);
    sb.append(")");
    return sb.toString();
  }
}
