/*
 * Base dialog fragment for settings dialogs that gives subclasses the shared SettingsStore and a
 * SettingsViewModel taken from the host activity's view model store. On start it widens the window
 * relative to the screen and lets the content set the height, and on creation it clears the window
 * background.
 */
package app.settings;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.lifecycle.ViewModelLazy;

import app.keyboard.core.DeviceUtils;

import com.ixtebex.settings.SettingsStore;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.DialogFragment;

public abstract class SettingsBottomSheetDialog extends DialogFragment {
  public final SettingsStore settings;
  public final ViewModelLazy viewModel;

  public SettingsBottomSheetDialog(int contentLayoutId) {
    super(contentLayoutId);
    this.settings = SettingsStore.INSTANCE;
    KClass kClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
    StoreProvider storeProvider = new StoreProvider();
    ExtrasProvider extrasProvider = new ExtrasProvider();
    FactoryProvider factoryProvider = new FactoryProvider();

    // The providers call requireActivity only when getValue first runs, so getViewModel must not
    // be called before the fragment is attached, or requireActivity throws IllegalStateException.
    this.viewModel = new ViewModelLazy<>(kClass, storeProvider, factoryProvider, extrasProvider);
  }

  private final class StoreProvider implements Function0 {
    StoreProvider() {}

    @Override
    public Object invoke() {
      return requireActivity().getViewModelStore();
    }
  }

  private final class ExtrasProvider implements Function0 {
    ExtrasProvider() {}

    @Override
    public Object invoke() {
      return requireActivity().getDefaultViewModelCreationExtras();
    }
  }

  private final class FactoryProvider implements Function0 {
    FactoryProvider() {}

    @Override
    public Object invoke() {
      return requireActivity().getDefaultViewModelProviderFactory();
    }
  }

  @Override
  public final void onStart() {
    super.onStart();
    Dialog dialog = getDialog();
    if (dialog != null) {
      // Dialog takes 90% of the usable screen width
      double usableScreenWidth = DeviceUtils.getUsableScreenWidth(dialog.getContext()) * 0.9d;
      Window window = dialog.getWindow();
      if (window != null) {
        // Example: a usable width of 1080 gives 972.0, truncated to 972; -2 is
        // ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the content.
        window.setLayout((int) usableScreenWidth, -2);
      }
    }
  }

  @Override
  public Dialog onCreateDialog(Bundle bundle) {
    Dialog dialog = super.onCreateDialog(bundle);
    Window window = dialog.getWindow();
    if (window != null) {
      // ColorDrawable(0) is fully transparent, so the window's default background does not show
      // around the content layout.
      window.setBackgroundDrawable(new ColorDrawable(0));
    }
    return dialog;
  }

  /** View model scoped to the host activity. */
  public final SettingsViewModel getViewModel() {
    return (SettingsViewModel) this.viewModel.getValue();
  }
}
