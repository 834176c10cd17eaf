/*
 * Click listener that reports its bound item through onItemSelected on the holder's listener;
 * unlike ItemViewClickListener, it leaves the progress bar untouched.
 */
package app.clipboard.ui;

import android.view.View;

import app.clip.ClipboardModel;

public final class CopyClickListener implements View.OnClickListener {
    public final ClipboardViewHolder holder;
    public final ClipboardModel item;

    public CopyClickListener(ClipboardViewHolder clipboardViewHolder, ClipboardModel clipboardModel) {
        this.holder = clipboardViewHolder;
        this.item = clipboardModel;
    }

    @Override
    public final void onClick(View view) {
        ClipboardModel item = this.item;
        this.holder.listener.onItemSelected(item);
    }
}
