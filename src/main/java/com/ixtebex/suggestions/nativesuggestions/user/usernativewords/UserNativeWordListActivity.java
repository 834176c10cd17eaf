/*
 * Lists every word saved in UserNativeWordStore and supports a selection mode for acting on chosen
 * entries. onCreate registers a back handler, binds the views, and then calls loadWords. loadWords
 * reads all stored pairs and, if there are none, shows a toast and closes the screen. Otherwise it
 * installs a fresh SelectableWordAdapter and resets the controls with exitSelectionMode.
 * `listBinding` and `mAdapter` are shared by all methods and the back handler; each throws if the
 * field it needs was never assigned.
 */
package com.ixtebex.suggestions.nativesuggestions.user.usernativewords;

import errors.ErrorReporter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.ViewCompat;
import app.keyboard.core.DeviceUtils;
import app.keyboard.core.ViewInsetsCallback;
import app.keyboard.core.ViewListenerBinder;
import app.ui.binding.ListPanelBinding;
import app.ui.callbacks.MultiCallback;
import app.dalnevia.ListActionClickListener;
import app.dalnevia.SelectableWordAdapter;
import app.dalnevia.UserNativeWordModel;
import app.stickers.custom.CustomStickerClickListener;
import app.stickers.custom.SettingsClickListener;
import androidx.viewbinding.ViewBindings;
import base.BaseActivity;


import androidx.activity.OnBackPressedCallback;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class UserNativeWordListActivity extends BaseActivity {
    /**
     * Zero is the "no animation" value for transition overrides.
     */
    public static final int NO_ANIM = 0;

    /**
     * Assigned in onCreate only when all four required child views exist.
     */
    public ListPanelBinding listBinding;

    /**
     * Replaced by a new adapter on every successful loadWords call. It stays unset if the store
     * was empty, because loadWords finishes before assigning it.
     */
    public SelectableWordAdapter mAdapter;

    /**
     * Turns off selection mode on the adapter and hides both the action button and the empty text
     * (8 is View.GONE). It needs both `mAdapter` and `listBinding` to be set.
     */
    public final void exitSelectionMode() {
        SelectableWordAdapter selectableWordAdapter = this.mAdapter;
        if (selectableWordAdapter != null) {
            selectableWordAdapter.setSelectionMode(false);
            ListPanelBinding listPanelBinding = this.listBinding;
            if (listPanelBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listBinding");
                throw null;
            }
            listPanelBinding.actionButton.setVisibility(8);
            ListPanelBinding listPanelBinding2 = this.listBinding;
            if (listPanelBinding2 != null) {
                listPanelBinding2.emptyText.setVisibility(8);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("listBinding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
    }

    /**
     * Builds one unselected UserNativeWordModel per stored entry. The preference key is the
     * English word and the String value is the native word. Entries whose value is not a String
     * are skipped, so {"water": "x", "n": 5} yields a single row.
     */
    public final void loadWords() {
        UserNativeWordStore store = UserNativeWordStore.provider.get(this);
        ArrayList arrayList = new ArrayList();
        Map<String, ?> all = store.prefs.getAll();
        for (Map.Entry next : all.entrySet()) {
            String str = (String) next.getKey();
            Object value = next.getValue();
            if (value instanceof String) {
                arrayList.add(new UserNativeWordModel(Objects.requireNonNull(str), (String) value, false));
            }
        }
        if (arrayList.isEmpty()) {
            // 0 is Toast.LENGTH_SHORT. When nothing is stored, the screen closes right away with a
            // message instead of showing an empty list.
            Toast.makeText(this, getString(2132083199), 0).show();
            finish();
            return;
        }
        // The adapter's callback is constructed with selector 1 and this activity.
        this.mAdapter = new SelectableWordAdapter(arrayList, new MultiCallback(1, this));
        ListPanelBinding listPanelBinding = this.listBinding;
        if (listPanelBinding != null) {
            RecyclerView recyclerView = listPanelBinding.recyclerList;
            SelectableWordAdapter selectableWordAdapter = this.mAdapter;
            if (selectableWordAdapter != null) {
                recyclerView.setAdapter(selectableWordAdapter);
                // Called after the adapter is attached, so a fresh list always starts outside
                // selection mode with the action controls hidden.
                exitSelectionMode();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listBinding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        DeviceUtils.setSystemBarsAppearance(this, true, true);
        super.onCreate(bundle);
        // Back leaves selection mode first, otherwise closes the screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                UserNativeWordListActivity activity = UserNativeWordListActivity.this;
                SelectableWordAdapter selectableWordAdapter = activity.mAdapter;
                // If back is pressed when no adapter was ever assigned (the store was empty or a
                // view was missing), this throws instead of finishing.
                if (selectableWordAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                if (selectableWordAdapter.selectionMode) {
                    activity.exitSelectionMode();
                    return;
                }
                activity.finish();
            }
        });
        // Inflated without a parent; the root is cast to LinearLayout for both the binding and
        // setContentView.
        View inflate = getLayoutInflater().inflate(2131623976, null, false);
        // viewId tracks the lookup in progress, so the final error names the first missing view.
        int viewId = 2131427575;
        Button button = (Button) ViewBindings.findChildViewById(inflate, viewId);
        if (button != null) {
            viewId = 2131428113;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, viewId);
            if (imageView != null) {
                viewId = 2131428693;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, viewId);
                if (recyclerView != null) {
                    viewId = 2131428982;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                    if (textView != null) {
                        // The constructor takes, in order: the root, the action button, the icon
                        // image, the recycler and the text view.
                        this.listBinding = new ListPanelBinding((LinearLayout) inflate, button, imageView, recyclerView, textView);
                        setContentView((LinearLayout) inflate);
                        ListPanelBinding listPanelBinding = this.listBinding;
                        if (listPanelBinding != null) {
                            LinearLayout linearLayout = listPanelBinding.root;
                            // Applies window insets to the root view as padding.
                            ViewCompat.setOnApplyWindowInsetsListener(linearLayout, new ViewInsetsCallback(655, (left, top, right, bottom) -> linearLayout.setPadding(left, top, right, bottom)));
                            ListPanelBinding listPanelBinding2 = this.listBinding;
                            if (listPanelBinding2 != null) {
                                // The icon and the empty text each get their own handler
                                // constructed with selector 1; the action button gets its handler
                                // with selector 0.
                                ViewListenerBinder.setNoHapticClickListener(listPanelBinding2.iconView, new CustomStickerClickListener(1, this));
                                ListPanelBinding listPanelBinding3 = this.listBinding;
                                if (listPanelBinding3 != null) {
                                    ViewListenerBinder.setNoHapticClickListener(listPanelBinding3.emptyText, new SettingsClickListener(1, this));
                                    ListPanelBinding listPanelBinding4 = this.listBinding;
                                    if (listPanelBinding4 != null) {
                                        ViewListenerBinder.setNoHapticClickListener(listPanelBinding4.actionButton, new ListActionClickListener(this, 0));
                                        ListPanelBinding listPanelBinding5 = this.listBinding;
                                        if (listPanelBinding5 != null) {
                                            // The layout manager must be set before loadWords
                                            // attaches the adapter; a RecyclerView with no layout
                                            // manager lays out no items.
                                            listPanelBinding5.recyclerList.setLayoutManager(new LinearLayoutManager(this));
                                            loadWords();
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("listBinding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("listBinding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("listBinding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("listBinding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("listBinding");
                        throw null;
                    }
                }
            }
        }
        // Reached when any required view is missing. The binding and content view stay unset,
        // loadWords is never called, and the back handler then throws.
        ErrorReporter.report("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }
}
