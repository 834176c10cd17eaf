/*
 * Shows each ConfigEntry in items as a settings card. onCreateViewHolder inflates the card layout
 * and checks that it has all its child views, and onBindViewHolder builds an AppConfigModel for
 * the entry through createModel and fills the card from it. createModel reads the stored value,
 * stored options and changed state from AppConfig, so a card reflects that store as it was when
 * the card was bound. Switch toggles, taps, caption and footer clicks and long presses are handed
 * to listener objects that receive the model, the position and, for most of them, this adapter,
 * through which they can reach the callbacks and observer handlers. The adapter never adds to
 * items; it only reads the list.
 */
package appconfig.settings;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.keyboard.core.ConditionalLongClickListener;
import app.keyboard.core.ViewListenerBinder;

import app.ui.binding.SettingsCardBinding;

import kotlin.text.StringsKt;

import com.ixtebex.R;
import com.ixtebex.appconfig.ConfigResetHandler;
import com.ixtebex.appconfig.ConfigUpdateHandler;

import errors.ErrorReporter;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;

import android.view.LayoutInflater;

/** An adapter that display all configuration entries as cards in a recycler view. */
public final class ConfigAdapter extends RecyclerView.Adapter {
  public final ConfigUpdateHandler callbacks;
  public final ConfigResetHandler observer;
  /**
   * Entries in display order; a RecyclerView position is used directly as an index into this list.
   */
  public final ArrayList<ConfigEntry<?>> items;

  public ConfigAdapter(
      ConfigUpdateHandler callbacks, ConfigResetHandler obs) {
    this.callbacks = callbacks;
    this.observer = obs;
    this.items = new ArrayList<>();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public long getItemId(int position) {
    return items.get(position).hashCode();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    final ViewHolder holder = (ViewHolder) viewHolder;
    final int index = position;
    final ConfigEntry<?> configEntry = (ConfigEntry<?>) items.get(index);
    View view = holder.itemView;

    // Create an AppConfig model and initialize its views
    AppConfigModel model = createModel(configEntry);
    SettingsCardBinding binding = holder.binding;
    SwitchCompat toggleSwitch = binding.toggleSwitch;
    TextView footerText = binding.footerText;

    boolean boolValue = model.type.equals(Reflection.getOrCreateKotlinClass(boolean.class));
    toggleSwitch.setVisibility(boolValue ? View.VISIBLE : View.GONE);
    // The footer, which gets the reset listener below, is only visible when the value differs from
    // its default.
    footerText.setVisibility(model.changed ? View.VISIBLE : View.GONE);

    binding.subtitleText.setText(configEntry.key);
    CardView card = binding.root;
    card.setCardBackgroundColor(
        model.remoteConfig
            ? card.getContext().getColor(R.color.light_green)
            : card.getContext().getColor(R.color.dashgray));

    binding.hintText.setText(configEntry.description);
    TextView valueText = binding.valueText;
    Iterator iterator = configEntry.options.entrySet().iterator();
    Object entryObj;
    // Finds the first option whose value, as a string, equals the current value, and the do-while
    // leaves entryObj null when none matches. Because matching is by toString, a stored value of 5
    // matches an option value of the number 5 as well as of the string "5".
    do {
      if (!iterator.hasNext()) {
        entryObj = null;
        break;
      }
      entryObj = iterator.next();
    } while (!Intrinsics.areEqual(((Entry) entryObj).getValue().toString(), model.currentValue));

    Entry optionEntry = (Entry) entryObj;
    String selectedKey = optionEntry != null ? (String) optionEntry.getKey() : null;
    // With no matching option the raw current value is shown, and a blank one is shown as two
    // quote characters so the card never shows an empty value.
    if (selectedKey == null) {
      String currentValue = model.currentValue;
      selectedKey = StringsKt.isBlank(currentValue) ? "\"\"" : currentValue;
    }
    valueText.setText(selectedKey);

    // Determine the set of available options and find the index of the currently selected value.
    Set<Entry<String, Object>> allOptions = model.options.entrySet();
    Iterator<Entry<String, Object>> optionIterator = allOptions.iterator();
    // Stays -1 when no option matches; otherwise it is the option's position in iteration order,
    // for example 1 when the second option's value equals currentValue.
    int selectedIndex = -1;
    int counter = 0;
    while (optionIterator.hasNext()) {
      Entry<String, Object> entry = optionIterator.next();
      // Guards the counter against wrapping past Integer.MAX_VALUE, in the same way that Kotlin's
      // indexed iteration does.
      if (counter < 0) {
        CollectionsKt.throwIndexOverflow();
      }
      if (Intrinsics.areEqual(entry.getValue().toString(), model.currentValue)) {
        selectedIndex = counter;
        break;
      }
      counter++;
    }

    TextView titleText = binding.titleText;
    // Checked in this order: changed with no matching option gives Modified; unchanged with the
    // current value equal to the default gives App default; otherwise no match gives Changed in
    // server and a match gives Overridden. For example, changed set and a current value matching
    // the second option give selectedIndex 1 and the title Overridden.
    String titleString =
        model.changed && selectedIndex == -1
            ? "Modified"
            : Intrinsics.areEqual(model.defaultValue, model.currentValue) && !model.changed
                ? "App default"
                : selectedIndex == -1 ? "Changed in server" : "Overridden";
    titleText.setText(titleString);

    // Detaches the old listener first, because this holder may be recycled and setChecked would
    // otherwise report the new state to a listener bound to an older position or model.
    toggleSwitch.setOnCheckedChangeListener(null);
    // Any current value other than "true", in any case, leaves the switch off.
    toggleSwitch.setChecked(Boolean.parseBoolean(model.currentValue));
    toggleSwitch.setOnCheckedChangeListener(
        new OptionSwitchListener(position, this, model));

    if (!model.hasOverrides) {
      view.setOnClickListener(null);
    } else {
      // The choices come from MapsKt.plus over both option maps. They are copied into key/value pairs
      // in the map's iteration order, and become an empty list when the map is empty.
      LinkedHashMap linkedHashMap = (LinkedHashMap) MapsKt.plus(model.options, model.previouslySetOptions);
      List items = CollectionsKt.emptyList();
      if (!linkedHashMap.isEmpty()) {
        // Create a list of Pair<String, Any> items from the hashMap.
        Iterator<Entry<String, Object>> it = linkedHashMap.entrySet().iterator();
        if (it.hasNext()) {
          Entry<String, Object> firstEntry = it.next();
          if (!it.hasNext()) {
            items = CollectionsKt.listOf(new Pair<>(firstEntry.getKey(), firstEntry.getValue()));
          } else {
            ArrayList<Pair<String, Object>> list = new ArrayList<>(linkedHashMap.size());
            list.add(new Pair<>(firstEntry.getKey(), firstEntry.getValue()));
            do {
              Entry<String, Object> next = it.next();
              list.add(new Pair<>(next.getKey(), next.getValue()));
            } while (it.hasNext());
            items = list;
          }
        }
      }

      // Options come first in the combined map, so selectedIndex, an index into options, still
      // points at the same choice in this list. Previously set entries follow, and one whose key
      // is already in options replaces that value in place rather than adding a new row.
      ViewListenerBinder.setNoHapticClickListener(
          view,
          new OptionChoiceClickListener(
              items, selectedIndex, model, this, position));
    }

    // Caption taps and footer taps each get a listener holding this model and the bound position.
    ViewListenerBinder.setNoHapticClickListener(
        binding.captionText, new OptionEditClickListener(holder, model, position));
    ViewListenerBinder.setNoHapticClickListener(
        footerText, new OptionResetClickListener(position, this, model));

    OptionCopyLongClickListener longClickListener =
        new OptionCopyLongClickListener(model, holder);
    view.setOnLongClickListener(new ConditionalLongClickListener(false, longClickListener));
  }

  /**
   * Pairs the entry's default with values read from AppConfig. The getClass calls are null checks
   * that throw NullPointerException for a missing instance, key or value.
   */
  private AppConfigModel createModel(ConfigEntry<?> configEntry) {
    AppConfig.instance.getClass();
    String key = configEntry.key;
    key.getClass();

    Object configValue = configEntry.value;
    // The stored value is looked up under the key using the default's runtime class, and the
    // default is kept as its own toString, so both are strings that the card later compares as
    // text.
    String currentValue =
        AppConfig
            .getValue2(key, Reflection.getOrCreateKotlinClass(configValue.getClass()))
            .toString();
    String defaultValue = configValue.toString();

    // Truncate option labels of 100 or more characters.
    Map allOptionsMap = configEntry.options;
    Iterable allOptionsList = AppConfig.getOptions(key);
    // Sized from the number of stored options, or from 10 when that count is not known, and never
    // below 16.
    int capacity =
        MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(allOptionsList, 10));
    LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
    for (Object opt : allOptionsList) {
      String optStr = (String) opt;
      // A 120-character option becomes its first 100 characters plus three dots, 103 in all, as
      // the key, while the map value keeps the full string. An option of exactly 100 characters
      // also gets the dots. Two long options that share their first 100 characters collapse into
      // one entry, and the later one wins.
      if (optStr.length() >= 100) {
        optStr = StringsKt.take(optStr, 100).concat("...");
      }
      linkedHashMap.put(optStr, opt);
    }

    AppConfig.instance.getClass();
    String configKey = configEntry.key;
    Object defaultConfigValue = configEntry.value;
    boolean isChanged = false;
    // Remote entries count as changed whenever the preferences hold any value under the key, even
    // one equal to the default. Other entries count as changed only when the stored value differs
    // from the default by equals.
    if (configEntry.isRemote) {
      SharedPreferences sharedPrefs = AppConfig.mSharedPrefs;
      // Reading before the preferences exist ends in an exception rather than treating the entry
      // as unchanged.
      if (sharedPrefs == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mSharedPrefs");
        throw null;
      }
      isChanged = sharedPrefs.contains(configKey);
    } else {
      configKey.getClass();
      Object savedValue = AppConfig.getValue2(
              configKey, Reflection.getOrCreateKotlinClass(defaultConfigValue.getClass()));
      if (!Intrinsics.areEqual(defaultConfigValue, savedValue)) {
        isChanged = true;
      }
    }

    // The entry's isPersistent flag becomes the model's showRandomize flag.
    return new AppConfigModel(
        key,
        configEntry.description,
        currentValue,
        defaultValue,
        allOptionsMap,
        linkedHashMap,
        isChanged,
        configEntry.isPersistent,
        Reflection.getOrCreateKotlinClass(configValue.getClass()),
        configEntry.isRemote);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflating with attachToRoot false leaves it to RecyclerView to attach the card.
    View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_card, parent, false);
    // Each lookup first records in missingId the id it is about to check, so a failed lookup names
    // the first missing view. All nine child views must exist before the binding is built.
    int missingId = R.id.divider;
    View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
    if (divider != null) {
      missingId = R.id.icon_frame;
      View iconFrame = ViewBindings.findChildViewById(rootView, R.id.icon_frame);
      if (iconFrame != null) {
        missingId = R.id.title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
        if (titleText != null) {
          missingId = R.id.toggle_switch;
          SwitchCompat toggleSwitch = ViewBindings.findChildViewById(rootView, R.id.toggle_switch);
          if (toggleSwitch != null) {
            missingId = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.subtitle_text);
            if (subtitleText != null) {
              missingId = R.id.value_text;
              TextView valueText = ViewBindings.findChildViewById(rootView, R.id.value_text);
              if (valueText != null) {
                missingId = R.id.hint_text;
                TextView hintText = ViewBindings.findChildViewById(rootView, R.id.hint_text);
                if (hintText != null) {
                  missingId = R.id.caption_text;
                  TextView captionText =
                      ViewBindings.findChildViewById(rootView, R.id.caption_text);
                  if (captionText != null) {
                    missingId = R.id.footer_text;
                    TextView footerText =
                        ViewBindings.findChildViewById(rootView, R.id.footer_text);
                    if (footerText != null) {
                      SettingsCardBinding binding =
                          new SettingsCardBinding(
                              (CardView) rootView,
                              divider,
                              iconFrame,
                              titleText,
                              toggleSwitch,
                              subtitleText,
                              valueText,
                              hintText,
                              captionText,
                              footerText);
                      return new ViewHolder(binding);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null, and the message carries the resource name of that
    // id.
    ErrorReporter.throwNullPointer(
        "Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(missingId)));
    return null;
  }

  /**
   * ViewHolder pattern for efficient RecyclerView item recycling.
   * Caches view references to avoid unnecessary view lookups.
   */
  public final class ViewHolder extends RecyclerView.ViewHolder {
    public final SettingsCardBinding binding;

    public ViewHolder(SettingsCardBinding itemBinding) {
      super(itemBinding.root);
      this.binding = itemBinding;
    }
  }
}
