package solnonor;

import a6.s_2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.work.FeatureActionHandler;

import java.util.ArrayList;

public final class SolnoNorAdapter extends RecyclerView.f_2 {

  public final ArrayList items;

  public SolnoNorAdapter(FeatureActionHandler handler) {
    this.items = new ArrayList<>();
  }


  public final class SolnoNorViewHolder extends RecyclerView.c0_2 {

    public SolnoNorViewHolder(View view) {
      super(view);
    }
  }

  /**
   * The row count is the size of items, which starts empty.
   */
  @Override
  public final int d() {
    return items.size();
  }

  @Override
  public final void n(RecyclerView.c0_2 viewHolder, int position) {
    SolnoNorViewHolder holder;
    holder = (SolnoNorViewHolder) viewHolder;
    ((SolnoNorEmpty) items.get(position)).getClass();
      throw null;
  }

  @Override
  public final RecyclerView.c0_2 p(ViewGroup viewGroup, int viewType) {
    // Inflates the row layout without attaching it; the checks below must pass before a holder is
    // made.
    View view = be.h_2.c(viewGroup, 2131624140, viewGroup, false);
    int viewid;


    {
      // Each required child id is checked in turn; viewid keeps the first missing one so the
      // message can name it.
      viewid = 2131427677;
      if (androidx.viewbinding.ViewBindings.findChildViewById(view, viewid) != null) {
        viewid = 2131428112;
        if (androidx.viewbinding.ViewBindings.findChildViewById(view, viewid) != null) {
          viewid = 2131428199;
          if (androidx.viewbinding.ViewBindings.findChildViewById(view, viewid) != null) {
            viewid = 2131429018;
            if (androidx.viewbinding.ViewBindings.findChildViewById(view, viewid) != null) {
              viewid = 2131429116;
              if (androidx.viewbinding.ViewBindings.findChildViewById(view, viewid) != null) {
                viewid = 2131429147;
                if (androidx.viewbinding.ViewBindings.findChildViewById(view, viewid) != null) {
                  viewid = 2131429197;
                  if (androidx.viewbinding.ViewBindings.findChildViewById(view, viewid) != null) {
                    FrameLayout layout = (FrameLayout) view;
                    return new SolnoNorViewHolder(layout);
                  }
                }
              }
            }
          }
        }
      }
    }

    // Reached only when a required child is absent; no holder is returned in that case.
    s_2.c("Missing required view with ID: "
        + view.getResources().getResourceName(viewid));
    return null;
  }
}
