package tasks;

/** A task run later, as app.inputui.RunnableDispatcher's last kind runs it: execute() does its work. */
public interface DeferredTask {
  void execute();
}
