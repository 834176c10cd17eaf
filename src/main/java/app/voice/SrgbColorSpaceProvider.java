/*
 * Returns the sRGB named colour space. invoke casts its argument to Payload and calls getClass,
 * throwing on null or a wrong type and doing nothing otherwise.
 */
package app.voice;

import android.graphics.ColorSpace;

import app.media.Listeners;
import app.playback.Payload;

public final class SrgbColorSpaceProvider
  implements Listeners.Event
{
  public static ColorSpace.Named srgb()
  {
    return ColorSpace.Named.SRGB;
  }
  
  @Override
  public void invoke(Object paramObject)
  {
    ((Payload)paramObject).getClass();
  }
}
