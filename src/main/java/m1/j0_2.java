package m1;

/**
 * A Compose graphics-layer node as app.topview.candidate.SliderOrContainsCallback's kind 0 sets it:
 * two float properties, n and d, which it gives the same value. The tree does not say which layer
 * properties they are, so this names only the two setters.
 */
public interface j0_2 {
  void n(float value);

  void d(float value);
}
