package ja.burhanrashid52.photoeditor;

import app.textstyle.ColorCombo;
import editortools.TextLayer;
import app.textstyle.TextStyle;

import com.example.samplestickerapp.stickermaker.photoeditor.StickerEditText;

import java.io.Serializable;
import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class e_2 implements Serializable {
  public final CharSequence x;
  public final ColorCombo y;
  public final int D;
  public final float E;
  public final TextStyle F;
  public final String G;
  public final TextLayer H;
  public boolean I;

  public e_2(
      CharSequence text,
      ColorCombo colorCombo,
      int index,
      float textSize,
      TextStyle fontStyle,
      String uniqueId,
      TextLayer stickerSettings) {
    this.x = text;
    this.y = colorCombo;
    this.D = index;
    this.E = textSize;
    this.F = fontStyle;
    this.G = uniqueId;
    this.H = stickerSettings;
    this.I = true;
  }

  public static final class a_2 {
    public String a;
    public int b;
    public float c;
    public TextLayer d;
    public StickerEditText e;
    public String f;
    public ColorCombo g;
    public TextStyle h;

    /**
     * When both the edit text and the layer are set, every value is read from the edit text and
     * the other fields are ignored; its tag must unbox to an int. A missing unique id becomes a
     * random UUID.
     */
    public final e_2 a() {
      if (e != null && d != null) {
        String editUniqueId = e.getUniqueId();
        return new e_2(
            e.getText(),
            e.getColorCombo(),
            (int) e.getTag(),
            e.getTextSizeInSp(),
            e.getStyle(),
            editUniqueId != null ? editUniqueId : UUID.randomUUID().toString(),
            d);
      }
      // Otherwise the fields are used, and colorCombo and fontStyle are required: Intrinsics
      // throws if either is null, while d may stay null.
      if (g == null) {
        Intrinsics.throwUninitializedPropertyAccessException("colorCombo");
        throw null;
      }
      if (h == null) {
        Intrinsics.throwUninitializedPropertyAccessException("fontStyle");
        throw null;
      }
      return new e_2(
          a,
          g,
          b,
          c,
          h,
          f != null ? f : UUID.randomUUID().toString(),
          d);
    }
  }
}
