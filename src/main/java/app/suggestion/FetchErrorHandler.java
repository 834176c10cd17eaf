/*
 * Handles a failed suggestion request by reporting parse failures as non-fatal crashes, printing
 * every error's stack trace, and then passing null to the shared FetchResultHandler, which turns
 * null into a hide result.
 */
package app.suggestion;

import app.appcontext.AppContextHolder;
import app.logging.CrashLogger;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.ParseError;

public final class FetchErrorHandler implements Response.ErrorListener {
  public final FetchResultHandler handler;

  public FetchErrorHandler(FetchResultHandler handler) {
    this.handler = handler;
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
    if (error instanceof ParseError) {
      CrashLogger crashlytics = AppContextHolder.crashLogger;
      crashlytics.logNonfatal(error);
    }
    error.printStackTrace();
    handler.invoke(null);
  }
}
