/*
 * Base fragment for settings pages that share one activity-scoped SettingsViewModel. onViewCreated
 * observes the settings LiveData, adds a layout listener and attaches each Highlightable direct
 * child of settings_content_view to the view model with its own commit listener. When a
 * "highlight" argument is present, it also schedules a scroll to that setting. onDestroyView
 * removes the layout listener and the settings observers added there. The host must be a
 * HomeActivity, because onPause and onResume cast to it.
 */
package app.settings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.callbacks.SettingsObserverFunction;
import app.commit.SettingCommitListener;
import app.keyboard.core.DeviceUtils;
import app.quickmessage.DialogUpdateFunction;

import com.ixtebex.R;
import com.ixtebex.home.HomeActivity;
import com.ixtebex.settings.SettingsStore;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class HighlightFragment extends androidx.fragment.app.Fragment {
    public static final List<String> SETTINGS_KEYS = kotlin.collections.CollectionsKt.listOf(new String[]{"keyboard_size_multiplier", "key_font_size_multiplier", "keyboard_bottom_padding", "number_row", "emoji_row", "long_press_for_symbols", "key_border", "pref_native_number_primary", "single_tap_poornaviram", "high_contrast_theme", "high_contrast_mode"});
    public final androidx.lifecycle.MutableLiveData highlightData;
    public final androidx.lifecycle.MutableLiveData<Integer> highlightState;
    public final HomeActivityLayoutListener layoutChangeListener;
    /**
     * Resolved on the first getViewModel call, using the three producers built in the constructor.
     */
    public final ViewModelLazy viewModelLazy;

    public final SettingsStore settings = SettingsStore.INSTANCE;

    public HighlightFragment(int i) {
        super(i);
        // All three producers call requireActivity, so the model lives in the activity's
        // ViewModelStore and is shared with any fragment that scopes it to the same activity. They
        // run only when the lazy value is first read, which must happen while the fragment is
        // attached.
        kotlin.reflect.KClass viewModelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SettingsViewModel.class);

        // StoreProducer
        final class StoreProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public StoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return HighlightFragment.this.requireActivity().getViewModelStore();
            }
        }
        StoreProducer storeProducer = new StoreProducer();

        // FactoryProducer
        final class FactoryProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return HighlightFragment.this.requireActivity().getDefaultViewModelProviderFactory();
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();

        // ExtrasProducer
        final class ExtrasProducer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public ExtrasProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                CreationExtras extras = HighlightFragment.this.requireActivity().getDefaultViewModelCreationExtras();
                extras.getClass();
                return extras;
            }
        }
        ExtrasProducer extrasProducer = new ExtrasProducer();
        viewModelLazy = new ViewModelLazy<>(
                viewModelClass,
                storeProducer,
                factoryProducer,
                extrasProducer
        );

        // Starts at 0. highlightData is the same object, so its observers see every value set on
        // highlightState.
        highlightState = new androidx.lifecycle.MutableLiveData<>(Integer.valueOf(0));
        highlightData = highlightState;
        layoutChangeListener = new HomeActivityLayoutListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with the addOnLayoutChangeListener call in onViewCreated. Removing observers for
        // the view lifecycle owner also drops the settings observer registered there.
        requireView().removeOnLayoutChangeListener(this.layoutChangeListener);
        androidx.lifecycle.LiveData liveData = getViewModel().settingsLiveData;
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        liveData.getClass();
        liveData.removeObservers(viewLifecycleOwner);
    }

    @Override
    public final void onPause() {
        super.onPause();
        ((HomeActivity) requireActivity()).refreshToolbar();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) requireActivity()).refreshToolbar();
    }

    @Override
    public final void onStop() {
        super.onStop();
        DeviceUtils.hideKeyboard(requireActivity());
    }

    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        view.getClass();
        androidx.lifecycle.LiveData liveData = getViewModel().settingsLiveData;
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        // ObserverAdapter wraps the function as an Observer. Because it is bound to the view
        // lifecycle owner, it stops receiving values once the view is destroyed.
        SettingsObserverFunction onSettingsChanged = new SettingsObserverFunction(3, this);
        ObserverAdapter observerAdapter = new ObserverAdapter(onSettingsChanged);
        liveData.observe(viewLifecycleOwner, observerAdapter);

        requireView().addOnLayoutChangeListener(this.layoutChangeListener);
        requireView();

        // The view must exist and be a ViewGroup. Only its direct children are scanned, so
        // Highlightable views nested deeper are not attached.
        final View contentView = view.findViewById(R.id.settings_content_view);
        ViewGroup viewGroup = (ViewGroup) contentView;
        viewGroup.getClass();

        int childCount = viewGroup.getChildCount();
        Highlightable settingView = null;
        for (int i = 0; i < childCount; i++) {
            View childView = viewGroup.getChildAt(i);
            if (childView instanceof Highlightable) {
                Highlightable highlightableView = (Highlightable) childView;
                // Each Highlightable gets its own SettingCommitListener, built from this fragment,
                // kind 1 and that child view.
                boolean activeContainer = highlightableView.attach(
                        requireActivity(),
                        getViewModel(),
                        getViewLifecycleOwner(),
                        new SettingCommitListener(this, 1, childView)
                );
                // When several children return true, the last one wins, and only that one gets
                // setHighlighted(false) after the loop.
                if (activeContainer) {
                    settingView = highlightableView;
                }
            }
        }
        if (settingView != null) {
            settingView.setHighlighted(false);
        }

        androidx.lifecycle.LifecycleOwner viewLifecycleOwner1 = getViewLifecycleOwner();
        // Changes to highlightState reach DialogUpdateFunction through the same adapter, bound to
        // the view lifecycle.
        DialogUpdateFunction dialogUpdateFunction = new DialogUpdateFunction(1, this);
        ObserverAdapter observerAdapter1 = new ObserverAdapter(dialogUpdateFunction);
        highlightData.observe(viewLifecycleOwner1, observerAdapter1);

        // OneShotPreDrawListener runs the scroll once, just before the next draw, when the
        // children have positions. Without a "highlight" argument nothing is scheduled.
        if (getArguments() != null) {
            String highlightSetting = (String) getArguments().getString("highlight");
            if (highlightSetting != null) {
                androidx.core.view.OneShotPreDrawListener.add(view, new ScrollToSettingRunnable(view, this, view, highlightSetting));
            }
        }
    }
}
