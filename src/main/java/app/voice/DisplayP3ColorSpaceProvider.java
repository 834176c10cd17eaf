/*
 * displayP3 returns the Display P3 named colour space, and concat joins four strings in order.
 * invoke only casts its argument to Payload and calls getClass, so it throws on null or a
 * non-Payload value and otherwise does nothing.
 */
package app.voice;

import android.graphics.ColorSpace;

import app.media.Listeners;
import app.playback.Payload;

public final class DisplayP3ColorSpaceProvider
  implements Listeners.Event
{
  public static ColorSpace.Named displayP3()
  {
    return ColorSpace.Named.DISPLAY_P3;
  }
  
  public static String concat(String paramString1, String paramString2, String paramString3, String paramString4)
  {
    return new StringBuilder(paramString1).append(paramString2).append(paramString3).append(paramString4).toString();
  }
  
  @Override
  public void invoke(Object paramObject)
  {
    ((Payload)paramObject).getClass();
  }
}
