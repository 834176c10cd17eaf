package app.speech;

import appconfig.settings.AppConfig;

import kotlin.jvm.functions.Function0;

/** Factory that creates the speech service with the desh endpoint. */
public final class DeshEndpointFactory implements Function0 {
  /**
   * Reads desh_endpoint each time it is invoked. The lazy in VoiceInputController invokes it once.
   */
  @Override
  public final Object invoke() {
    return new DeshSpeechService(AppConfig.getString("desh_endpoint"));
  }
}
