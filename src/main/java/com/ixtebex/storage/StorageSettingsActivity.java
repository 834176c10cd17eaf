/*
 * Settings screen listing storage that can be cleared. onCreate inflates and checks the layout,
 * wires the list adapter and starts observing the view model's state LiveData through
 * ObserverAdapter, and onResume asks the view model to refresh each time the screen comes back.
 * Clear requests from the adapter go to ShowClearDialog, which is bound to this activity and asks
 * for confirmation. ViewModelLazy creates the view model from the three producer lambdas the first
 * time getValue is called in onCreate.
 */
package com.ixtebex.storage;

import errors.ErrorReporter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.analytics.AnalyticsEvent;
import app.analytics4.AnalyticsLogger;
import app.keyboard.core.DeviceUtils;
import app.keyboard.core.ViewListenerBinder;
import app.ui.binding.RecyclerLayoutBinding;

import base.BaseActivity;

import storage.SettingsClickListener;
import storage.StorageStateObserver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class StorageSettingsActivity extends BaseActivity {
    public static final int DEFAULT_POSITION = 0;

    /**
     * The store, factory and extras producers read activity state; getValue is first called in
     * onCreate after super.onCreate.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(StorageManagementViewModel.class), new StoreProducer(), new FactoryProducer(), new ExtrasProducer());
    /**
     * The adapter is created at construction with ShowClearDialog bound to this activity; the name
     * and signature strings describe the referenced method for Kotlin's function-reference
     * metadata.
     */
    public final StorageListAdapter adapter = new StorageListAdapter(new ShowClearDialog(1, this, StorageSettingsActivity.class, "onClickClear", "onClickClear(Lcom/ixtebex/storage/StorageClearable;)V", 0));
    public RecyclerLayoutBinding binding;

    /**
     * Reapplies the pop animations that the Navigation ActivityNavigator stored in the launching
     * intent. -1 means the extra is absent, and when only one is present the other side gets 0, no
     * animation. It runs after super.finish so that the override applies to this finishing
     * transition.
     */
    @Override
    public final void finish() {
        super.finish();
        Intent currentIntent = this.getIntent();
        if (currentIntent != null) {
            int enterAnim = currentIntent.getIntExtra("android-support-navigation:ActivityNavigator:popEnterAnim", -1);
            int exitAnim = currentIntent.getIntExtra("android-support-navigation:ActivityNavigator:popExitAnim", -1);
            if (enterAnim != -1 || exitAnim != -1) {
                this.overridePendingTransition(enterAnim == -1 ? 0 : enterAnim, exitAnim == -1 ? 0 : exitAnim);
            }
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DeviceUtils.setSystemBarsAppearance(this, true, true);
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131623985, null, false);
        // Id of the view reported as missing when a lookup fails
        int missingId = 2131427501;
        // Each required child is looked up in turn, and missingId is set to the next ID just
        // before its lookup. The first null therefore leaves missingId naming the absent view, and
        // control falls through to the throw at the end. The barriers, one progress bar, the space
        // and the AppCompatTextView are only checked for presence; the binding keeps the rest.
        if ((Barrier) ViewBindings.findChildViewById(view, 2131427501) != null) {
            missingId = 2131427502;
            if ((Barrier) ViewBindings.findChildViewById(view, 2131427502) != null) {
                missingId = 2131428113;
                ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, 2131428113);
                if (backButton != null) {
                    missingId = 2131428383;
                    Group group = (Group) ViewBindings.findChildViewById(view, 2131428383);
                    if (group != null) {
                        missingId = 2131428577;
                        if ((ProgressBar) ViewBindings.findChildViewById(view, 2131428577) != null) {
                            missingId = 2131428578;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131428578);
                            if (progressBar != null) {
                                missingId = 2131428673;
                                RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, 2131428673);
                                if (itemList != null) {
                                    missingId = 2131428952;
                                    if ((Space) ViewBindings.findChildViewById(view, 2131428952) != null) {
                                        missingId = 2131429046;
                                        TextView infoText = (TextView) ViewBindings.findChildViewById(view, 2131429046);
                                        if (infoText != null) {
                                            missingId = 2131429116;
                                            if ((AppCompatTextView) ViewBindings.findChildViewById(view, 2131429116) != null) {
                                                missingId = 2131429120;
                                                TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131429120);
                                                if (titleText != null) {
                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                    binding = new RecyclerLayoutBinding(root, backButton, group,
                                                            progressBar, itemList, infoText, titleText);
                                                    setContentView(root);
                                                    DeviceUtils.setupInsetsCallback(binding.rootView);
                                                    // The page-opened event fires only on a fresh start,
                                                    // not when the activity is recreated with saved
                                                    // state, as after a rotation.
                                                    if (savedInstanceState == null) {
                                                        AnalyticsLogger.logEvent(AnalyticsEvent.STORAGE_PAGE_OPENED);
                                                    }

                                                    ViewListenerBinder.setNoHapticClickListener(binding.backButton, new SettingsClickListener(this));
                                                    binding.itemList.setAdapter(adapter);
                                                    binding.itemList.setHasFixedSize(true);
                                                    // With no item animator, changed rows are redrawn in
                                                    // place without animation; fixed size tells the list
                                                    // that adapter changes do not alter its own size.
                                                    binding.itemList.setItemAnimator(null);
                                                    binding.itemList.setLayoutManager(new LinearLayoutManager(this));
                                                    StorageManagementViewModel model = (StorageManagementViewModel) viewModel.getValue();
                                                    LiveData state = model.state;
                                                    StorageStateObserver func = new StorageStateObserver(this);
                                                    // With this activity as lifecycle owner, updates
                                                    // arrive only while it is at least started, and the
                                                    // observer is removed when it is destroyed.
                                                    state.observe(this, new ObserverAdapter(func));
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into its
        // resource name for the message.
        ErrorReporter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onResume() {
        // Runs on every resume, including the first one after onCreate, so the state is reloaded
        // whenever the user returns to the screen.
        super.onResume();
        ((StorageManagementViewModel) viewModel.getValue()).refresh();
    }

    /**
     * Gives ViewModelLazy the activity's default view model factory when it first creates the view
     * model.
     */
    final class FactoryProducer extends Lambda implements Function0 {
        FactoryProducer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return StorageSettingsActivity.this.getDefaultViewModelProviderFactory();
        }
    }

    /**
     * Gives ViewModelLazy the activity's ViewModelStore, so the view model survives configuration
     * changes with it.
     */
    final class StoreProducer extends Lambda implements Function0 {
        StoreProducer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return StorageSettingsActivity.this.getViewModelStore();
        }
    }

    /**
     * Gives ViewModelLazy the activity's default creation extras.
     */
    final class ExtrasProducer extends Lambda implements Function0 {
        ExtrasProducer() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return StorageSettingsActivity.this.getDefaultViewModelCreationExtras();
        }
    }

    public static final class SizeFormatter {
        /**
         * Uses whole units, truncated by integer division: 0 gives "0 KB", any value from 1 to
         * 1023 and any negative value give "1 KB", 1536 gives "1 KB", 1048575 stays "1023 KB"
         * rather than rounding up, and 5242880 gives "5 MB".
         */
        public static String formatSize(long bytes) {
            if (bytes == 0L) {
                return "0 KB";
            } else if (bytes < 1024L) {
                return "1 KB";
            } else if (bytes < 1048576L) {
                return bytes / 1024L + " KB";
            } else {
                return bytes < 1073741824L ? bytes / 1048576L + " MB" : bytes / 1073741824L + " GB";
            }
        }
    }

}
