/*
 * Owns a LoaderViewModel obtained from a view-model store and prints its loaders for debugging.
 * The constructor resolves the model once through ViewModelStoreProvider, using
 * LoaderViewModel.FACTORY to build it when needed; dump and LoaderViewModel.e then read or clear
 * the model's IntKeyMap of LoaderInfo entries. toString identifies the manager and its lifecycle
 * owner by identity hash codes.
 */
package loader;

import androidx.datastore.preferences.protobuf.g_2;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.g1_2;
import androidx.lifecycle.j1_2;
import androidx.lifecycle.k1_2;
import androidx.lifecycle.l0_2;
import androidx.lifecycle.l1_2;

import errors.ErrorLogger;

import java.io.PrintWriter;

import reflect.TypeRef;
import reflect.TypeUtils;

import sparse.IntKeyMap;

import viewmodel.Extras;
import viewmodel.ExtrasBase;
import viewmodel.ViewModelStoreProvider;

public final class LoaderManagerImpl extends g_2 {
  public final b0_2 lifecycleOwner;
  public final LoaderViewModel viewModel;

  /**
   * A class without a qualified name, such as a local or anonymous class, cannot form the lookup
   * key, so construction fails through ErrorLogger.
   */
  public LoaderManagerImpl(b0_2 lifecycleOwner, l1_2 store) {
    super(0);
    this.lifecycleOwner = lifecycleOwner;
    ViewModelStoreProvider provider =
        new ViewModelStoreProvider(store, LoaderViewModel.FACTORY, ExtrasBase.Empty.INSTANCE);
    TypeRef modelClass = TypeUtils.classOf(LoaderViewModel.class);
    String canonicalName = modelClass.qualifiedName();
    if (canonicalName == null) {
      ErrorLogger.fail("Local and anonymous classes can not be ViewModels");
      throw null;
    } else {
      // The key is a fixed prefix plus the model's qualified name, so every lookup for
      // LoaderViewModel in the same store uses one key.
      this.viewModel =
          (LoaderViewModel)
              provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, modelClass);
    }
  }

  /**
   * Writes nothing when the model holds no loaders; otherwise prints a "Loaders:" header under the
   * given prefix and the first entry's key and description.
   */
  @Deprecated
  public final void dump(String prefix, PrintWriter writer) {
    IntKeyMap loaders = viewModel.loaders;
    if (loaders.size() > 0) {
      writer.print(prefix);
      writer.println("Loaders:");
      // Detail lines are indented four spaces deeper than the caller's prefix.
      String innerPrefix = prefix.concat("    ");
      if (loaders.size() > 0) {
        LoaderInfo loaderInfo = (LoaderInfo) loaders.valueAt(0);
        writer.print(prefix);
        writer.print("  #");
        writer.print(loaders.keyAt(0));
        writer.print(": ");
        writer.println(loaderInfo.toString());
        writer.print(innerPrefix);
        writer.print("mId=");
        writer.print(0);
        writer.print(" mArgs=");
        writer.println((Object) null);
        writer.print(innerPrefix);
        writer.print("mLoader=");
        writer.println((Object) null);
        throw null;
      }
    }
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder(128);
    sb.append("LoaderManager{");
    sb.append(Integer.toHexString(System.identityHashCode(this)));
    sb.append(" in ");
    b0_2 owner = this.lifecycleOwner;
    if (owner == null) {
      sb.append("null");
    } else {
      // getSimpleName returns an empty string for anonymous classes, which is when the fallback
      // below runs.
      String name = owner.getClass().getSimpleName();
      if (name.length() <= 0) {
        name = owner.getClass().getName();
        // 46 is the character code of '.', so for a name like "a.b.Outer$1" the text after the
        // last dot, "Outer$1", is used.
        int end = name.lastIndexOf(46);
        if (end > 0) {
          name = name.substring(end + 1);
        }
      }

      sb.append(name);
      sb.append('{');
      sb.append(Integer.toHexString(System.identityHashCode(owner)));
    }

    sb.append("}}");
    return sb.toString();
  }

  public static class LoaderViewModel extends g1_2 {
    /**
     * Every creation path ends in a new LoaderViewModel: a ignores the requested class, c drops
     * the extras and calls a, and b hands off to k1_2.a.
     */
    public static final j1_2.b FACTORY =
        new j1_2.b() {
          @Override
          public final <T extends g1_2> T a(Class<T> modelClass) {
            return (T) new LoaderViewModel();
          }

          @Override
          public final g1_2 b(TypeRef modelClass, Extras extras) {
            return k1_2.a(this, modelClass, extras);
          }

          @Override
          public final g1_2 c(Class modelClass, Extras extras) {
            return a(modelClass);
          }
        };
    /**
     * Entries keyed by int; dump prints each key after "#".
     */
    public final IntKeyMap<LoaderInfo> loaders = new IntKeyMap<>();

    /**
     * Clears the map in place: each value slot up to count is nulled so the map no longer
     * references the entries, then count and the garbage flag are reset.
     */
    @Override
    public final void e() {
      IntKeyMap<LoaderInfo> mLoaders = this.loaders;
      if (mLoaders.size() > 0) {
        mLoaders.valueAt(0);
        throw null;
      }
      // Clear the map in place.
      int count = mLoaders.count;
      Object[] values = mLoaders.values;
      for (int i = 0; i < count; i++) {
        values[i] = null;
      }
      mLoaders.count = 0;
      mLoaders.garbage = false;
    }
  }

  public static final class LoaderInfo<D> extends l0_2<D> {
    @Override
    public final void f() {
      throw null;
    }

    @Override
    public final void g() {
      throw null;
    }

    /**
     * Always renders the id as 0 and the loader as "null", whatever the instance holds.
     */
    @Override
    public final String toString() {
      StringBuilder sb = new StringBuilder(64);
      sb.append("LoaderInfo{");
      int hash = System.identityHashCode(this);
      sb.append(Integer.toHexString(hash));
      sb.append(" #");
      sb.append(0);
      sb.append(" : ");
      sb.append("null");
      sb.append("}}");
      return sb.toString();
    }
  }
}
