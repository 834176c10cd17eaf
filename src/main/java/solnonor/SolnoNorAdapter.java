/*
 * A RecyclerView adapter over the items list. getItemCount reports the list's size.
 * onCreateViewHolder inflates a layout and checks seven child views by ID, one after another. Only
 * when all seven are found is the root, cast to FrameLayout, wrapped in a SolnoNorViewHolder. The
 * first one not found ends the chain with a NullPointerException naming that view's resource.
 */
package solnonor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class SolnoNorAdapter extends RecyclerView.Adapter {

  /**
   * The list starts empty.
   */
  public final ArrayList items;

  public SolnoNorAdapter(Function1 handler) {
    this.items = new ArrayList<>();
  }


  /**
   * An inner class that adds no fields of its own; it only wraps the inflated view.
   */
  public final class SolnoNorViewHolder extends RecyclerView.ViewHolder {

    public SolnoNorViewHolder(View view) {
      super(view);
    }
  }

  @Override
  public final int getItemCount() {
    return items.size();
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    SolnoNorViewHolder holder;
    holder = (SolnoNorViewHolder) viewHolder;
    ((SolnoNorEmpty) items.get(position)).getClass();
      throw null;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    // attachToRoot is false because RecyclerView adds item views to the parent itself.
    View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131624140, viewGroup, false);
    int viewid;


    {
      // viewid is set before each lookup, so when one fails it still holds the ID of the view that
      // was missing, and the exception message below names exactly that view.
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
                    // A root view of any other type would throw ClassCastException here.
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

    throw new NullPointerException("Missing required view with ID: "
        + view.getResources().getResourceName(viewid));
  }
}
