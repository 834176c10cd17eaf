/*
 * Decides whether voice input can start and, if not, what the user must do. resolveVoiceSupport
 * picks a recognizer component by API level and a stored Android Go flag. resolveSupportResult
 * queries that component's app through queryAppStatus and maps the VoiceAppStatus to a
 * VoiceSupportAction. resolveVoiceSupport then checks this app's own RECORD_AUDIO grant.
 * isMicrophoneToggleSupported separately asks SensorPrivacyManager whether it supports a toggle
 * for sensor 1.
 */
package app.voice;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.hardware.SensorPrivacyManager;
import android.os.Build;

import app.appcontext.AppContextHolder;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

import com.ixtebex.settings.SettingsStore;

import java.util.Objects;

public final class VoiceSupportChecker
{
  public static final ComponentName GOOGLE_SEARCH_RECOGNIZER;
  public static final ComponentName GOOGLE_TTS_RECOGNIZER;
  public static final ComponentName GOOGLE_SPEECH_SERVICES_RECOGNIZER;
  public static final String[] VOICE_PERMISSION_EXCLUDED_PACKAGES;
  
  /**
   * Components are given as package/class strings. unflattenFromString returns null for a string
   * without a slash, and requireNonNull would then make class initialisation fail.
   */
  static
  {
    ComponentName localComponentName1 = Objects.requireNonNull(ComponentName.unflattenFromString("com.google.android.googlequicksearchbox/com.google.android.voicesearch.serviceapi.GoogleRecognitionService"));
    GOOGLE_SEARCH_RECOGNIZER = localComponentName1;
    ComponentName localComponentName2 = Objects.requireNonNull(ComponentName.unflattenFromString("com.google.android.tts/com.google.android.apps.speech.tts.googletts.service.GoogleTTSRecognitionService"));
    GOOGLE_TTS_RECOGNIZER = localComponentName2;
    ComponentName localComponentName3 = Objects.requireNonNull(ComponentName.unflattenFromString("com.google.android.apps.speechservices/com.google.android.voicesearch.serviceapi.GoogleRecognitionService"));
    GOOGLE_SPEECH_SERVICES_RECOGNIZER = localComponentName3;
    VOICE_PERMISSION_EXCLUDED_PACKAGES = new String[] { "com.samsung.android.app.notes", "com.google.android.keep" };
  }
  
  public static final VoiceSupportResult resolveVoiceSupport(Context paramContext, boolean paramBoolean)
  {
    int i = Build.VERSION.SDK_INT;
    ComponentName localSearchRecognizer = GOOGLE_SEARCH_RECOGNIZER;
    VoiceSupportResult localVoiceSupportResult;
    // On API 31 and above the TTS recognizer is tried first, and the search recognizer is the
    // fallback unless the flag is true. Below 31, the stored "is_android_go_device" preference
    // chooses between the search and speech-services recognizers, with no fallback.
    if (i >= 31)
    {
      ComponentName localFallback;
      if (paramBoolean) {
        localFallback = null;
      } else {
        localFallback = localSearchRecognizer;
      }
      localVoiceSupportResult = resolveSupportResult(paramContext, GOOGLE_TTS_RECOGNIZER, localFallback);
    } else if (!SettingsStore.INSTANCE.prefs.getBoolean("is_android_go_device", false)) {
      localVoiceSupportResult = resolveSupportResult(paramContext, localSearchRecognizer, null);
    } else {
      localVoiceSupportResult = resolveSupportResult(paramContext, GOOGLE_SPEECH_SERVICES_RECOGNIZER, null);
    }
    // Only a ready result is checked against this app's RECORD_AUDIO grant, where 0 is
    // PERMISSION_GRANTED. A not-ready result returns unchanged so that its own action wins. A
    // ready result without the grant becomes AskRecordPermission with no component.
    if ((!localVoiceSupportResult.isReady()) || (ContextCompat.checkSelfPermission(paramContext, "android.permission.RECORD_AUDIO") == 0)) {
      return localVoiceSupportResult;
    }
    return new VoiceSupportResult(VoiceSupportAction.AskRecordPermission.INSTANCE, null);
  }
  
  /**
   * Builds a VoiceAppStatus from PackageManager data for the component's package and does not
   * throw. A missing package or any other exception yields an all-false status with an empty
   * version, and the other-exception case is also logged as non-fatal.
   */
  public static final VoiceAppStatus queryAppStatus(Context paramContext, ComponentName paramComponentName)
  {
    try
    {
      PackageInfo localPackageInfo = paramContext.getPackageManager().getPackageInfo(paramComponentName.getPackageName(), 4612);
      ServiceInfo[] arrayOfServiceInfo = localPackageInfo.services;
      Integer localInteger = null;
      // Whether the recognizer service itself is present and enabled.
      boolean bool1 = false;
      if (arrayOfServiceInfo != null)
      {
        // The service is matched by its full class name and the first match decides. With no
        // match, the flag stays false.
        for (ServiceInfo localServiceInfo : arrayOfServiceInfo)
        {
          if (Intrinsics.areEqual(localServiceInfo.name, paramComponentName.getClassName()))
          {
            bool1 = localServiceInfo.enabled;
            break;
          }
        }
      }
      ApplicationInfo localApplicationInfo = localPackageInfo.applicationInfo;
      boolean bool2;
      if (localApplicationInfo != null) {
        bool2 = localApplicationInfo.enabled;
      } else {
        bool2 = false;
      }
      String str = localPackageInfo.versionName;
      // Defaulting to "Unknown" keeps appVersion non-null, which VoiceAppStatus.hashCode needs.
      if (str == null) {
        str = "Unknown";
      }
      String[] arrayOfString = localPackageInfo.requestedPermissions;
      int i;
      if (arrayOfString != null) {
        i = ArraysKt.indexOf(arrayOfString, "android.permission.RECORD_AUDIO");
      } else {
        i = -1;
      }
      // A package that never requests RECORD_AUDIO cannot hold it, so the permission flag is false
      // while installed stays true.
      if (i == -1)
      {
        String localPackageName = paramComponentName.getPackageName();
        String localClassName = paramComponentName.getClassName();
        return new VoiceAppStatus(localPackageName, localClassName, false, bool2, bool1, true, str);
      }
      int[] arrayOfInt = localPackageInfo.requestedPermissionsFlags;
      // The flags array is read at the permission's index. A missing or shorter array leaves the
      // grant unknown, and it is treated as false.
      if ((arrayOfInt != null) && (i >= 0) && (i < arrayOfInt.length)) {
        localInteger = Integer.valueOf(arrayOfInt[i]);
      }
      // Flag 2 marks the requested permission as granted.
      boolean bool3 = (localInteger != null) && ((localInteger.intValue() & 0x2) == 2);
      return new VoiceAppStatus(Objects.requireNonNull(paramComponentName.getPackageName()), Objects.requireNonNull(paramComponentName.getClassName()), bool3, bool2, bool1, true, str);
    }
    catch (PackageManager.NameNotFoundException e2)
    {
      // Package not found: every flag is false, so resolveSupportResult asks for installation.
      String localPackageName = paramComponentName.getPackageName();
      String localClassName = paramComponentName.getClassName();
      return new VoiceAppStatus(localPackageName, localClassName, false, false, false, false, "");
    }
    catch (Exception e1)
    {
      AppContextHolder.crashLogger.logNonfatal(e1);
      String localPackageName = paramComponentName.getPackageName();
      String localClassName = paramComponentName.getClassName();
      return new VoiceAppStatus(localPackageName, localClassName, false, false, false, false, "");
    }
  }
  
  public static final boolean isMicrophoneToggleSupported(Context paramContext)
  {
    // Below API 31 the answer is false without asking the system. It is also false when the
    // service is unavailable.
    if (Build.VERSION.SDK_INT < 31) {
      return false;
    }
    SensorPrivacyManager localSensorPrivacyManager = (SensorPrivacyManager)paramContext.getApplicationContext().getSystemService(SensorPrivacyManager.class);
    if (localSensorPrivacyManager == null) {
      return false;
    }
    return localSensorPrivacyManager.supportsSensorToggle(1);
  }
  
  /**
   * Checks run in a fixed order: primary ready, then fallback ready, then the primary's installed,
   * enabled and permission flags, where the first failure decides. The fallback is queried only
   * when the primary is not ready and the fallback is non-null. Only the primary's status shapes a
   * not-ready answer. Example: if the primary is installed and enabled but lacks the grant and the
   * fallback is not ready, the result is AskGoogleAppPermission with the primary's package and no
   * component.
   */
  public static VoiceSupportResult resolveSupportResult(Context paramContext, ComponentName paramComponentName1, ComponentName paramComponentName2)
  {
    VoiceAppStatus localVoiceAppStatus = queryAppStatus(paramContext, paramComponentName1);
    if (localVoiceAppStatus.isReadyToUse()) {
      return new VoiceSupportResult(VoiceSupportAction.VoiceReadyToUse.INSTANCE, paramComponentName1);
    }
    if ((paramComponentName2 != null) && (queryAppStatus(paramContext, paramComponentName2).isReadyToUse())) {
      return new VoiceSupportResult(VoiceSupportAction.VoiceReadyToUse.INSTANCE, paramComponentName2);
    }
    if (!localVoiceAppStatus.isInstalled()) {
      return new VoiceSupportResult(new VoiceSupportAction.AskGoogleAppInstall(localVoiceAppStatus.getPackageName()), null);
    }
    if (!localVoiceAppStatus.isEnabled()) {
      return new VoiceSupportResult(new VoiceSupportAction.AskGoogleAppEnable(localVoiceAppStatus.getPackageName()), null);
    }
    if (!localVoiceAppStatus.isVoicePermissionGiven()) {
      return new VoiceSupportResult(new VoiceSupportAction.AskGoogleAppPermission(localVoiceAppStatus.getPackageName()), null);
    }
    // Reached when installed, enabled and permission all hold, so the failing flag is
    // hasVoiceComponent. This case reuses AskGoogleAppEnable.
    return new VoiceSupportResult(new VoiceSupportAction.AskGoogleAppEnable(localVoiceAppStatus.getPackageName()), null);
  }
  
  public VoiceSupportChecker() {}
}
