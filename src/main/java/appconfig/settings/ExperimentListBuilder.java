/*
 * Gathers Experiment objects into a mutable list, filling in default arguments chosen by a bit
 * mask.
 */
package appconfig.settings;


import app.deeplink.DefaultCondition;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;

/** Collects experiment definitions. */
public final class ExperimentListBuilder {
  public final ArrayList experiments = new ArrayList();

  public static void addExperiment$default(
      ExperimentListBuilder experimentListBuilder,
      String experimentName,
      Set languages,
      String channel,
      int perGroupHaltAlertUserCount,
      boolean hasHalted,
      Map control,
      Map variant1,
      Map variant2,
      Map variant3,
      Set expEvents,
      Function0 condition,
      int defaultsMask) {

    // Bits in defaultsMask choose the defaults: 0x100 drops variant2, 0x200 drops variant3 and
    // 0x1000 replaces the condition with a new DefaultCondition. Other bits have no effect here.
    // For example, 5890 is 0x1702 and sets all three, while 2 sets none of them.
    Map resolvedVariant2 = (defaultsMask & 0x100) != 0 ? null : variant2;
    Map resolvedVariant3 = (defaultsMask & 0x200) != 0 ? null : variant3;
    Function0 defaultCondition = (defaultsMask & 0x1000) != 0 ? new DefaultCondition() : condition;

    experimentListBuilder.getClass();
    ArrayList experiments = experimentListBuilder.experiments;
    // Stored ids get the _new suffix, variant4 is always null, and every experiment added here
    // activates on EXPERIMENT_LOADING_COMPLETE.
    String name = experimentName.concat("_new");
    Experiment exp =
        new Experiment(
            name,
            languages,
            control,
            variant1,
            resolvedVariant2,
            resolvedVariant3,
            null,
            defaultCondition,
            channel,
            Experiment.ActivationEvent.EXPERIMENT_LOADING_COMPLETE,
            hasHalted,
            perGroupHaltAlertUserCount,
            expEvents);

    experiments.add(exp);
  }
}
