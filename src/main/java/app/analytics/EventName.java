package app.analytics;

/**
 * Analytics event name with a raw form and a reported form.
 */
public interface EventName {

  // The (potentially) dirty version of this event.
  String getDirtyEventName();

  /**
   * May equal the dirty name; DynamicEventName returns it unchanged.
   */
  String getEventName();

  void validate();
}
