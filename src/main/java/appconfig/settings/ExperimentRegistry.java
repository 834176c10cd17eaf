package appconfig.settings;

import app.keyboard.ui2.FeatureFlagRegistrar;

import java.util.ArrayList;

/** Holds the list of registered experiments. */
public final class ExperimentRegistry {
  public static final ArrayList EXPERIMENTS;

  static {
    // The list is filled once, when this class loads. EXPERIMENTS is the builder's own mutable
    // list, not a copy.
    FeatureFlagRegistrar initExperiments = new FeatureFlagRegistrar(1);
    ExperimentListBuilder experiments = new ExperimentListBuilder();
    initExperiments.invoke(experiments);
    EXPERIMENTS = experiments.experiments;
  }
}
