// Stands in for firebase-common's com.google.firebase.datastorage.JavaDataStorage (a named
// Preferences DataStore); the registry serves firebase-common only in a version without it.
// Only what app.bindings.PillRemovalFunction reads: the store's name.
package com.google.firebase.datastorage;

import android.content.Context;

public final class JavaDataStorage {
  private final String name;

  public JavaDataStorage(Context context, String name) {
    this.name = name;
  }

  /** The DataStore's file name, as given. */
  public String getName() {
    return name;
  }
}
