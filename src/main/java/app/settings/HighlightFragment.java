package app.settings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.i1_2;
import androidx.lifecycle.j1_2;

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

/**
 * Base for settings screens whose rows implement Highlightable. It attaches every row to the
 * shared view model and can scroll to a row named by the "highlight" argument.
 */
public abstract class HighlightFragment extends x4.l_2 {
    public static final List<String> SETTINGS_KEYS = eu.q_2.k(new String[]{"keyboard_size_multiplier", "key_font_size_multiplier", "keyboard_bottom_padding", "number_row", "emoji_row", "long_press_for_symbols", "key_border", "pref_native_number_primary", "single_tap_poornaviram", "high_contrast_theme", "high_contrast_mode"});
    public final androidx.lifecycle.l0_2 highlightData;
    public final androidx.lifecycle.l0_2<Integer> highlightState;
    public final HomeActivityLayoutListener layoutChangeListener;
    public final i1_2 viewModelLazy;

    public final SettingsStore settings = SettingsStore.INSTANCE;

    public HighlightFragment(int i) {
        super(i);
        // The three producers call b0() only when invoked, so building them here never touches
        // b0().
        su.e_2 viewModelClass = su.y_2.a(SettingsViewModel.class);

        // StoreProducer
        final class StoreProducer extends su.l_2 implements kotlin.jvm.functions.Function0 {
            public StoreProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return HighlightFragment.this.b0().m();
            }
        }
        StoreProducer storeProducer = new StoreProducer();

        // FactoryProducer
        final class FactoryProducer extends su.l_2 implements kotlin.jvm.functions.Function0 {
            public FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return HighlightFragment.this.b0().f();
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();

        // ExtrasProducer
        final class ExtrasProducer extends su.l_2 implements kotlin.jvm.functions.Function0 {
            public ExtrasProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                j1_2.b extras = HighlightFragment.this.b0().e();
                extras.getClass();
                return extras;
            }
        }
        ExtrasProducer extrasProducer = new ExtrasProducer();
        viewModelLazy = new i1_2<>(
                viewModelClass,
                storeProducer,
                extrasProducer,
                factoryProducer
        );

        // Highlight state starts at 0. highlightData is the same object under a second, untyped
        // reference.
        highlightState = new androidx.lifecycle.l0_2<>(Integer.valueOf(0));
        highlightData = highlightState;
        layoutChangeListener = new HomeActivityLayoutListener(this);
    }

    @Override
    public void P() {
        // Undoes what Y registers: the layout listener and the settings observers tied to the view
        // lifecycle owner.
        f0 = true;

        d0().removeOnLayoutChangeListener(this.layoutChangeListener);
        androidx.lifecycle.h0_2 liveData = getViewModel().settingsLiveData;
        x4.p0_2 viewLifecycleOwner = D();
        liveData.getClass();
        androidx.lifecycle.h0_2.a("removeObservers");
        // Only entries matching this view lifecycle owner are removed. Other observers on the same
        // LiveData stay registered.
        Iterator it = liveData.b_4.iterator();
        while (true) {
            r.b.e_2 entryIterator = (r.b.e_2) it;
            if (!entryIterator.hasNext()) {
                // The method ends here once iteration finishes. Nothing follows the loop.
                return;
            }
            Map.Entry entry = (Map.Entry) entryIterator.next();
            if (((androidx.lifecycle.h0_2.d_2) entry.getValue()).c(viewLifecycleOwner)) {
                liveData.i((androidx.lifecycle.m0_2) entry.getKey());
            }
        }
    }

    @Override
    public final void T() {
        // Casts b0() to HomeActivity, so this fragment must be hosted there or a
        // ClassCastException follows.
        f0 = true;
        ((HomeActivity) b0()).refreshToolbar();
    }

    @Override
    public void U() {
        f0 = true;
        ((HomeActivity) b0()).refreshToolbar();
    }

    @Override
    public final void X() {
        f0 = true;
        DeviceUtils.hideKeyboard(b0());
    }

    public final SettingsViewModel getViewModel() {
        return (SettingsViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void Y(View view, Bundle bundle) {
        view.getClass();
        androidx.lifecycle.h0_2 liveData = getViewModel().settingsLiveData;
        x4.p0_2 viewLifecycleOwner = D();

        // Bound to the view lifecycle owner, which is the owner P uses to remove it.
        SettingsObserverFunction onSettingsChanged = new SettingsObserverFunction(3, this);
        ObserverAdapter observerAdapter = new ObserverAdapter(onSettingsChanged);
        liveData.d(viewLifecycleOwner, observerAdapter);

        // Paired with the removal in P, so each view creation adds the listener once.
        d0().addOnLayoutChangeListener(this.layoutChangeListener);
        d0();

        final View contentView = view.findViewById(R.id.settings_content_view);
        ViewGroup viewGroup = (ViewGroup) contentView;
        viewGroup.getClass();

        // Only direct children of settings_content_view are scanned. Nested Highlightable rows are
        // never attached.
        int childCount = viewGroup.getChildCount();
        Highlightable settingView = null;
        for (int i = 0; i < childCount; i++) {
            View childView = viewGroup.getChildAt(i);
            if (childView instanceof Highlightable) {
                Highlightable highlightableView = (Highlightable) childView;
                boolean activeContainer = highlightableView.attach(
                        b0(),
                        getViewModel(),
                        D(),
                        new SettingCommitListener(this, 1, childView)
                );
                // If several rows return true, the last one wins.
                if (activeContainer) {
                    settingView = highlightableView;
                }
            }
        }
        if (settingView != null) {
            settingView.setHighlighted(false);
        }

        x4.p0_2 viewLifecycleOwner1 = D();
        DialogUpdateFunction dialogUpdateFunction = new DialogUpdateFunction(1, this);
        ObserverAdapter observerAdapter1 = new ObserverAdapter(dialogUpdateFunction);
        highlightData.d(viewLifecycleOwner1, observerAdapter1);

        // The scroll runnable is scheduled only when a non-null "highlight" string is supplied.
        if (H != null) {
            String highlightSetting = (String) H.getString("highlight");
            if (highlightSetting != null) {
                b4.u_2.a(view, new ScrollToSettingRunnable(view, this, view, highlightSetting));
            }
        }
    }
}
