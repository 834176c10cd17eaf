/*
 * Immutable key pairing a query string with a tab, for uses where the pair must compare by value.
 */
package app.search.tabs;

import java.util.Objects;

public final class TabKey {
  public final String query;
  public final Tab tab;

  public TabKey(String query, Tab tab) {
    this.query = query;
    this.tab = tab;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    TabKey key = (TabKey) o;
    // Objects.equals lets both queries be null, and the enum tab compares by identity.
    if (!Objects.equals(query, key.query)) return false;
    return tab == key.tab;
  }

  @Override
  public int hashCode() {
    return Objects.hash(query, tab);
  }

  public enum Tab {
    RECENTS,
    NORMAL,
    TRENDING,
    SEARCH
  }
}
