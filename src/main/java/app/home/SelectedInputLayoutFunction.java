/*
 * The transform that combines the selected layout with the voice typing flag. It yields the voice
 * typing item when the flag is true and the native voice typing capability is enabled, and passes
 * the selected layout through otherwise. Example: an ENGLISH item with the flag true but the
 * capability off comes out as the ENGLISH item.
 */
package app.home;

import app.home.HomePageViewModel.InputLayoutItem;
import app.voice.capabilities.VoiceCapabilities;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ixtebex.home.main.HomePageViewModel$selectedInputLayout$1", f = "HomePageViewModel.kt", l = {}, m = "invokeSuspend", v = 1)
public final class SelectedInputLayoutFunction extends SuspendLambda implements Function3<Object, Object, Object, Object> {

  public InputLayoutItem layout;
  public boolean voiceTyping;

  // Each call builds a fresh instance bound to the given continuation, so separate combine steps
  // never share fields; a null Boolean fails when it is unboxed.
  @Override
  public final Object invoke(Object o, Object o1, Object o2) {
    InputLayoutItem layout = (InputLayoutItem) o;
    boolean voiceTyping = (Boolean) o1;
    Continuation continuation = (Continuation) o2;
    SelectedInputLayoutFunction function = new SelectedInputLayoutFunction(3, continuation);
    function.layout = layout;
    function.voiceTyping = voiceTyping;
    return function.invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    InputLayoutItem layout = this.layout;
    boolean voiceTyping = this.voiceTyping;
    // The body has no suspension point, so it returns its value directly, and the incoming result
    // is only checked for failure.
    ResultKt.throwOnFailure($result);
    if (voiceTyping && VoiceCapabilities.isCapabilityEnabled(VoiceCapabilities.Capability.NATIVE_VOICE_TYPING)) {
       return InputLayoutItem.VoiceTypingLayoutItem.INSTANCE;
    } else {
       return layout;
    }
  }

  public SelectedInputLayoutFunction(int arity, Continuation continuation) {
     super(arity, continuation);
  }
}
