package solnonor;

public final class SolnoNor {

  @Override
  public final boolean equals(Object obj) {
    // No fields are compared, so any two SolnoNor instances are equal.
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SolnoNor)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    throw null;
  }

  @Override
  public final String toString() {
    return "SolnoNor(event=" + ((String) null) + ", videoId="
        + ((String) null) + ", title=" + ((String) null) + ", durationSeconds="
        + 0 + ")";
  }
}
