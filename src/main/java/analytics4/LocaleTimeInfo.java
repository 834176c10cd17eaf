package analytics4;

import java.util.Calendar;
import java.util.Locale;

/**
 * Holds locale specific data of this device: the timezone offset and the language-country tag.
 */
public final class LocaleTimeInfo extends TimedTask {
  public long timezoneOffsetMinutes;
  public String localeTag;

  public LocaleTimeInfo(BillingImpl BillingImpl) {
    super(BillingImpl);
  }

  /** Return the timezone offset in minutes relative to GMT for this device. */
  public final long getTimezoneOffsetMinutes() {
    checkInitialized();
    return timezoneOffsetMinutes;
  }

  /** Returns the lower-case language-country tag for this device (e.g. en-us). */
  public final String getLocaleTag() {
    checkInitialized();
    return localeTag;
  }

    @Override
    public final boolean load() {
        Calendar calendar = Calendar.getInstance();
        int zoneOffsetMillis = calendar.get(Calendar.ZONE_OFFSET);
        // Offsets are in ms, e.g. ZONE_OFFSET 19800000 plus DST_OFFSET 0 gives 330 minutes.
        timezoneOffsetMinutes = (calendar.get(Calendar.DST_OFFSET) + zoneOffsetMillis) / 60000L;

        Locale locale = Locale.getDefault();
        // Locale.ENGLISH keeps lower-casing independent of the device locale.
        String language = locale.getLanguage().toLowerCase(Locale.ENGLISH);
        String country = locale.getCountry().toLowerCase(Locale.ENGLISH);
        // Capacity covers language, separator and country, e.g. 2 + 1 + 2 = 5 for en-us.
        localeTag = com.google.android.gms.internal.mlkit_vision_digital_ink.x_2.a(
            new StringBuilder(String.valueOf(language).length() + 1 + String.valueOf(country).length()),
            language, "-", country);

        return false;
    }
}
