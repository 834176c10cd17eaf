/*
 * Gson TypeToken that keeps the generic type of a list of String-keyed maps.
 */
package app.shortcuts;

import java.util.List;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

public final class StorageMapListType extends TypeToken<List<? extends Map<String, ?>>> {}
