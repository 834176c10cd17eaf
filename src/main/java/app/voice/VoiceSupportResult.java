/*
 * Pairs a VoiceSupportAction with the recognizer component to use. Gson writes it under the keys
 * action, isReady and voiceComponent, and each object field has its own JsonAdapter. isReady is
 * derived once in the constructor and is true only when the action is the VoiceReadyToUse
 * singleton.
 */
package app.voice;

import android.content.ComponentName;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;




public final class VoiceSupportResult
{
  @JsonAdapter(com.ixtebex.voice.support.VoiceSupportResult.Companion.VoiceSupportActionToFixAdapter.class)
  @SerializedName("action")
  private final VoiceSupportAction action;
  @SerializedName("isReady")
  private final boolean isReady;
  @JsonAdapter(com.ixtebex.voice.support.VoiceSupportResult.Companion.ComponentNameAdapter.class)
  @SerializedName("voiceComponent")
  private final ComponentName voiceComponent;
  
  public VoiceSupportResult(VoiceSupportAction paramVoiceSupportAction, ComponentName paramComponentName)
  {
    this.action = paramVoiceSupportAction;
    this.voiceComponent = paramComponentName;
    this.isReady = Intrinsics.areEqual(paramVoiceSupportAction, VoiceSupportAction.VoiceReadyToUse.INSTANCE);
  }
  
  public final VoiceSupportAction getAction()
  {
    return this.action;
  }
  
  public final ComponentName getVoiceComponent()
  {
    return this.voiceComponent;
  }
  
  public final boolean isReady()
  {
    return this.isReady;
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    if (this == paramObject) {
      return true;
    }
    if (!(paramObject instanceof VoiceSupportResult)) {
      return false;
    }
    VoiceSupportResult localVoiceSupportResult = (VoiceSupportResult)paramObject;
    // isReady is left out of equals and hashCode because it follows from action. Two results with
    // the same action and component compare equal.
    if (!Intrinsics.areEqual(this.action, localVoiceSupportResult.action)) {
      return false;
    }
    return Intrinsics.areEqual(this.voiceComponent, localVoiceSupportResult.voiceComponent);
  }
  
  @Override
  public final int hashCode()
  {
    // voiceComponent is null in every not-ready result VoiceSupportChecker builds, and it then
    // contributes 0. action must be non-null for this call to succeed. Example:
    // AskRecordPermission with no component hashes to its identity hash times 31.
    int i = this.action.hashCode() * 31;
    ComponentName localComponentName = this.voiceComponent;
    return i + (localComponentName == null ? 0 : localComponentName.hashCode());
  }
  
  @Override
  public final String toString()
  {
    VoiceSupportAction localVoiceSupportAction = this.action;
    ComponentName componentName = this.voiceComponent;
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("VoiceSupportResult(action=");
    localStringBuilder.append(localVoiceSupportAction);
    localStringBuilder.append(", voiceComponent=");
    localStringBuilder.append(componentName);
    localStringBuilder.append(")");
    return localStringBuilder.toString();
  }
}
