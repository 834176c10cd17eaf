/*
 * Volley listener for polled score data that moves the banner controller between states. A null
 * response sets Loading. A newer config timestamp triggers a config fetch. NO_CHANGE only bumps
 * the refresh time. Other statuses are validated, and invalid or throwing ones set Loading. A
 * valid match refreshes the time when its result id equals the current one, and it becomes the new
 * Success state only when its result id is larger.
 */
package app.qualaria;

import android.os.SystemClock;

import com.ixtebex.livecricketscore.BannerState;
import com.ixtebex.livecricketscore.CricketScoreBannerController;
import com.ixtebex.livecricketscore.ScoreBannerConfigRepository;

/** Handles response obtained from polling and updates score banner */
public final class MatchInfoResponseHandler implements com.android.volley.Response.Listener {
  public final CricketScoreBannerController controller;

  public MatchInfoResponseHandler(CricketScoreBannerController controller) {
    this.controller = controller;
  }

  @Override
  public final void onResponse(Object o) {
    CricketScoreBannerController controller = this.controller;
    ScoreBannerConfigRepository repo = controller.configCache;
    MatchInfo matchInfo = (MatchInfo) o;
    if (matchInfo == null) {
      controller.setState(BannerState.Loading.INSTANCE);
      timber.log.Timber.Forest.d("Response is null");
      return;
    }

    long configVersion = matchInfo.getConfigLastUpdatedTime();
    // Config is refetched whenever the response's config time is newer than the cached one, for
    // example 200 against 150; this runs before the status check, so NO_CHANGE responses can
    // update config too.
    if (configVersion > ScoreBannerConfigRepository.readCachedConfig().lastUpdatedTime) {
      timber.log.Timber.Forest.d("New config found");
      repo.fetchConfig(matchInfo.getConfigLastUpdatedTime(), controller.quickMessageGroupId);
    }
    if (matchInfo.getStatus() == MatchStatus.NO_CHANGE) {
      BannerState state = controller.state;
      // The existing state object is changed in place and setState is not called.
      state.lastRefreshTime = SystemClock.elapsedRealtime();
      timber.log.Timber.Forest.d("No change in response");
      return;
    }
    Object validMatchInfo;
    try {
      MatchStatus status = matchInfo.getStatus();
      boolean valid;
      // PLAY needs isValidPlay, while BREAK and STAGES use the single-line check; NO_CHANGE
      // returned earlier, so its branch here only makes the switch complete.
      switch (status) {
        case PLAY:
          valid = MessageValidator.isValidPlay(matchInfo);
          break;
        case BREAK:
          valid =
              MessageValidator.isValidSingleLine(matchInfo);
          break;
        case STAGES:
          valid = MessageValidator.isValidSingleLine(matchInfo);
          break;
        case NO_CHANGE:
          valid = true;
          break;
        default:
          throw new kotlin.NoWhenBranchMatchedException();
      }
      validMatchInfo = valid;
    } catch (Throwable throwable) {
      validMatchInfo = kotlin.ResultKt.createFailure(throwable);
    }
    // A failed validation counts as invalid
    if ((Boolean) (validMatchInfo instanceof kotlin.Result.Failure ? Boolean.FALSE : validMatchInfo)) {
      timber.log.Timber.Forest.d("Valid MatchInfo: %s", matchInfo);
      MatchInfo currentMatch = controller.getCurrentMatchInfo();
      // An equal result id only moves the refresh time, because the id check below then fails.
      if (currentMatch != null && matchInfo.getResultId() == currentMatch.getResultId()) {
        BannerState state = controller.state;
        state.lastRefreshTime = SystemClock.elapsedRealtime();
      }
      long matchResultIdCurrent = matchInfo.getResultId();
      MatchInfo match = controller.getCurrentMatchInfo();
      // With no current match the saved id is 0, so any positive id is accepted; ids must grow, so
      // a response with id 5 arriving after id 7 is ignored.
      long matchResultIdSaved = match != null ? match.getResultId() : 0L;
      if (matchResultIdCurrent > matchResultIdSaved) {
        controller.setState(new BannerState.Success(matchInfo));
      }
    } else {
      timber.log.Timber.Forest.d("Invalid MatchInfo: %s", matchInfo);
      controller.setState(BannerState.Loading.INSTANCE);
    }
  }
}
