/*
 * Shows the list of licenses. onCreate inflates the layout and binds its views, then attaches a
 * LicensesAdapter to the RecyclerView. The list is fed from the view model's licenses LiveData
 * through a LicenseCallbackObserver. The view model is created on first access and kept in this
 * activity's ViewModelStore. If a required view is missing, the error is reported and no content
 * view is set.
 */
package com.ixtebex.licenses;

import base.BaseActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ProgressListBinding2;

import com.ixtebex.common.ui.toolbar.DeshToolbar;

import app.keyboard.core.DeviceUtils;

import errors.ErrorReporter;

import kotlin.jvm.internal.Reflection;

import app.licenses.LicenseDetailLauncher;
import app.licenses.LicensesAdapter;
import app.licenses.LicensesViewModel;

import util.SheetView;

import androidx.viewbinding.ViewBindings;

public final class LicensesActivity extends BaseActivity {
    public static final int NO_FLAGS = 0;

    public ProgressListBinding2 binding;

    public LicensesAdapter adapter;

    /**
     * Resolved on the first getValue call in onCreate from the activity's store, default factory
     * and creation extras, so the same LicensesViewModel is returned while that store lives.
     */
    public final ViewModelLazy viewModel =
            new ViewModelLazy<>(
                    Reflection.getOrCreateKotlinClass(LicensesViewModel.class),
                    () -> LicensesActivity.this.getViewModelStore(),
                    () -> LicensesActivity.this.getDefaultViewModelProviderFactory(),
                    () -> LicensesActivity.this.getDefaultViewModelCreationExtras());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Called ahead of super.onCreate, so it runs before BaseActivity's own setup.
        DeviceUtils.setSystemBarsAppearance(this, true, true);

        super.onCreate(savedInstanceState);

        // Inflated with no parent and without attaching, so the layout root itself becomes the
        // content view below.
        View view = getLayoutInflater().inflate(2131623973, null, false);
        // Look up each required child view; the id of the first missing one is reported.
        int missingId = 2131428577;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131428577);
        if (progressBar != null) {
            missingId = 2131428681;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131428681);
            if (recyclerView != null) {
                missingId = 2131428947;
                // The toolbar is only checked for presence; the binding does not keep a reference
                // to it.
                if ((DeshToolbar) ViewBindings.findChildViewById(view, 2131428947) != null) {
                    missingId = 2131429024;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131429024);
                    if (textView != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        binding = new ProgressListBinding2(root, progressBar, recyclerView, textView);
                        setContentView(root);

                        DeviceUtils.setupInsetsCallback(binding.root);

                        // The adapter must exist before it is set on the list and before the
                        // licenses LiveData is observed just below.
                        adapter = new LicensesAdapter(new LicenseDetailLauncher(1, this, LicensesActivity.class, "onItemClick", "onItemClick(Lcom/mikepenz/aboutlibraries/entity/Library;)V", 0));
                        binding.recyclerView.setAdapter(adapter);
                        // Fixed size lets RecyclerView skip re-measuring itself when the adapter's
                        // contents change.
                        binding.recyclerView.setHasFixedSize(true);
                        binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.recyclerView.getContext()));
                        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());

                        ((LicensesViewModel) viewModel.getValue()).licenses.observe(this, new LicenseCallbackObserver(new SheetView(2, this)));
                        // Returning here skips the error report, which is reached only when one of
                        // the four lookups fails.
                        return;
                    }
                }
            }
        }
        // missingId is set just before each lookup, so it names the view that failed, and the
        // activity is left without a content view.
        ErrorReporter.report("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void finish() {
        super.finish();
        // Swaps the default exit transition for a slide; it must follow super.finish to apply to
        // this closing.
        overridePendingTransition(com.ixtebex.R.anim.settings_slide_in_left, com.ixtebex.R.anim.settings_slide_out_right);
    }

}
