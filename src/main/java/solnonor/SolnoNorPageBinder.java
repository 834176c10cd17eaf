package solnonor;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.core.InflateListener;
import app.keyboard.core.ViewListenerBinder;
import app.settings.ViewActionHandler;

import bindings.PageBinding;

import com.ixtebex.solnonor.SolnoNorPageView;

/**
 * Binds the guide-video page once it is inflated (the page part of the R8-merged
 * trackselection.CallbackAdapter): page actions and the close button go through the tooltip
 * controller, and the list shows the page's videos.
 */
public final class SolnoNorPageBinder implements InflateListener<SolnoNorPageView> {
  public final SolnoNorTooltipController controller;

  public SolnoNorPageBinder(SolnoNorTooltipController controller) {
    this.controller = controller;
  }

  @Override
  public void onAttached(View view) {
    SolnoNorPageView pageView = (SolnoNorPageView) view;
    TooltipShowAction showAction = new TooltipShowAction(controller);

    pageView.pageController = new ViewActionHandler(1, controller);

    PageBinding binding = pageView.binding;
    AppCompatImageView btnClose = (AppCompatImageView) binding.closeButton;
    ViewListenerBinder.setOptionalClickListener(btnClose, new SolnoNorPageClickListener(showAction));

    RecyclerView recyclerView = (RecyclerView) binding.list;
    recyclerView.setLayoutManager(new LinearLayoutManager(pageView.getContext()));
    recyclerView.setAdapter(pageView.delegate);
  }
}
