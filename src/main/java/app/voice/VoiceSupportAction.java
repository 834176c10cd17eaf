/*
 * Outcomes a voice support check can produce, each a nested subclass. Three ask the user to
 * install, enable or grant permission to an app and carry its package name. One asks for the
 * record-audio permission, and one means voice input is ready. VoiceSupportChecker returns them
 * inside a VoiceSupportResult.
 */
package app.voice;

import kotlin.jvm.internal.Intrinsics;


public abstract class VoiceSupportAction
{
  /**
   * Returned when the recognizer app is installed but disabled, and also when its recognizer
   * service is missing or disabled. appName holds a package name.
   */
  public static final class AskGoogleAppEnable extends VoiceSupportAction
  {
    public final String appName;
    
    public AskGoogleAppEnable(String paramString)
    {
      super();
      this.appName = paramString;
    }
    
    /**
     * Equality depends on appName, so two requests for the same package compare equal. The three
     * package-carrying classes never equal one another, because each checks its own type.
     */
    @Override
    public final boolean equals(Object paramObject)
    {
      if (this == paramObject) {
        return true;
      }
      if (!(paramObject instanceof AskGoogleAppEnable)) {
        return false;
      }
      AskGoogleAppEnable localAskGoogleAppEnable = (AskGoogleAppEnable)paramObject;
      if (!Intrinsics.areEqual(this.appName, localAskGoogleAppEnable.appName)) {
        return false;
      }
      return true;
    }
    
    @Override
    public final int hashCode()
    {
      return this.appName.hashCode();
    }
    
    @Override
    public final String toString()
    {
      return "AskGoogleAppEnable(" + this.appName + ")";
    }
  }
  
  /**
   * Returned when the recognizer package is not found.
   */
  public static final class AskGoogleAppInstall extends VoiceSupportAction
  {
    public final String appName;
    
    public AskGoogleAppInstall(String paramString)
    {
      super();
      this.appName = paramString;
    }
    
    @Override
    public final boolean equals(Object paramObject)
    {
      if (this == paramObject) {
        return true;
      }
      if (!(paramObject instanceof AskGoogleAppInstall)) {
        return false;
      }
      AskGoogleAppInstall localAskGoogleAppInstall = (AskGoogleAppInstall)paramObject;
      if (!Intrinsics.areEqual(this.appName, localAskGoogleAppInstall.appName)) {
        return false;
      }
      return true;
    }
    
    @Override
    public final int hashCode()
    {
      return this.appName.hashCode();
    }
    
    @Override
    public final String toString()
    {
      return "AskGoogleAppInstall(" + this.appName + ")";
    }
  }
  
  /**
   * Returned when the app is installed and enabled but lacks RECORD_AUDIO, including when it never
   * requests it.
   */
  public static final class AskGoogleAppPermission extends VoiceSupportAction
  {
    public final String appName;
    
    public AskGoogleAppPermission(String paramString)
    {
      super();
      this.appName = paramString;
    }
    
    @Override
    public final boolean equals(Object paramObject)
    {
      if (this == paramObject) {
        return true;
      }
      if (!(paramObject instanceof AskGoogleAppPermission)) {
        return false;
      }
      AskGoogleAppPermission localAskGoogleAppPermission = (AskGoogleAppPermission)paramObject;
      if (!Intrinsics.areEqual(this.appName, localAskGoogleAppPermission.appName)) {
        return false;
      }
      return true;
    }
    
    @Override
    public final int hashCode()
    {
      return this.appName.hashCode();
    }
    
    @Override
    public final String toString()
    {
      return "AskGoogleAppPermission(" + this.appName + ")";
    }
  }
  
  /**
   * No equals override, so only INSTANCE equals itself. Returned when a recognizer is ready but
   * this app lacks RECORD_AUDIO.
   */
  public static final class AskRecordPermission extends VoiceSupportAction
  {
    public static final AskRecordPermission INSTANCE = new AskRecordPermission();
    
    @Override
    public final String toString()
    {
      return "AskRecordPermission";
    }
  }
  
  /**
   * Identity matters here: VoiceSupportResult sets isReady only when the action equals INSTANCE,
   * so a separately constructed VoiceReadyToUse would count as not ready.
   */
  public static final class VoiceReadyToUse extends VoiceSupportAction
  {
    public static final VoiceReadyToUse INSTANCE = new VoiceReadyToUse();
    
    @Override
    public final String toString()
    {
      return "VoiceReadyToUse";
    }
  }
}
