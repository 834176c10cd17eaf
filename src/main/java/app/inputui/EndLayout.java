package app.inputui;

/**
 * The part of a text field's layout that shows its end icon, as ViewModelHost's animation
 * listeners call it: g(true) when the icon starts to fade in, g(false) when its fade-out ends.
 */
public interface EndLayout {
  void g(boolean visible);
}
