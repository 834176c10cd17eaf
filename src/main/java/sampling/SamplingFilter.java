package sampling;

import kotlin.Result;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import com.ixtebex.analytics.common.SamplingConfig;
import com.ixtebex.settings.SettingsStore;

import app.keyboard.core.KeyedCache;

import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;
import java.util.List;

public final class SamplingFilter {
  public static final SamplingFilter INSTANCE = new SamplingFilter();

  /**
   * Returns the sampling configs parsed from {@code samplingConfigRemote}, plus a default config,
   * that apply to {@code packageName} and pass their sampling check. A config without a sampling
   * type uses {@code defaultSamplingMode}, which selects {@link SamplingMode#SESSION} or {@link
   * SamplingMode#USER} based sampling.
   *
   * @param packageName tracking package name against which we determine whether a sampler will
   *     return true/false.
   * @param defaultSampling the sampling rate of the default config.
   * @param defaultSamplingMode the sampling mode used when a config does not define one.
   * @param samplingConfigRemote a string holding the sampling configs, parsed by {@code
   *     jsonParser}.
   * @param jsonParser parses {@code samplingConfigRemote} into a list of {@link SamplingConfig}s;
   *     if parsing fails, only the default config is checked.
   * @return a filtered list of {@link SamplingConfig}s.
   */
  public static ArrayList<SamplingConfig> filterSampled(
      String packageName,
      double defaultSampling,
      SamplingMode defaultSamplingMode,
      String samplingConfigRemote,
      KeyedCache jsonParser) {
    // The default config is built on every call and always appended last, so it is still checked
    // when the remote string fails to parse.
    SamplingConfig defaultSamplerConfig =
        new SamplingConfig(
            defaultSampling, "default", defaultSamplingMode, null, null, null, 56, null);

    // Any throwable from the parser is caught here rather than propagated; the call then behaves
    // as if no remote configs were given.
    Object parsed;
    try {
      parsed = (List) jsonParser.get(samplingConfigRemote);
    } catch (Throwable e) {
      parsed = new Result.Failure(e);
    }
    List<SamplingConfig> samplingConfigs =
        (List<SamplingConfig>) (parsed instanceof Result.Failure ? null : parsed);

    // With no remote configs this holds only the default; two parsed configs give three entries,
    // default last.
    List<SamplingConfig> allSamplerConfigs =
        CollectionsKt.plus(
            samplingConfigs == null ? EmptyList.INSTANCE : samplingConfigs, defaultSamplerConfig);

    ArrayList<SamplingConfig> sampled = new ArrayList<>();

    for (SamplingConfig samplingConfig : allSamplerConfigs) {
      double sampling = samplingConfig.sampling;
      List<String> appsAllowed = samplingConfig.appsAllowed;

      boolean include = false;

      // A null allow-list applies the config to every package; otherwise the package must be
      // listed.
      if (appsAllowed == null || appsAllowed.contains(packageName)) {
        SamplingMode samplingMode = samplingConfig.samplingType;
        if (samplingMode == null) {
          samplingMode = defaultSamplingMode;
        }
        // USER sampling depends on the installation id under the "AnalyticsSampling" key, while
        // SESSION sampling is given only the rate.
        switch (samplingMode) {
          case USER:
            include =
                LanguageOption.INSTANCE.isPartOfSampling(
                    "AnalyticsSampling", SettingsStore.INSTANCE.getInstallationId(), sampling);
            break;
          case SESSION:
            include = LanguageOption.isSessionSampled(sampling);
            break;
          default:
            throw new NoWhenBranchMatchedException();
        }
      }

      // Configs failing the package or sampling check are dropped; the rest keep their input
      // order.
      if (include) {
        sampled.add(samplingConfig);
      }
    }
    return sampled;
  }
}
