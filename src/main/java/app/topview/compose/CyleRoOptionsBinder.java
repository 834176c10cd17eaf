/*
 * On attach, wires a CyleRoOptionsView's horizontal options list to a new OptionsBarAdapter and
 * its collapse button to a click listener, both backed by the controller given at construction.
 * The adapter is stored on the view first and then read back. The list adapter and the collapse
 * listener are set only once it exists.
 */
package app.topview.compose;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.keyboard.core.InflateListener;
import app.keyboard.core.ViewListenerBinder;
import app.cylero.ui.OptionsCollapseClickListener;

import com.ixtebex.common.ui.FadingEdgeRecyclerView;
import com.ixtebex.cylero.OptionsBarAdapter;
import com.ixtebex.cylero.CyleRoController;
import com.ixtebex.cylero.CyleRoOptionsView;

import databinding.WritingAssistantOptionsBinding;

import serialization.OptionSelectListener;

import kotlin.jvm.internal.Intrinsics;

public final class CyleRoOptionsBinder implements InflateListener {
  public final CyleRoController controller;

  public CyleRoOptionsBinder(CyleRoController cyleRoController) {
    controller = cyleRoController;
  }

  @Override
  public final void onAttached(View view) {
    // The inflated view must be a CyleRoOptionsView, or the cast throws
    // ClassCastException.
    CyleRoOptionsView cyleRoOptionsView = (CyleRoOptionsView) view;
    CyleRoController cyleRoController = controller;
    // The adapter gets an OptionSelectListener for the same controller, so option taps reach it.
    cyleRoOptionsView.adapter =
        new OptionsBarAdapter(new OptionSelectListener(3, cyleRoController));
    WritingAssistantOptionsBinding binding = cyleRoOptionsView.binding;
    FadingEdgeRecyclerView fadingEdgeRecyclerView = (FadingEdgeRecyclerView) binding.optionsList;
    fadingEdgeRecyclerView.setLayoutManager(
        new LinearLayoutManager(fadingEdgeRecyclerView.getContext(), 0, false));
    // With no item animator, adapter updates appear without change animations.
    fadingEdgeRecyclerView.setItemAnimator(null);
    fadingEdgeRecyclerView.setHasFixedSize(true);
    OptionsBarAdapter optionsBarAdapter = cyleRoOptionsView.adapter;
    if (optionsBarAdapter != null) {
      fadingEdgeRecyclerView.setAdapter(optionsBarAdapter);
      ViewListenerBinder.setOptionalClickListener(
          (ImageView) binding.collapseButton, new OptionsCollapseClickListener(cyleRoController));
      return;
    }
    // Reached only if the adapter reads back null; this throws instead of leaving the list without
    // an adapter.
    Intrinsics.throwUninitializedPropertyAccessException("optionsAdapter");
    throw null;
  }
}
