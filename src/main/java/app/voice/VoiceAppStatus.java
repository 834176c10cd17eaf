/*
 * Immutable snapshot of a speech recognizer app's state. VoiceSupportChecker.queryAppStatus fills
 * it, and resolveSupportResult reads it to choose the next step. The SerializedName annotations
 * fix each field's Gson key, so renaming a field leaves its JSON form unchanged. equals, hashCode
 * and toString cover all seven fields, and isReadyToUse combines four of the flags.
 */
package app.voice;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;


public final class VoiceAppStatus
{
  /**
   * True when the package's application entry is enabled.
   */
  @SerializedName("enabled")
  private final boolean isEnabled;
  /**
   * True when the package lists the recognizer service by class name and that service entry is
   * enabled.
   */
  @SerializedName("has_voice_component")
  private final boolean hasVoiceComponent;
  /**
   * queryAppStatus sets this true whenever package info was found and false when the lookup
   * failed.
   */
  @SerializedName("installed")
  private final boolean isInstalled;
  @SerializedName("package")
  private final String packageName;
  @SerializedName("component_name")
  private final String className;
  /**
   * Holds versionName, or "Unknown" when the package has none, or an empty string when the lookup
   * failed.
   */
  @SerializedName("version")
  private final String appVersion;
  /**
   * True only when the package requests RECORD_AUDIO and that request's granted flag is set.
   */
  @SerializedName("voice_perm_given")
  private final boolean isVoicePermissionGiven;
  
  /**
   * Parameter order differs from field order: package, class, permission, enabled, service
   * present, installed, version. Swapping two booleans still compiles but mislabels the state.
   */
  public VoiceAppStatus(String paramString1, String paramString2, boolean paramBoolean1, boolean paramBoolean2, boolean paramBoolean3, boolean paramBoolean4, String paramString3)
  {
    this.packageName = paramString1;
    this.className = paramString2;
    this.isVoicePermissionGiven = paramBoolean1;
    this.isEnabled = paramBoolean2;
    this.hasVoiceComponent = paramBoolean3;
    this.isInstalled = paramBoolean4;
    this.appVersion = paramString3;
  }
  
  public final boolean getHasVoiceComponent()
  {
    return this.hasVoiceComponent;
  }
  
  public final String getPackageName()
  {
    return this.packageName;
  }
  
  public final boolean isEnabled()
  {
    return this.isEnabled;
  }
  
  public final boolean isInstalled()
  {
    return this.isInstalled;
  }
  
  public final boolean isVoicePermissionGiven()
  {
    return this.isVoicePermissionGiven;
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if (!(paramObject instanceof VoiceAppStatus)) {
      return false;
    }
    VoiceAppStatus localVoiceAppStatus = (VoiceAppStatus)paramObject;
    if (!Intrinsics.areEqual(this.packageName, localVoiceAppStatus.packageName)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.className, localVoiceAppStatus.className)) {
      return false;
    }
    if (this.isVoicePermissionGiven != localVoiceAppStatus.isVoicePermissionGiven) {
      return false;
    }
    if (this.isEnabled != localVoiceAppStatus.isEnabled) {
      return false;
    }
    if (this.hasVoiceComponent != localVoiceAppStatus.hasVoiceComponent) {
      return false;
    }
    if (this.isInstalled != localVoiceAppStatus.isInstalled) {
      return false;
    }
    return Intrinsics.areEqual(this.appVersion, localVoiceAppStatus.appVersion);
  }
  
  /**
   * All four flags must hold. A single false, such as a missing permission, makes the app not
   * ready.
   */
  public final boolean isReadyToUse()
  {
    if ((this.isVoicePermissionGiven) && (this.isEnabled)) {
      if ((this.isInstalled) && (this.hasVoiceComponent)) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public final int hashCode()
  {
    // 1231 and 1237 are Boolean.hashCode values for true and false. Each field is folded in with a
    // multiply-by-31 step, and the version is added last.
    int i = ((((((this.packageName.hashCode() * 31 + this.className.hashCode()) * 31) + (this.isVoicePermissionGiven ? 1231 : 1237)) * 31
        + (this.isEnabled ? 1231 : 1237)) * 31 + (this.hasVoiceComponent ? 1231 : 1237)) * 31
        + (this.isInstalled ? 1231 : 1237)) * 31;
    return this.appVersion.hashCode() + i;
  }
  
  @Override
  public final String toString()
  {
    String str1 = this.packageName;
    String str2 = this.className;
    boolean bool1 = this.isVoicePermissionGiven;
    boolean bool2 = this.isEnabled;
    boolean bool3 = this.hasVoiceComponent;
    boolean bool4 = this.isInstalled;
    String str3 = this.appVersion;
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("VoiceAppStatus(packageName=");
    localStringBuilder.append(str1);
    localStringBuilder.append(", className=");
    localStringBuilder.append(str2);
    localStringBuilder.append(", isVoicePermissionGiven=");
    localStringBuilder.append(bool1);
    localStringBuilder.append(", isEnabled=");
    localStringBuilder.append(bool2);
    localStringBuilder.append(", hasVoiceComponent=");
    localStringBuilder.append(bool3);
    localStringBuilder.append(", isInstalled=");
    localStringBuilder.append(bool4);
    localStringBuilder.append(", appVersion=");
    localStringBuilder.append(str3);
    localStringBuilder.append(")");
    return localStringBuilder.toString();
  }
}
