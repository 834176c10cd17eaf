package analytics4;

/** A task that passes a Boolean value to its owner. */
public final class BooleanCallbackTask implements Runnable {
  public final Boolean value;
  public final BooleanSink owner;

  public BooleanCallbackTask(BooleanSink owner, Boolean value) {
    this.value = value;
    this.owner = owner;
  }

  @Override
  public final void run() {
    Boolean value = this.value;
    // Always passes true as the second argument; value may be null.
    owner.update(value, true);
  }
}
