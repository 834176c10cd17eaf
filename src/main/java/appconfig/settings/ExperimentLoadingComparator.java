/*
 * Comparator for ExperimentOverride lists, used by applyRemoteExperiments to sort each experiment
 * group before it is scanned.
 */
package appconfig.settings;

import java.util.Comparator;

// Orders overrides activated on experiment loading before the others.
public final class ExperimentLoadingComparator<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      Experiment.ActivationEvent secondEvent = ((ExperimentOverrides.ExperimentOverride) second).activationEvent;
      Experiment.ActivationEvent loadingComplete = Experiment.ActivationEvent.EXPERIMENT_LOADING_COMPLETE;
      // The arguments are swapped to sort in descending order: if first is loading-complete (1)
      // and second is not (0), compare(0, 1) is -1, so first sorts earlier.
      return Integer.compare(secondEvent == loadingComplete ? 1 : 0, ((ExperimentOverrides.ExperimentOverride) first).activationEvent == loadingComplete ? 1 : 0);
   }
}
