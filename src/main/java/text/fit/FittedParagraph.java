/*
 * Holds fitted lines with the font size they were fitted at; equality is by identity.
 */
package text.fit;

import java.util.ArrayList;

public final class FittedParagraph {
  public final float fontSize;
  public final ArrayList lines;

  public FittedParagraph(ArrayList list, float size) {
    lines = list;
    fontSize = size;
  }
}
