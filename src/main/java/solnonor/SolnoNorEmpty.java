package solnonor;

public final class SolnoNorEmpty {

  @Override
  public final boolean equals(Object obj) {
    // Same instance is equal; anything that is not a SolnoNorEmpty is unequal.
    if (this == obj) return true;
    if (obj instanceof SolnoNorEmpty) {
      throw null;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    throw null;
  }

  @Override
  public final String toString() {
    throw null;
  }
}
