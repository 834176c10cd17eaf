package app.keyboard.core;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Objects;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Common Gson instances and types used inside the base app */
public final class GsonHolder {

  /** Gson instance created directly from the Gson constructor */
  public static final Gson gson;

  /** Gson instance with a custom field naming policy */
  public static final Gson gsonFieldNaming;

  /** Gson instance with a modified excluder */
  public static final Gson gsonCustomExcluder;

  /** Gson instance that output null fields */
  public static final Gson gsonSerializeNulls;

  /** Gson instance with common date format */
  public static final Gson gsonDateFormat;

  /**
   * Type token for a list of String, for use with fromJson.
   */
  public static final Type listOfStringType;

  /**
   * Type token for a LinkedHashMap of String to String maps; LinkedHashMap keeps the JSON key
   * order.
   */
  public static final Type stringMapMapType;

  static {
    // One raw empty list is shared by all list arguments.
    List list = Collections.EMPTY_LIST;
    gson = new Gson();

    GsonBuilder fieldNamingBuilder = new GsonBuilder();
    FieldNamingPolicy namingPolicy = FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES;
    // Fails during class initialisation if the policy is null.
    Objects.requireNonNull(namingPolicy);
    fieldNamingBuilder.setFieldNamingPolicy(namingPolicy);
    gsonFieldNaming = fieldNamingBuilder.create();

    GsonBuilder excluderBuilder = new GsonBuilder();
    // The change is made on a clone, so the builder's original excluder instance is left
    // unchanged.
    excluderBuilder.excludeFieldsWithoutExposeAnnotation();
    gsonCustomExcluder = excluderBuilder.create();

    GsonBuilder nullsBuilder = new GsonBuilder();
    nullsBuilder.serializeNulls();
    gsonSerializeNulls = nullsBuilder.create();

    GsonBuilder dateBuilder = new GsonBuilder();
    // Builds a formatter only to check the pattern; a bad pattern fails class initialisation,
    // surfacing as ExceptionInInitializerError on first use of GsonHolder.
    try {
      new SimpleDateFormat("yyyy-MM-dd");
    } catch (IllegalArgumentException e) {
      throw new IllegalArgumentException("The date pattern 'yyyy-MM-dd' is not valid", e);
    }
    dateBuilder.setDateFormat("yyyy-MM-dd");
    gsonDateFormat = dateBuilder.create();

    listOfStringType = new TypeToken<List<? extends String>>() {}.getType();
    stringMapMapType =
        new TypeToken<LinkedHashMap<String, Map<String, ? extends String>>>() {}.getType();
    new TypeToken<Map<String, ? extends Object>>() {}.getType().getClass();
  }
}
