/*
 * Reads a JSON body from an okio BufferedSource and decodes it into a CyleRoApiResponse with a
 * lazily created Moshi JsonAdapter. Failures surface as JsonDataException.
 */
package app.cylero.ui;

import com.ixtebex.cylero.AnalyticsProperties;
import com.ixtebex.cylero.CyleRoApiResponse;

import com.squareup.moshi.JsonDataException;

import kotlin.jvm.functions.Function1;

/**
 * Parses the API response into a writing assistant response
 */
public final class ResponseParser implements Function1 {
  @Override
  public final Object invoke(Object obj) {
    okio.BufferedSource jsonElement = (okio.BufferedSource) obj;
    // A null source throws NullPointerException here.
    jsonElement.getClass();

    CyleRoApiResponse cyleRoApiResponse;
    try {
      cyleRoApiResponse =
        (CyleRoApiResponse)
            ((com.squareup.moshi.JsonAdapter) AnalyticsProperties.lazyInstance.getValue()).fromJson(jsonElement);
    } catch (java.io.IOException e) {
      // Read errors are wrapped so that callers handle a single exception type.
      throw new JsonDataException(e);
    }

    // This check ensures invoke never returns null.
    if (cyleRoApiResponse == null) {
      throw new JsonDataException("Couldn't parse into CyleRoApiResponse");
    }
    return cyleRoApiResponse;
  }
}
