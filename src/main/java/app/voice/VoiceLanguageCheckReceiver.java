/*
 * Receives the answer to a speech-recognizer language query and checks whether the
 * supported-language list contains "mr-IN". If it does, the method returns silently. Otherwise it
 * logs an analytics event and writes the list and the stored voiceAppStatus as crash-log lines. It
 * then records a non-fatal "VoiceNotSupported" exception.
 */
package app.voice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.appcontext.AppContextHolder;
import app.logging.CrashLogger;

import java.util.ArrayList;

public final class VoiceLanguageCheckReceiver
  extends BroadcastReceiver
{
  public final Context context;
  public final String language = "mr-IN";
  /**
   * Used only in a log line, where it prints as null unless assigned before onReceive runs.
   */
  public VoiceAppStatus voiceAppStatus;
  
  public VoiceLanguageCheckReceiver(Context paramContext)
  {
    this.context = paramContext;
  }
  
  @Override
  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    // getResultExtras(true) creates an empty bundle when the result carried none. A missing list
    // then reads as null and counts as unsupported, and the log shows "null".
    Bundle localBundle = getResultExtras(true);
    ArrayList localArrayList;
    if (localBundle != null) {
      localArrayList = localBundle.getStringArrayList("android.speech.extra.SUPPORTED_LANGUAGES");
    } else {
      localArrayList = null;
    }
    if ((localArrayList != null) && (localArrayList.contains(this.language))) {
      return;
    }
    AnalyticsLogger.logEvent(AnalyticsEvent.VOICE_LANGUAGE_NOT_SUPPORTED);
    CrashLogger localCrashLogger = AppContextHolder.crashLogger;
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("Supported Languages : ");
    localStringBuilder.append(localArrayList);
    localCrashLogger.log(localStringBuilder.toString());
    localCrashLogger = AppContextHolder.crashLogger;
    localStringBuilder = new StringBuilder();
    localStringBuilder.append("Voice language checked in app : ");
    localStringBuilder.append(this.voiceAppStatus);
    localCrashLogger.log(localStringBuilder.toString());
    localCrashLogger = AppContextHolder.crashLogger;
    localCrashLogger.logNonfatal(new Exception("VoiceNotSupported"));
  }
}
