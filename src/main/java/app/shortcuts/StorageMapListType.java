package app.shortcuts;

import java.util.List;
import java.util.Map;

import types.TypeHolder;

/**
 * Subclassed so that the full generic type, a list of string-keyed maps, stays available at
 * runtime.
 */
public final class StorageMapListType extends TypeHolder<List<? extends Map<String, ?>>> {}
