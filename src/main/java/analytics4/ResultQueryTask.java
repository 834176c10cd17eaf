/*
 * When called, runs a query with three strings on the owner's event service data store and returns
 * its result as the Callable value. It calls ensureStarted on the service and ensureInitialized on
 * the store before querying.
 */
package analytics4;

import java.util.concurrent.Callable;

/** A task that queries the data store with three string arguments. */
public final class ResultQueryTask implements Callable {
  public final String secondArg;
  public final String thirdArg;
  public final String firstArg;
  public final QueryOwner owner;

  public ResultQueryTask(QueryOwner owner, String firstArg, String secondArg, String thirdArg) {
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
    this.owner = owner;
  }

  @Override
  public final Object call() {
    QueryOwner analyticsJobService = owner;
    // The service is started before its dataStore field is read, so the store is fetched only
    // after start-up.
    analyticsJobService.eventService.ensureStarted();
    DataStore dataStore = analyticsJobService.eventService.dataStore;
    EventService.ensureInitialized(dataStore);
    String secondArg = this.secondArg;
    String thirdArg = this.thirdArg;
    return dataStore.query(firstArg, secondArg, thirdArg);
  }
}
