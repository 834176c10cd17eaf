/*
 * A Function1 with three behaviors chosen by variant. Variant 0 clears the config store's fetching
 * flag after a failed fetch, and variant 1 returns the TopView's autofill view. Any other variant
 * handles a failed GIF search: it logs the exception, pushes ApiErrorState to the callback's state
 * and records analytics events.
 */
package app.bindings;

import android.view.View;

import com.ixtebex.autofill.AutoFillSuggestionsView;
import com.ixtebex.topview.TopView;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import gifload.GifLoadState;
import gifload.SearchCallback;
import gif.search.GifApiClient;
import timber.log.Timber;
import app.network.ClientErrorException;
import app.network.HttpException;
import app.network.ParsingException;
import app.network.ReadTimeoutException;
import app.network.RequestException;
import app.network.ResponseException;
import app.network.ServerErrorException;

public final class TilesErrorCallback implements Function1 {

  public final int variant;
  public final Object receiver;

  public TilesErrorCallback(int i, Object obj) {
    this.variant = i;
    this.receiver = obj;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.variant) {
      case 0:
        ((VellaBexConfigStore) this.receiver).fetching = false;
        return Unit.INSTANCE;
      case 1:
        TopView topView = (TopView) this.receiver;
        View autoFillView = topView.autoFillView;
        // Throws ClassCastException if autoFillView holds some other View type.
        return (AutoFillSuggestionsView) autoFillView;
      default:
        GifApiClient.PendingRequest request = (GifApiClient.PendingRequest) this.receiver;
        ResponseException responseException = (ResponseException) obj;
        SearchCallback gifSearch = request.callback;
        Timber.Forest.e(responseException);
        gifSearch.state.accept(GifLoadState.ApiErrorState.INSTANCE);
        // Maps the exception type to an analytics event, testing in this order, so an exception
        // matching several types takes the first match. HttpException maps to the
        // connection-timeout event.
        AnalyticsEvent analyticsEvent = responseException instanceof ServerErrorException
            ? AnalyticsEvent.GIF_ERROR_SERVER
            : responseException instanceof HttpException
                ? AnalyticsEvent.GIF_ERROR_CONNECTION_TIMEOUT
                : responseException instanceof ReadTimeoutException
                    ? AnalyticsEvent.GIF_ERROR_READ_TIMEOUT
                    : responseException instanceof ClientErrorException
                        ? AnalyticsEvent.GIF_ERROR_CLIENT
                        : responseException instanceof ParsingException
                            ? AnalyticsEvent.GIF_ERROR_PARSING
                            : responseException instanceof RequestException ? AnalyticsEvent.GIF_ERROR_REQUEST : null;
        // An exception of none of the six types throws here. By then the error state is already
        // published, but no analytics event has been logged.
        if (analyticsEvent == null) {
          throw new kotlin.NoWhenBranchMatchedException();
        }
        // Each handled failure logs two events: the generic GIF_ERROR first, then the specific
        // one.
        AnalyticsLogger.logEvent(AnalyticsEvent.GIF_ERROR);
        AnalyticsLogger.logEvent(analyticsEvent);
        return Unit.INSTANCE;
    }
  }
}
