// Stands in for firebase-common's com.google.firebase.datastorage.JavaDataStorage (a named
// Preferences DataStore); the registry serves firebase-common only in a version without it.
// What app.bindings.PillRemovalFunction reads (the store's name) and what the datastorage.sync
// coroutines use: the store itself (c) and the flag that marks an edit in progress (b_4).
package com.google.firebase.datastorage;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;

public final class JavaDataStorage {
  private final String name;

  /** The Preferences DataStore kept in the app's datastore file of this name. */
  public final DataStore<Preferences> c;

  /** True on a thread while an edit runs there, so a nested edit fails instead of deadlocking. */
  public final ThreadLocal<Boolean> b_4 = ThreadLocal.withInitial(() -> false);

  public JavaDataStorage(Context context, String name) {
    this.name = name;
    this.c =
        PreferenceDataStoreFactory.INSTANCE.create(
            () -> PreferenceDataStoreFile.preferencesDataStoreFile(context, name));
  }

  /** The DataStore's file name, as given. */
  public String getName() {
    return name;
  }
}
