/*
 * Converts FieldMatchRule objects to and from JSON objects whose eleven snake_case keys map to
 * nine string-set fields and two regex strings. The constructor prepares the key table and two
 * delegate adapters, one shared by all set fields and one by both strings. Apart from the lazily
 * cached reflective constructor, fromJson and toJson only read this state. When reading, a bitmask
 * records which keys appeared: if all did, the rule is built directly, otherwise through a
 * reflective constructor that fills in defaults for the absent ones. Writing emits all eleven keys
 * in one fixed order.
 */
package com.ixtebex.vellabex.fieldmatch;

import app.evnefen.callbacks.SrgbEncoder;

import errors.ErrorReporter;

import kotlin.collections.EmptySet;

import java.lang.reflect.Constructor;
import java.util.Set;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.internal.Util;

/**
 * JsonAdapter for {@link FieldMatchRule}.
 */
public final class FieldMatchRuleJsonAdapter extends JsonAdapter {

  /**
   * Index table for selectName. Each key's position in the array below is the case number fromJson
   * switches on and the bit it clears.
   */
  public final JsonReader.Options options;
  public final JsonAdapter<Set<String>> setOfStringAdapter;

  /**
   * Filled on first use when some key is missing. It is volatile so a constructor found on one
   * thread is seen by others; two racing threads would both look it up and store the same
   * constructor.
   */
  public volatile Constructor<FieldMatchRule> constructorCache;

  public final JsonAdapter<String> stringAdapter;

  public FieldMatchRuleJsonAdapter(Moshi moshi) {
    String[] strings =
            new String[] {
              "package_name_in",
              "ime_action_in",
              "ime_flag_must_have_all",
              "ime_flag_must_not_have_any",
              "input_type_class_in",
              "input_type_variation_in",
              "input_type_variation_not_in",
              "input_type_flag_must_have_all",
              "input_type_flag_must_not_have_any",
              "hint_text_regex",
              "private_ime_option_regex"
            };
    options = JsonReader.Options.of(strings);
    EmptySet emptySet = EmptySet.INSTANCE;
    // The empty set means no qualifier annotations. The last argument only names the property for
    // Moshi's messages.
    JsonAdapter<Set<String>> setOfStringAdapter1 =
            moshi.adapter(Types.newParameterizedType(Set.class, String.class),
                            emptySet,
                            "packageNameIn");
    setOfStringAdapter = setOfStringAdapter1;
    stringAdapter = moshi.adapter(String.class, emptySet, "hintTextRegex");
  }

  @Override
  public Object fromJson(JsonReader reader) {
    try {
      // Calling getClass() forces a NullPointerException when reader is null, before anything is
      // read.
      reader.getClass();
      reader.beginObject();
      // All 32 bits start set. Each key read clears its bit, so a bit still set afterwards means
      // that key was absent.
      int mask0 = -1;
      Set<String> packageNameIn = null;
      Set<String> imeActionIn = null;
      Set<String> imeFlagMustHaveAll = null;
      Set<String> imeFlagMustNotHaveAny = null;
      Set<String> inputTypeClassIn = null;
      Set<String> inputTypeVariationIn = null;
      Set<String> inputTypeVariationNotIn = null;
      Set<String> inputTypeFlagMustHaveAll = null;
      Set<String> inputTypeFlagMustNotHaveAny = null;
      String hintTextRegex = null;
      String privateImeOptionRegex = null;
      while (reader.hasNext()) {
        // selectName returns the key's index in options, or -1 for an unknown key without
        // consuming it. That is why the -1 case skips the name and then its value.
        switch (reader.selectName(options)) {
          case -1:
            reader.skipName();
            reader.skipValue();
            break;
          // A duplicate key overwrites the earlier value, and its bit is already clear.
          case 0:
            packageNameIn = setOfStringAdapter.fromJson(reader);
            mask0 = mask0 & ~(1 << 0);
            break;
          case 1:
            imeActionIn = setOfStringAdapter.fromJson(reader);
            mask0 = mask0 & ~(1 << 1);
            break;
          case 2:
            imeFlagMustHaveAll = setOfStringAdapter.fromJson(reader);
            mask0 = mask0 & ~(1 << 2);
            break;
          case 3:
            imeFlagMustNotHaveAny = setOfStringAdapter.fromJson(reader);
            mask0 = mask0 & ~(1 << 3);
            break;
          case 4:
            inputTypeClassIn = setOfStringAdapter.fromJson(reader);
            mask0 = mask0 & ~(1 << 4);
            break;
          case 5:
            inputTypeVariationIn = setOfStringAdapter.fromJson(reader);
            mask0 = mask0 & ~(1 << 5);
            break;
          case 6:
            inputTypeVariationNotIn = setOfStringAdapter.fromJson(reader);
            mask0 = mask0 & ~(1 << 6);
            break;
          case 7:
            inputTypeFlagMustHaveAll = setOfStringAdapter.fromJson(reader);
            mask0 = mask0 & ~(1 << 7);
            break;
          case 8:
            inputTypeFlagMustNotHaveAny = setOfStringAdapter.fromJson(reader);
            mask0 = mask0 & ~(1 << 8);
            break;
          case 9:
            hintTextRegex = stringAdapter.fromJson(reader);
            mask0 = mask0 & ~(1 << 9);
            break;
          case 10:
            privateImeOptionRegex = stringAdapter.fromJson(reader);
            mask0 = mask0 & ~(1 << 10);
            break;
        }
      }
      reader.endObject();
      // -2048 is -1 with bits 0 to 10 cleared, meaning all eleven keys were present, so no default
      // is needed. If only hint_text_regex is missing, bit 9 (512) stays set, mask0 is -1536, and
      // the reflective path runs.
      if (mask0 == -2048) {
        return new FieldMatchRule(
                packageNameIn,
                imeActionIn,
                imeFlagMustHaveAll,
                imeFlagMustNotHaveAny,
                inputTypeClassIn,
                inputTypeVariationIn,
                inputTypeVariationNotIn,
                inputTypeFlagMustHaveAll,
                inputTypeFlagMustNotHaveAny,
                hintTextRegex,
                privateImeOptionRegex);
      } else {
        // The synthetic constructor takes the eleven values, the mask and a marker. The mask bits
        // still set tell it which parameters to replace with their declared defaults.
        Constructor<FieldMatchRule> localConstructor = constructorCache;
        if (localConstructor == null) {
          Class[] parameterTypes =
                  new Class[] {
                          Set.class,Set.class,Set.class,Set.class,
                          Set.class,Set.class, Set.class,Set.class,
                    Set.class,String.class,String.class,int.class, Util.DEFAULT_CONSTRUCTOR_MARKER
                  };
          localConstructor = FieldMatchRule.class.getDeclaredConstructor(parameterTypes);
          constructorCache = localConstructor;
          localConstructor.getClass();
        }
        // The trailing null fills the marker parameter, which only gives the synthetic constructor
        // a signature distinct from the public one.
        Object instance =
                localConstructor.newInstance(
                        packageNameIn,
                        imeActionIn,
                        imeFlagMustHaveAll,
                        imeFlagMustNotHaveAny,
                        inputTypeClassIn,
                        inputTypeVariationIn,
                        inputTypeVariationNotIn,
                        inputTypeFlagMustHaveAll,
                        inputTypeFlagMustNotHaveAny,
                        hintTextRegex,
                        privateImeOptionRegex,
                        mask0, null
                );
        instance.getClass();

        return (FieldMatchRule) instance;
      }
    } catch (Throwable thrown) {
      // Rethrows any failure unchanged, including the reader's IOException and checked reflection
      // exceptions that this override does not declare.
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public void toJson(JsonWriter writer, Object value) throws java.io.IOException {
    FieldMatchRule rule = (FieldMatchRule) value;
    writer.getClass();
    // A null rule writes nothing and is handed to ErrorReporter instead of throwing.
    if (rule != null) {
      writer.beginObject();
      // Every key is written even when its value is null, so the output always has all eleven
      // names. The delegate adapters decide how a null value appears.
      writer.name("package_name_in");
      setOfStringAdapter.toJson(writer, rule.getPackageNameIn());
      writer.name("ime_action_in");
      setOfStringAdapter.toJson(writer, rule.getImeActionIn());
      writer.name("ime_flag_must_have_all");
      setOfStringAdapter.toJson(writer, rule.getImeFlagMustHaveAll());
      writer.name("ime_flag_must_not_have_any");
      setOfStringAdapter.toJson(writer, rule.getImeFlagMustNotHaveAny());
      writer.name("input_type_class_in");
      setOfStringAdapter.toJson(writer, rule.getInputTypeClassIn());
      writer.name("input_type_variation_in");
      setOfStringAdapter.toJson(writer, rule.getInputTypeVariationIn());
      writer.name("input_type_variation_not_in");
      setOfStringAdapter.toJson(writer, rule.getInputTypeVariationNotIn());
      writer.name("input_type_flag_must_have_all");
      setOfStringAdapter.toJson(writer, rule.getInputTypeFlagMustHaveAll());
      writer.name("input_type_flag_must_not_have_any");
      setOfStringAdapter.toJson(writer, rule.getInputTypeFlagMustNotHaveAny());
      writer.name("hint_text_regex");
      stringAdapter.toJson(writer, rule.getHintTextRegex());
      writer.name("private_ime_option_regex");
      stringAdapter.toJson(writer, rule.getPrivateImeOptionRegex());
      writer.endObject();
    } else {
      ErrorReporter.report("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }
  }

  @Override
  public String toString() {
    // The text comes from SrgbEncoder.buildString with the adapter's label; no per-instance state
    // is included.
    return SrgbEncoder.buildString(36, "GeneratedJsonAdapter(FieldMatchRule)");
  }

  // Rethrows checked reflection exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked cast to T lets the compiler accept rethrowing any Throwable. The
    // RuntimeException return type lets callers write throw sneakyThrow(...) so the path visibly
    // ends.
    throw (T) thrown;
  }
}
