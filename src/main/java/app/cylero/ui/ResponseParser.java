package app.cylero.ui;

import com.ixtebex.cylero.AnalyticsProperties;
import com.ixtebex.cylero.CyleRoApiResponse;

import com.google.android.gms.internal.mlkit_vision_digital_ink.oe_2;

import kotlin.jvm.functions.Function1;

/**
 * Parses the API response into a writing assistant response
 */
public final class ResponseParser implements Function1 {
  @Override
  public final Object invoke(Object obj) {
    xw.i_2 jsonElement = (xw.i_2) obj;
    jsonElement.getClass();

    CyleRoApiResponse cyleRoApiResponse =
        (CyleRoApiResponse)
            ((com.squareup.moshi.JsonAdapter) AnalyticsProperties.lazyInstance.getValue()).c(jsonElement);

    // A failed parse throws rather than returning null, so callers always receive a response.
    if (cyleRoApiResponse == null) {
      throw new oe_2("Couldn't parse into CyleRoApiResponse", 1);
    }
    return cyleRoApiResponse;
  }
}
